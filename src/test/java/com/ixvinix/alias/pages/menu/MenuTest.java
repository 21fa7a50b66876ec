package com.ixvinix.alias.pages.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.categories.Category;
import com.ixvinix.alias.pages.categories.CategoryType;
import com.ixvinix.alias.pages.game.GameInfo;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment;
import com.ixvinix.alias.pages.game.preparation.PreparationFragment;
import com.ixvinix.alias.pages.game.victory.VictoryFragment;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.pages.teams.TeamsFragment;
import com.ixvinix.alias.pages.tutorial.TutorialFragment;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static PreferencesStorage storage(MainActivity activity) {
        return activity.getInjector().getInstance(PreferencesStorage.class);
    }

    /**
     * Stores a game in progress as the categories page leaves it, plus the game info of a turn when
     * one is given.
     */
    private static RoundInfo storeGame(PreferencesStorage storage, boolean withTurn) {
        List<Team> teams = new ArrayList<>(Arrays.asList(new Team("Owls"), new Team("Foxes")));
        RoundInfo roundInfo = new RoundInfo(ConditionFrequency.OFF, new ArrayList<>());
        Category category = new Category();
        category.setCategoryType(CategoryType.FAST_GAME);
        category.setSourceResourceArraysId(Collections.singletonList(R.array.category_source_english_fast_game));
        storage.setCategory(category);
        storage.setTeams(teams);
        storage.setRoundInfo(roundInfo);
        storage.setGameInProgress(true);
        if (withTurn) {
            storage.setGameInfo(new GameInfo(teams, roundInfo, Duration.standardSeconds(60), storage));
        }
        return roundInfo;
    }

    @Test
    public void newGameOpensTeamFormation() {
        MainActivity activity = startApp();
        tap(activity, R.id.new_game);
        assertTrue(page(activity) instanceof TeamsFragment);
    }

    @Test
    public void newGameOverGameInProgressAsksFirst() {
        storeGame(storage(startApp()), true);
        MainActivity activity = startApp();

        tap(activity, R.id.new_game);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmationRequestDialog");
        dialog.getDialog().findViewById(R.id.negative_button).performClick();
        idle();
        assertTrue(page(activity) instanceof MenuFragment);
        assertTrue(storage(activity).isGameInProgress());

        tap(activity, R.id.new_game);
        dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmationRequestDialog");
        dialog.getDialog().findViewById(R.id.positive_button).performClick();
        idle();
        assertTrue(page(activity) instanceof TeamsFragment);
        assertFalse(storage(activity).isGameInProgress());
        assertNull(storage(activity).getGameInfo());
    }

    @Test
    public void continueIsOffWithoutGameInProgress() {
        assertFalse(startApp().findViewById(R.id.continue_game).isEnabled());
    }

    /**
     * The stored game survives a restart of the app, and Continue opens the page it is at.
     */
    @Test
    public void continueOpensThePageTheStoredGameIsAt() {
        storeGame(storage(startApp()), true);
        MainActivity activity = startApp();
        assertTrue(activity.findViewById(R.id.continue_game).isEnabled());
        tap(activity, R.id.continue_game);
        assertTrue(page(activity) instanceof GamePlayFragment);
    }

    @Test
    public void continueWithoutTurnOpensPreparationAndAfterVictoryOpensVictory() {
        storeGame(storage(startApp()), false);
        MainActivity activity = startApp();
        tap(activity, R.id.continue_game);
        assertTrue(page(activity) instanceof PreparationFragment);

        RoundInfo roundInfo = storeGame(storage(activity), false);
        roundInfo.setGameComplete(true);
        storage(activity).setRoundInfo(roundInfo);
        activity = startApp();
        tap(activity, R.id.continue_game);
        assertTrue(page(activity) instanceof VictoryFragment);
    }

    @Test
    public void languageSwitchRelabelsTheMenuAndIsKeptForNextStart() {
        MainActivity activity = startApp();
        storage(activity).setGameLanguage(LanguageDescriptor.ENGLISH);
        activity = startApp();
        assertEquals("New game", ((Button) activity.findViewById(R.id.new_game)).getText().toString());

        tap(activity, R.id.language_switcher);
        assertEquals(LanguageDescriptor.RUSSIAN, storage(activity).getGameLanguage());
        assertEquals("Новая игра", ((Button) activity.findViewById(R.id.new_game)).getText().toString());
        assertEquals(R.drawable.language_icon_russian,
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.language_switcher)).getDrawable()).getCreatedFromResId());

        activity = startApp();
        assertEquals("Новая игра", ((Button) activity.findViewById(R.id.new_game)).getText().toString());
    }

    @Test
    public void rulesOpenAndBackReturnsToMenu() {
        MainActivity activity = startApp();
        tap(activity, R.id.tutorial);
        assertTrue(page(activity) instanceof TutorialFragment);
        activity.onBackPressed();
        idle();
        assertTrue(page(activity) instanceof MenuFragment);
    }
}
