/*
 * Drives the categories page end to end. openCategories seeds storage with two teams and a chosen
 * word language, then navigates through PageNavigator. Each test then reads the resulting
 * RecyclerView rows, taps a row, presses back or draws from the injected words manager. Shown word
 * counts and dealt words are both checked against the string arrays a Category names, so rows and
 * dealing share one source. Storage must be written before navigating, and the looper idled before
 * any row is read.
 */
package com.ixvinix.alias.pages.categories;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.AvailableCategoryWordsManager;
import com.ixvinix.alias.pages.game.preparation.PreparationFragment;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * Stores teams and the word language as the teams and game settings pages would, then opens
     * categories as game settings' Next does.
     */
    private static AppDriver openCategories(LanguageDescriptor language) {
        AppDriver app = new AppDriver();
        PreferencesStorage storage = app.storage();
        storage.setTeams(Arrays.asList(new Team("A"), new Team("B")));
        // The settings are read, changed and written back, so every other stored setting keeps its
        // current value and only the language changes.
        GameSettings settings = storage.getGameSettings();
        settings.setLanguageDescriptor(language);
        storage.setGameSettings(settings);
        app.activity.getInjector().getInstance(PageNavigator.class).navigateToGameCategories(app.activity);
        // Lets the fragment transaction and the first RecyclerView layout finish; without it
        // findViewHolderForAdapterPosition would return null for every row.
        AppDriver.idle();
        return app;
    }

    private static TextView text(RecyclerView list, int position, int id) {
        // Only laid-out rows have a holder; a position that is off screen gives null here and a
        // NullPointerException, so callers must stay within the rows the screen holds.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> words(AppDriver app, Category category) {
        List<String> words = new ArrayList<>();
        // Concatenates the category's arrays in list order and keeps duplicates; arrays of 40 and
        // 60 words give 100 entries.
        for (int arrayId : category.getSourceResourceArraysId()) {
            words.addAll(Arrays.asList(app.activity.getResources().getStringArray(arrayId)));
        }
        return words;
    }

    /** Shown words counts equal the lists the words are dealt from. */
    private static void assertWordsCounts(AppDriver app, RecyclerView list) {
        // The categories are composed again rather than read from the adapter, so this order must
        // match the adapter's row order for index i to name the same category on both sides.
        List<Category> categories = ((CategoriesFragment) app.page()).getPresenter().composeCategories();
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(String.valueOf(words(app, categories.get(i)).size()),
                    text(list, i, R.id.wordsCount).getText().toString());
        }
    }

    @Test
    public void listsEnglishCategories() {
        AppDriver app = openCategories(LanguageDescriptor.ENGLISH);
        RecyclerView list = app.list(R.id.categories);

        // English yields five rows; the Russian test below expects six, with the collocations row
        // at position 3.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Fast game", text(list, 0, R.id.name).getText().toString());
        assertEquals("Easy", text(list, 0, R.id.complexity).getText().toString());
        assertEquals("POPULAR", text(list, 0, R.id.tag).getText().toString());
        assertEquals(app.activity.getString(R.string.category_source_english_fast_game_examples),
                text(list, 0, R.id.examples).getText().toString());
        // No background of its own: primary colours; roulette has an image: its colours.
        assertEquals(ContextCompat.getColor(app.activity, R.color.examplesTextOnPrimaryColor),
                text(list, 0, R.id.examples).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app.activity, R.color.examplesText),
                text(list, 3, R.id.examples).getCurrentTextColor());
        // Summer stories has no examples, also in a recycled row that showed some.
        assertEquals("", text(list, 4, R.id.examples).getText().toString());
        assertWordsCounts(app, list);
        // Binding position 4 into the holder that shows position 0 imitates recycling: the adapter
        // must clear the examples text for a category without examples, or row 0's examples would
        // remain.
        CategoriesAdapter.ViewHolder recycled = (CategoriesAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        ((CategoriesAdapter) list.getAdapter()).onBindViewHolder(recycled, 4);
        assertEquals("", recycled.getBinding().examples.getText().toString());
    }

    @Test
    public void russianWordsAddCollocations() {
        AppDriver app = openCategories(LanguageDescriptor.RUSSIAN);
        RecyclerView list = app.list(R.id.categories);

        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(app.activity.getString(R.string.category_source_collocations_title),
                text(list, 3, R.id.name).getText().toString());
        assertWordsCounts(app, list);
    }

    @Test
    public void tapStartsGameAndOpensPreparation() {
        AppDriver app = openCategories(LanguageDescriptor.ENGLISH);

        app.row(R.id.categories, 1).performClick();
        AppDriver.idle();

        // Row 1 of the English list is the OPTIMUS category; tapping it stores the category, a
        // round and the in-progress flag before preparation opens.
        assertEquals(CategoryType.OPTIMUS, app.storage().getCategory().getCategoryType());
        assertNotNull(app.storage().getRoundInfo());
        assertTrue(app.storage().isGameInProgress());
        assertTrue(app.page() instanceof PreparationFragment);
    }

    @Test
    public void backReturnsToGameSettings() {
        AppDriver app = openCategories(LanguageDescriptor.ENGLISH);

        app.activity.onBackPressed();
        AppDriver.idle();

        assertTrue(app.page() instanceof GameSettingsFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        AppDriver app = openCategories(LanguageDescriptor.ENGLISH);
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.gameTutorial).getVisibility());

        // No idle follows the click, so hiding the tutorial has to happen synchronously in the
        // click handler.
        app.activity.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, app.activity.findViewById(R.id.gameTutorial).getVisibility());

        // Opening the page again checks that completion was stored, not only that the view was
        // hidden.
        app.activity.getInjector().getInstance(PageNavigator.class).navigateToGameCategories(app.activity);
        AppDriver.idle();
        assertEquals(View.GONE, app.activity.findViewById(R.id.gameTutorial).getVisibility());
    }

    @Test
    public void wordsDoNotRepeatUntilUsedUp() {
        AppDriver app = openCategories(LanguageDescriptor.ENGLISH);
        app.row(R.id.categories, 0).performClick();
        AppDriver.idle();
        AvailableCategoryWordsManager manager =
                app.activity.getInjector().getInstance(AvailableCategoryWordsManager.class);
        // The words come from the category the tap stored, so the check follows whatever category
        // row 0 holds.
        List<String> all = words(app, app.storage().getCategory());

        // Both parts, dealt one after the other, give every word of the list once.
        List<String> dealt = new ArrayList<>();
        // Draws exactly as many words as the arrays hold; sorting both lists turns the check into
        // multiset equality, so a repeated or a skipped word fails it.
        for (int i = 0; i < all.size(); i++) {
            dealt.add(manager.getAvailableCategoryGameWord());
        }
        Collections.sort(all);
        Collections.sort(dealt);
        assertEquals(all, dealt);

        // Used up: the first part is dealt again.
        assertTrue(all.contains(manager.getAvailableCategoryGameWord()));
    }
}
