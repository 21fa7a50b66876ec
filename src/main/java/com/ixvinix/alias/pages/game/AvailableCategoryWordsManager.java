/*
 * Hands out random words for the current category and language, keeping the words not yet drawn in
 * PreferencesStorage between games. The constructor loads the saved list of remaining words. If
 * that list is empty, it takes one stored part of the category's words, chosen by a stored part
 * counter. The first time, it builds those parts from string-array resources and stores them.
 * getAvailableCategoryGameWord removes one word per call and refills from the next part when the
 * list runs dry. saveAvailableCategoryWords writes the remainder back so a later game continues
 * from it. Category and language are read again from storage on each refill and save.
 */
package com.ixvinix.alias.pages.game;

import android.content.Context;

import com.google.inject.Inject;
import com.ixvinix.alias.pages.categories.Category;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AvailableCategoryWordsManager {

    private final Context context;
    private final PreferencesStorage preferencesStorage;

    /**
     * Words still available to draw; shrinks with every word returned and is replaced as a whole
     * on refill.
     */
    private List<String> availableCategoryWords;

    @Inject
    public AvailableCategoryWordsManager(Context context, PreferencesStorage preferencesStorage) {
        this.context = context;
        this.preferencesStorage = preferencesStorage;

        initialize();
    }

    private void initialize() {
        Category category = preferencesStorage.getCategory();
        LanguageDescriptor languageDescriptor = preferencesStorage.getGameSettings().getLanguageDescriptor();

        availableCategoryWords = preferencesStorage.getAvailableCategoryWords (category, languageDescriptor);

        // An empty saved list means the previous part was used up or never started, so a fresh
        // part is loaded.
        if (availableCategoryWords.isEmpty()) {
            initializeFromSeparatedSource (category, languageDescriptor);
        }
    }

    private void initializeFromSeparatedSource(Category category, LanguageDescriptor languageDescriptor) {
        List<List<String>> allCategoryWords = preferencesStorage.getAllCategoryWords (category, languageDescriptor);
        if (allCategoryWords.isEmpty()) {
            allCategoryWords = initializeFromResources (category, languageDescriptor);
        }

        // The stored counter is the index into allCategoryWords; with the two-part split built
        // below it addresses one of those two lists.
        int currentPart = preferencesStorage.getCategoryNextPart (category, languageDescriptor);

        // The part list itself becomes the available list, so later removals change this list
        // object rather than a copy made here.
        availableCategoryWords = allCategoryWords.get (currentPart);

        // The counter is advanced through getNextPart right away, so the next refill reads
        // whatever index that method returns.
        preferencesStorage.setCategoryNextPart (preferencesStorage.getNextPart (currentPart), category, languageDescriptor);
    }

    private List<List<String>> initializeFromResources (Category category, LanguageDescriptor languageDescriptor) {
        List<String> categoryWords = new ArrayList<>();

        for (Integer sourceResourceArrayId : category.getSourceResourceArraysId()) {
            String[] categoryWordsFromArray = context.getResources().getStringArray(sourceResourceArrayId);
            categoryWords.addAll(Arrays.asList(categoryWordsFromArray));
        }

        List<String> categoryWordsPart = new ArrayList<>();
        Random random = new Random();

        // Example: 9 resource words give a half of 4; four random words move into
        // categoryWordsPart, leaving 5 in categoryWords as part 0 and the 4 drawn as part 1.
        int halfCategoryWordsSize = categoryWords.size() / 2;

        for (int i = 0; i < halfCategoryWordsSize; i++) {
            categoryWordsPart.add (categoryWords.remove (random.nextInt (categoryWords.size())));
        }

        List <List<String>> separatedCategoryWords = new ArrayList<>();

        separatedCategoryWords.add (categoryWords);
        separatedCategoryWords.add (categoryWordsPart);

        // The split is stored before use, so later refills read it from storage instead of
        // rebuilding it from resources with a new random split.
        preferencesStorage.setAllCategoryWords (category, languageDescriptor, separatedCategoryWords);

        return separatedCategoryWords;
    }

    public String getAvailableCategoryGameWord() {
        if (availableCategoryWords.isEmpty()) {
            initializeFromSeparatedSource (
                    preferencesStorage.getCategory(),
                    preferencesStorage.getGameSettings().getLanguageDescriptor());
        }

        // A uniform random index is removed, so a word is never returned twice from the same list;
        // if the refilled part is also empty, nextInt(0) throws IllegalArgumentException.
        return availableCategoryWords.remove (new Random().nextInt (availableCategoryWords.size()));
    }

    /**
     * Must run before the game leaves the screen; otherwise the next instance reads an older or
     * empty saved list and may start a new part.
     */
    public void saveAvailableCategoryWords() {
        preferencesStorage.setAvailableCategoryWords(
                preferencesStorage.getCategory(),
                preferencesStorage.getGameSettings().getLanguageDescriptor(),
                availableCategoryWords);
    }
}
