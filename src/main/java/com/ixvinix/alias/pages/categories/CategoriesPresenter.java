/*
 * Builds the word categories offered for the current game language and, when one is picked, saves
 * the choice and starts a game. composeCategories reads the language from the stored game settings
 * and builds each Category from string, integer and array resources. It also caches the language
 * in a field that navigateToPreparation later passes to analytics, so composeCategories has to run
 * before a category is chosen. navigateToPreparation writes the category, a fresh RoundInfo and
 * the in-progress flag to PreferencesStorage, then opens the preparation page. start shows the
 * categories tutorial until completeGameTutorial marks it done in storage.
 */
package com.ixvinix.alias.pages.categories;

import android.content.Context;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.common.Command;
import com.ixvinix.alias.infrastructure.common.DelegateCommand;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CategoriesPresenter extends PagePresenter<CategoriesView> {

    /**
     * Source of the string and integer resources that fill each Category; navigation uses the
     * view's context instead.
     */
    private final Context context;
    /**
     * Persisted state shared with other pages: read for language, conditions and tutorial
     * progress, written with the chosen category and new game state.
     */
    private final PreferencesStorage preferencesStorage;
    /**
     * Set only by composeCategories and read by navigateToPreparation for analytics; it stays null
     * until categories have been composed.
     */
    private LanguageDescriptor languageDescriptor;
    /**
     * Pairs the navigation action with a predicate that is true only for a non-null category.
     */
    private final Command<Category> navigateToPreparation = new DelegateCommand<>(
            this::navigateToPreparation,
            category -> category != null
    );

    /**
     * Guice injects the dependencies; navigator and trackManager go to the PagePresenter base and
     * are read back through getNavigator and getTrackManager.
     */
    @Inject
    public CategoriesPresenter(PageNavigator navigator,
                               TrackManager trackManager,
                               Context context,
                               PreferencesStorage preferencesStorage) {
        super(navigator, trackManager);

        this.context = context;
        this.preferencesStorage = preferencesStorage;
    }

    /**
     * Only checks tutorial progress; the category list is built separately by composeCategories.
     */
    @Override
    public void start() {
        showGameTutorialIfNeeded();
    }

    /**
     * Returns categories in a fixed order: fast game, optimus, brainstorm, collocations (Russian
     * only), roulette, summer stories. That gives six entries for Russian and five for English.
     */
    List<Category> composeCategories() {
        // The cached language is refreshed on every call, so the analytics report names the
        // language this list was built for.
        languageDescriptor = preferencesStorage.getGameSettings().getLanguageDescriptor();

        List<Category> categories = new ArrayList<>();

        categories.add(initializeFastGameCategory(languageDescriptor));
        categories.add(initializeOptimusCategory(languageDescriptor));
        categories.add(initializeBrainStormCategory(languageDescriptor));

        // Collocations has resources only for Russian, so it is added only in that case, and its
        // builder takes no language.
        if (languageDescriptor == LanguageDescriptor.RUSSIAN) {
            categories.add(initializeCollocationsCategory());
        }

        categories.add(initializeRouletteCategory(languageDescriptor));

        categories.add(initializeSummerStoriesCategory(languageDescriptor));

        return categories;
    }

    /**
     * Shared fields are set first. The switch then picks the language's example text, word count
     * and single source array. Any other enum value throws IllegalArgumentException, and the other
     * per-language builders follow the same pattern.
     */
    private Category initializeFastGameCategory(LanguageDescriptor languageDescriptor) {
        Category fastGame = new Category();

        fastGame.setName(context.getString(R.string.category_source_fast_game_title));
        fastGame.setTag(CategoryTag.POPULAR);
        fastGame.setComplexity(CategoryComplexity.EASY);
        fastGame.setCategoryType(CategoryType.FAST_GAME);

        switch (languageDescriptor) {
            case ENGLISH:
                fastGame.setExamples(context.getString(R.string.category_source_english_fast_game_examples));
                fastGame.setWordsCount(context.getResources().getInteger(R.integer.category_source_english_fast_game_words_count));
                fastGame.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_english_fast_game));
                break;
            case RUSSIAN:
                fastGame.setExamples(context.getString(R.string.category_source_russian_fast_game_examples));
                fastGame.setWordsCount(context.getResources().getInteger(R.integer.category_source_russian_fast_game_words_count));
                fastGame.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_russian_fast_game));
                break;
            default:
                throw new IllegalArgumentException("Illegal language descriptor");
        }

        return fastGame;
    }

    /**
     * Unlike fast game, no tag is set here.
     */
    private Category initializeOptimusCategory(LanguageDescriptor languageDescriptor) {
        Category optimus = new Category();

        optimus.setName(context.getString(R.string.category_source_optimus_title));
        optimus.setComplexity(CategoryComplexity.NORMAL);
        optimus.setCategoryType(CategoryType.OPTIMUS);

        switch (languageDescriptor) {
            case ENGLISH:
                optimus.setExamples(context.getString(R.string.category_source_english_optimus_examples));
                optimus.setWordsCount(context.getResources().getInteger(R.integer.category_source_english_optimus_words_count));
                optimus.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_english_optimus));
                break;
            case RUSSIAN:
                optimus.setExamples(context.getString(R.string.category_source_russian_optimus_examples));
                optimus.setWordsCount(context.getResources().getInteger(R.integer.category_source_russian_optimus_words_count));
                optimus.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_russian_optimus));
                break;
            default:
                throw new IllegalArgumentException("Illegal language descriptor");
        }

        return optimus;
    }

    /**
     * Uses a background drawable and sets no examples text for either language.
     */
    private Category initializeBrainStormCategory(LanguageDescriptor languageDescriptor) {
        Category brainStorm = new Category();

        brainStorm.setName(context.getString(R.string.category_source_brainstorm_title));
        brainStorm.setComplexity(CategoryComplexity.HARD);
        brainStorm.setBackgroundId(R.drawable.category_source_brainstorm_background);
        brainStorm.setCategoryType(CategoryType.BRAINSTORM);

        switch (languageDescriptor) {
            case ENGLISH:
                brainStorm.setWordsCount(context.getResources().getInteger(R.integer.category_source_english_brainstorm_words_count));
                brainStorm.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_english_brainstorm));
                break;
            case RUSSIAN:
                brainStorm.setWordsCount(context.getResources().getInteger(R.integer.category_source_russian_brainstorm_words_count));
                brainStorm.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_russian_brainstorm));
                break;
            default:
                throw new IllegalArgumentException("Illegal language descriptor");
        }

        return brainStorm;
    }

    /**
     * Always uses Russian resources and relies on composeCategories to call it only for Russian.
     */
    private Category initializeCollocationsCategory() {
        Category collocations = new Category();

        collocations.setName(context.getString(R.string.category_source_collocations_title));
        collocations.setTag(CategoryTag.NEW);
        collocations.setComplexity(CategoryComplexity.NORMAL);
        collocations.setCategoryType(CategoryType.COLLOCATIONS);
        collocations.setExamples(context.getString(R.string.category_source_russian_collocations_examples));
        collocations.setWordsCount(context.getResources().getInteger(R.integer.category_source_russian_collocations_words_count));
        collocations.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_russian_collocations));

        return collocations;
    }

    /**
     * Draws on all three base word lists of the language, so its word count is their sum. For
     * example, counts of 100, 200 and 300 give 600. Its source list holds those three array ids in
     * the same order.
     */
    private Category initializeRouletteCategory(LanguageDescriptor languageDescriptor) {
        Category roulette = new Category();

        roulette.setName(context.getString(R.string.category_source_roulette_title));
        roulette.setTag(CategoryTag.NEW);
        roulette.setComplexity(CategoryComplexity.VARIES);
        roulette.setBackgroundId(R.drawable.category_source_roulette_background);
        roulette.setCategoryType(CategoryType.ROULETTE);
        // The examples string is shared by both languages rather than chosen per language.
        roulette.setExamples(context.getString(R.string.category_examples_all_words));

        switch (languageDescriptor) {
            case ENGLISH:
                roulette.setWordsCount(context.getResources().getInteger(R.integer.category_source_english_fast_game_words_count)
                        + context.getResources().getInteger(R.integer.category_source_english_optimus_words_count)
                        + context.getResources().getInteger(R.integer.category_source_english_brainstorm_words_count));
                roulette.setSourceResourceArraysId(Arrays.asList(
                        R.array.category_source_english_fast_game,
                        R.array.category_source_english_optimus,
                        R.array.category_source_english_brainstorm
                ));
                break;
            case RUSSIAN:
                roulette.setWordsCount(context.getResources().getInteger(R.integer.category_source_russian_fast_game_words_count)
                        + context.getResources().getInteger(R.integer.category_source_russian_optimus_words_count)
                        + context.getResources().getInteger(R.integer.category_source_russian_brainstorm_words_count));
                roulette.setSourceResourceArraysId(Arrays.asList(
                        R.array.category_source_russian_fast_game,
                        R.array.category_source_russian_optimus,
                        R.array.category_source_russian_brainstorm
                ));
                break;
            default:
                throw new IllegalArgumentException("Illegal language descriptor");
        }

        return roulette;
    }

    /**
     * Tagged EXCLUSIVE, with a background and no examples text; its words come from one array per
     * language.
     */
    private Category initializeSummerStoriesCategory(LanguageDescriptor languageDescriptor) {
        Category summerStories = new Category();

        summerStories.setName(context.getString(R.string.category_source_summer_stories_title));
        summerStories.setTag(CategoryTag.EXCLUSIVE);
        summerStories.setComplexity(CategoryComplexity.NORMAL);
        summerStories.setBackgroundId(R.drawable.category_source_summer_stories_background);
        summerStories.setCategoryType(CategoryType.SUMMER_STORIES);

        switch (languageDescriptor) {
            case ENGLISH:
                summerStories.setWordsCount(context.getResources().getInteger(R.integer.category_source_english_summer_stories_words_count));
                summerStories.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_english_summer_stories));
                break;
            case RUSSIAN:
                summerStories.setWordsCount(context.getResources().getInteger(R.integer.category_source_russian_summer_stories_words_count));
                summerStories.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_russian_summer_stories));
                break;
            default:
                throw new IllegalArgumentException("Illegal language descriptor");
        }

        return summerStories;
    }

    /**
     * Returns the single command instance created together with the presenter.
     */
    public Command<Category> getNavigateToPreparation() {
        return navigateToPreparation;
    }

    /**
     * The category, a new RoundInfo and the in-progress flag are all stored before the analytics
     * report and the page change, so the state is persisted before navigation begins. The language
     * reported is whatever composeCategories cached last.
     */
    final void navigateToPreparation(final Category category) {
        preferencesStorage.setCategory(category);
        // A fresh RoundInfo is built for each chosen category from the current condition frequency
        // and the active conditions.
        preferencesStorage.setRoundInfo(new RoundInfo(
                preferencesStorage.getGameSettings().getConditionFrequency(),
                preferencesStorage.getActiveConditions()));
        preferencesStorage.setGameInProgress(true);

        getTrackManager().reportCategory(category, languageDescriptor);
        // Passes the view's context, which PageNavigatorImpl casts to MainActivity.
        getNavigator().navigateToGamePreparation(getView().getContext());
    }

    /**
     * Package-private; it returns to game settings and has the same view-context requirement.
     */
    void navigateToGameSettings() {
        getNavigator().navigateToGameSettings(getView().getContext());
    }

    /**
     * The tutorial is shown on every start for as long as the stored progress lacks the categories
     * flag.
     */
    private void showGameTutorialIfNeeded() {
        if (!preferencesStorage.getGameTutorialProgress().isCategoriesTutorialCompleted()) {
            getView().showTutorial();
        }
    }

    /**
     * Reads the stored progress object, sets only the categories flag and writes the same object
     * back, then hides the tutorial.
     */
    public void completeGameTutorial() {
        GameTutorialProgress gameTutorialProgress = preferencesStorage.getGameTutorialProgress();
        gameTutorialProgress.setCategoriesTutorialCompleted(true);
        preferencesStorage.setGameTutorialProgress(gameTutorialProgress);
        getView().hideTutorial();
    }
}
