/*
 * Checks the main menu: New game, with or without a game in progress, Continue and the page it
 * resumes, the language switch, the rules page and the logo's double-tap animation. storeGame
 * writes a game into storage through one AppDriver, and a second AppDriver is then built so the
 * menu starts the way it would after a restart and picks up that state. Which page Continue opens
 * depends on what was stored: game info of a turn leads to play, its absence to preparation, and a
 * round marked complete to victory.
 */
package com.ixvinix.alias.pages.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixvinix.alias.AppDriver;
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
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.pages.teams.TeamsFragment;
import com.ixvinix.alias.pages.tutorial.TutorialFragment;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Stores a game in progress as the categories page leaves it, plus the game info of a turn when
     * one is given.
     */
    private static RoundInfo storeGame(PreferencesStorage storage, boolean withTurn) {
        // Two named teams, no conditions and a fast-game category reading the English fast-game
        // words make the smallest game the later pages can open.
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
            // Game info of a 60-second turn marks the game as being in the middle of a turn.
            storage.setGameInfo(new GameInfo(teams, roundInfo, Duration.standardSeconds(60), storage));
        }
        // The round info is returned so a caller can mark it complete and store it again.
        return roundInfo;
    }

    @Test
    public void newGameOpensTeamFormation() {
        AppDriver app = new AppDriver();
        app.tap(R.id.new_game);
        assertTrue(app.page() instanceof TeamsFragment);
    }

    @Test
    public void newGameOverGameInProgressAsksFirst() {
        storeGame(new AppDriver().storage(), true);
        AppDriver app = new AppDriver();

        app.tap(R.id.new_game);
        // The negative answer leaves the menu and keeps the stored game.
        app.dialog("confirmationRequestDialog").findViewById(R.id.negative_button).performClick();
        AppDriver.idle();
        assertTrue(app.page() instanceof MenuFragment);
        assertTrue(app.storage().isGameInProgress());

        app.tap(R.id.new_game);
        app.dialog("confirmationRequestDialog").findViewById(R.id.positive_button).performClick();
        AppDriver.idle();
        assertTrue(app.page() instanceof TeamsFragment);
        // Confirming ends the old game: nothing is left in progress and the turn's game info is
        // cleared.
        assertFalse(app.storage().isGameInProgress());
        assertNull(app.storage().getGameInfo());
    }

    /**
     * A turned device recreates the dialog without the action it was shown with: Yes then only
     * closes it.
     */
    @Test
    public void newGameConfirmationTurnedWithTheDeviceClosesOnYes() {
        storeGame(new AppDriver().storage(), true);
        AppDriver app = new AppDriver();
        app.tap(R.id.new_game);
        // The rotation happens while the confirmation is open; the dialog comes back without its
        // action.
        app.rotate();

        app.dialog("confirmationRequestDialog").findViewById(R.id.positive_button).performClick();
        AppDriver.idle();
        assertNull(app.dialogFragment("confirmationRequestDialog"));
        assertTrue(app.page() instanceof MenuFragment);
    }

    @Test
    public void continueIsOffWithoutGameInProgress() {
        assertFalse(new AppDriver().activity.findViewById(R.id.continue_game).isEnabled());
    }

    /**
     * The stored game survives a restart of the app, and Continue opens the page it is at.
     */
    @Test
    public void continueOpensThePageTheStoredGameIsAt() {
        storeGame(new AppDriver().storage(), true);
        AppDriver app = new AppDriver();
        assertTrue(app.activity.findViewById(R.id.continue_game).isEnabled());
        app.tap(R.id.continue_game);
        assertTrue(app.page() instanceof GamePlayFragment);
    }

    @Test
    public void continueWithoutTurnOpensPreparationAndAfterVictoryOpensVictory() {
        storeGame(new AppDriver().storage(), false);
        AppDriver app = new AppDriver();
        app.tap(R.id.continue_game);
        assertTrue(app.page() instanceof PreparationFragment);

        // Stores a fresh game through the running app, marks its round complete and builds a new
        // AppDriver so the menu reads it.
        RoundInfo roundInfo = storeGame(app.storage(), false);
        roundInfo.setGameComplete(true);
        app.storage().setRoundInfo(roundInfo);
        app = new AppDriver();
        app.tap(R.id.continue_game);
        assertTrue(app.page() instanceof VictoryFragment);
    }

    @Test
    public void languageSwitchRelabelsTheMenuAndIsKeptForNextStart() {
        AppDriver app = new AppDriver();
        // English is set and the app restarted so the menu labels are known before switching.
        app.storage().setGameLanguage(LanguageDescriptor.ENGLISH);
        app = new AppDriver();
        assertEquals("New game", app.text(R.id.new_game));

        app.tap(R.id.language_switcher);
        assertEquals(LanguageDescriptor.RUSSIAN, app.storage().getGameLanguage());
        // The labels change at once, without a restart, and the switcher shows the Russian icon.
        assertEquals("Новая игра", app.text(R.id.new_game));
        assertEquals(R.drawable.language_icon_russian,
                shadowOf(((android.widget.ImageView) app.activity.findViewById(R.id.language_switcher)).getDrawable()).getCreatedFromResId());

        // A further restart shows the language choice was stored.
        app = new AppDriver();
        assertEquals("Новая игра", app.text(R.id.new_game));
    }

    @Test
    public void rulesOpenAndBackReturnsToMenu() {
        AppDriver app = new AppDriver();
        app.tap(R.id.tutorial);
        assertTrue(app.page() instanceof TutorialFragment);
        app.activity.onBackPressed();
        AppDriver.idle();
        assertTrue(app.page() instanceof MenuFragment);
    }

    @Test
    public void logoDoubleTapGrowsAndSpinsItThenItSettles() {
        AppDriver app = new AppDriver();
        // Ties animators to the test clock so idleFor moves them forward.
        AppDriver.runAnimatorsOnTheClock();
        View logo = app.activity.findViewById(R.id.logo);
        app.tap(R.id.logo);
        AppDriver.idleFor(400);
        // One tap alone starts nothing: 400 ms later the logo is at scale 1 and no rotation.
        assertEquals(1f, logo.getScaleX(), 0f);
        assertEquals(0f, logo.getRotation(), 0f);

        app.tap(R.id.logo);
        app.tap(R.id.logo);
        AppDriver.idleFor(400);
        // Two taps in a row start the animation; at 400 ms the logo is enlarged and past one full
        // turn.
        assertTrue(logo.getScaleX() > 1.2f);
        assertTrue(logo.getRotation() > 360f);

        AppDriver.idleFor(600);
        assertEquals(1f, logo.getScaleX(), 0f);
        // By 1000 ms it has settled back to scale 1 after exactly two full turns.
        assertEquals(720f, logo.getRotation(), 0f);
    }
}
