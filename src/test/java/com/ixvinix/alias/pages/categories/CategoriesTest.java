package com.ixvinix.alias.pages.categories;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.AvailableCategoryWordsManager;
import com.ixvinix.alias.pages.game.preparation.PreparationFragment;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * Stores teams and the word language as the teams and game settings pages would, then opens
     * categories as game settings' Next does.
     */
    private static MainActivity openCategories(LanguageDescriptor language) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferencesStorage storage = storage(a);
        storage.setTeams(Arrays.asList(new Team("A"), new Team("B")));
        GameSettings settings = storage.getGameSettings();
        settings.setLanguageDescriptor(language);
        storage.setGameSettings(settings);
        a.getInjector().getInstance(PageNavigator.class).navigateToGameCategories(a);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static PreferencesStorage storage(MainActivity a) {
        return a.getInjector().getInstance(PreferencesStorage.class);
    }

    private static Fragment page(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static RecyclerView list(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.categories);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> words(MainActivity a, Category category) {
        List<String> words = new ArrayList<>();
        for (int arrayId : category.getSourceResourceArraysId()) {
            words.addAll(Arrays.asList(a.getResources().getStringArray(arrayId)));
        }
        return words;
    }

    /** Shown words counts equal the lists the words are dealt from. */
    private static void assertWordsCounts(MainActivity a, RecyclerView list) {
        List<Category> categories = ((CategoriesFragment) page(a)).getPresenter().composeCategories();
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(String.valueOf(words(a, categories.get(i)).size()),
                    text(list, i, R.id.wordsCount).getText().toString());
        }
    }

    @Test
    public void listsEnglishCategories() {
        MainActivity a = openCategories(LanguageDescriptor.ENGLISH);
        RecyclerView list = list(a);

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Fast game", text(list, 0, R.id.name).getText().toString());
        assertEquals("Easy", text(list, 0, R.id.complexity).getText().toString());
        assertEquals("POPULAR", text(list, 0, R.id.tag).getText().toString());
        assertEquals(a.getString(R.string.category_source_english_fast_game_examples),
                text(list, 0, R.id.examples).getText().toString());
        // No background of its own: primary colours; roulette has an image: its colours.
        assertEquals(ContextCompat.getColor(a, R.color.examplesTextOnPrimaryColor),
                text(list, 0, R.id.examples).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(a, R.color.examplesText),
                text(list, 3, R.id.examples).getCurrentTextColor());
        // Summer stories has no examples.
        assertEquals("", text(list, 4, R.id.examples).getText().toString());
        assertWordsCounts(a, list);
    }

    @Test
    public void russianWordsAddCollocations() {
        MainActivity a = openCategories(LanguageDescriptor.RUSSIAN);
        RecyclerView list = list(a);

        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(a.getString(R.string.category_source_collocations_title),
                text(list, 3, R.id.name).getText().toString());
        assertWordsCounts(a, list);
    }

    @Test
    public void tapStartsGameAndOpensPreparation() {
        MainActivity a = openCategories(LanguageDescriptor.ENGLISH);

        list(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CategoryType.OPTIMUS, storage(a).getCategory().getCategoryType());
        assertNotNull(storage(a).getRoundInfo());
        assertTrue(storage(a).isGameInProgress());
        assertTrue(page(a) instanceof PreparationFragment);
    }

    @Test
    public void backReturnsToGameSettings() {
        MainActivity a = openCategories(LanguageDescriptor.ENGLISH);

        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page(a) instanceof GameSettingsFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        MainActivity a = openCategories(LanguageDescriptor.ENGLISH);
        assertEquals(View.VISIBLE, a.findViewById(R.id.gameTutorial).getVisibility());

        a.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.gameTutorial).getVisibility());

        a.getInjector().getInstance(PageNavigator.class).navigateToGameCategories(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.gameTutorial).getVisibility());
    }

    @Test
    public void wordsDoNotRepeatUntilUsedUp() {
        MainActivity a = openCategories(LanguageDescriptor.ENGLISH);
        list(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AvailableCategoryWordsManager manager =
                a.getInjector().getInstance(AvailableCategoryWordsManager.class);
        List<String> all = words(a, storage(a).getCategory());

        // Both parts, dealt one after the other, give every word of the list once.
        List<String> dealt = new ArrayList<>();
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
