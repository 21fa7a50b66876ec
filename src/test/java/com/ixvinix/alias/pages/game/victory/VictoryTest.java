/*
 * Checks the end-of-game page: a completed game with three scored teams is stored, the menu's
 * Continue opens it, and the tests read the ranked rows and follow the menu button. The game is
 * written through a PreferencesStorage on the same application before the AppDriver is built, so
 * the menu it starts sees a game in progress and its Continue leads to the victory page. The same
 * storage object is read again afterwards to see that leaving cleared the teams.
 */
package com.ixvinix.alias.pages.game.victory;

import android.view.View;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDetector;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VictoryTest {

    /**
     * Shares the application's preferences with the pages, so values set here are what the app
     * reads and values the app clears show up here.
     */
    private final PreferencesStorage storage =
            new PreferencesStorage(RuntimeEnvironment.getApplication(), new LanguageDetector());

    /** Stores a completed game with Red 30, Blue 62, Green 45 and opens it from the menu's Continue. */
    private AppDriver openVictory() {
        Team red = new Team("Red");
        red.setTotalScore(30);
        Team blue = new Team("Blue");
        blue.setTotalScore(62);
        Team green = new Team("Green");
        green.setTotalScore(45);
        RoundInfo roundInfo = new RoundInfo(ConditionFrequency.OFF, new ArrayList<>());
        // A complete round is what makes Continue open the victory page rather than preparation or
        // play.
        roundInfo.setGameComplete(true);
        storage.setTeams(Arrays.asList(red, blue, green));
        storage.setRoundInfo(roundInfo);
        storage.setGameInProgress(true);
        AppDriver app = new AppDriver();
        app.tap(R.id.continue_game);
        return app;
    }

    @Test
    public void theTeamsAreRankedWithTheWinnerFirst() {
        AppDriver app = openVictory();

        // Teams are stored Red, Blue, Green; the rows must come out by descending score, Blue 62,
        // Green 45, Red 30, so row 0 is the winner.
        View winner = app.row(R.id.teams, 0);
        assertEquals("Blue", AppDriver.text(winner, R.id.name));
        assertEquals("62", AppDriver.text(winner, R.id.score));
        assertEquals("points", AppDriver.text(winner, R.id.score_text));
        View second = app.row(R.id.teams, 1);
        assertEquals("Green 45", AppDriver.text(second, R.id.name) + " " + AppDriver.text(second, R.id.score));
        View third = app.row(R.id.teams, 2);
        assertEquals("Red 30", AppDriver.text(third, R.id.name) + " " + AppDriver.text(third, R.id.score));
    }

    @Test
    public void theMenuButtonEndsTheGameAndPromptsForGooglePlay() {
        AppDriver app = openVictory();
        app.tap(R.id.navigate_to_menu);

        assertTrue(app.page() instanceof MenuFragment);
        // Continue being disabled and the stored teams being null together show that the finished
        // game was ended, not just left.
        assertFalse(app.activity.findViewById(R.id.continue_game).isEnabled());
        assertNull(storage.getTeams());
        assertNotNull(app.dialogFragment("googlePlayLinkDialog"));
    }
}
