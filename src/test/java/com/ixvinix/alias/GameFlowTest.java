/*
 * Plays one game end to end on Robolectric through AppDriver: it starts a new game, sets the first
 * settings row's seek bar so the stored victory score is 10, and picks the first category. Then it
 * plays two turns, each from preparation through results, expecting the victory page after them.
 * It ends at the menu, where continuing a game is disabled.
 */
package com.ixvinix.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.ixvinix.alias.pages.categories.CategoriesFragment;
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment;
import com.ixvinix.alias.pages.game.preparation.PreparationFragment;
import com.ixvinix.alias.pages.game.results.ResultsFragment;
import com.ixvinix.alias.pages.game.victory.VictoryFragment;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.pages.teams.TeamsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A whole game, tapped through from the menu: every page hands on to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a freshly launched
     * MainActivity.
     */
    private final AppDriver app = new AppDriver();

    /**
     * One team's turn from its preparation page: it guesses the given number of words, then the
     * time runs out and nobody guesses the common last word.
     */
    private void playTurn(int guessedWords) {
        assertTrue(app.page() instanceof PreparationFragment);
        app.tap(R.id.start_game);
        assertTrue(app.page() instanceof GamePlayFragment);
        // The paused choreographer is static, so it stays set for the second turn too.
        AppDriver.runAnimatorsOnTheClock();
        app.tap(R.id.start);
        for (int i = 0; i < guessedWords; i++) {
            app.swipe(true);
        }
        // Running the clock 61 s lets the turn's timer expire; the word still showing is then
        // swiped down as skipped, which leads to the results page.
        AppDriver.idleFor(61_000);
        app.swipe(false);
        assertTrue(app.page() instanceof ResultsFragment);
        app.tap(R.id.continueGame);
    }

    @Test
    public void wholeGameFromTeamsToVictory() {
        app.tap(R.id.new_game);
        assertTrue(app.page() instanceof TeamsFragment);
        app.tap(R.id.moveOn);

        assertTrue(app.page() instanceof GameSettingsFragment);
        ((SeekBar) app.row(R.id.settings, 0).findViewById(R.id.seekBar)).setProgress(0);
        app.tap(R.id.next);
        assertEquals(10, app.storage().getGameSettings().getScoreForVictory());

        assertTrue(app.page() instanceof CategoriesFragment);
        // The idle lets the page change from this click run before playTurn checks for the
        // preparation page.
        app.row(R.id.categories, 0).performClick();
        AppDriver.idle();

        playTurn(10);
        playTurn(3);

        assertTrue(app.page() instanceof VictoryFragment);
        app.tap(R.id.navigate_to_menu);
        // Leaving the victory page shows the Google Play link dialog, and it must be dismissed
        // before the menu is shown.
        app.dialog("googlePlayLinkDialog").findViewById(R.id.negative_button).performClick();
        AppDriver.idle();
        assertTrue(app.page() instanceof MenuFragment);
        assertFalse(app.activity.findViewById(R.id.continue_game).isEnabled());
    }
}
