/*
 * Tests the results page of a finished turn. openResults builds two teams and a round whose game
 * index names the playing team. It adds a COMPLETED GameInfo holding the given words and writes
 * all of them to PreferencesStorage before the AppDriver starts, then taps Continue. The test's
 * own storage instance reads back what the page saved. Scores are compared through teams(), which
 * flattens the team rows into "name score;" text. In the expected values, each guessed word adds 1
 * and each missed word takes 1 away.
 */
package com.ixvinix.alias.pages.game.results;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.game.GameInfo;
import com.ixvinix.alias.pages.game.GameWord;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.game.gameplay.GameStatus;
import com.ixvinix.alias.pages.game.preparation.PreparationFragment;
import com.ixvinix.alias.pages.game.victory.VictoryFragment;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDetector;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Shares its preferences with the app under test, as the assertions that read it after taps
     * rely on.
     */
    private final PreferencesStorage storage =
            new PreferencesStorage(RuntimeEnvironment.getApplication(), new LanguageDetector());

    /**
     * Stores a finished turn of team currentTeam (Red 0 or Blue 1, with the given total scores)
     * and opens it from the menu's Continue.
     */
    private AppDriver openResults(int currentTeam, int redScore, int blueScore, GameWord... words) {
        Team red = new Team("Red");
        red.setTotalScore(redScore);
        Team blue = new Team("Blue");
        blue.setTotalScore(blueScore);
        List<Team> teams = Arrays.asList(red, blue);
        RoundInfo roundInfo = new RoundInfo(ConditionFrequency.OFF, new ArrayList<>());
        // The game index holds the playing team's position: 0 for Red, 1 for Blue.
        roundInfo.setGame(currentTeam);
        GameInfo gameInfo = new GameInfo(teams, roundInfo, Duration.standardSeconds(60), storage);
        // A COMPLETED turn makes the menu's Continue resume on the results page.
        gameInfo.setCurrentGameStatus(GameStatus.COMPLETED);
        gameInfo.getCompletedWords().addAll(Arrays.asList(words));
        storage.setTeams(teams);
        storage.setRoundInfo(roundInfo);
        storage.setGameInfo(gameInfo);
        storage.setGameInProgress(true);
        // The driver starts only after storage is written, so the app opens on the stored game.
        AppDriver app = new AppDriver();
        app.tap(R.id.continue_game);
        return app;
    }

    private static GameWord word(String text, boolean common, Integer guessedTeamPosition) {
        GameWord word = new GameWord(text, common);
        // Null means no team guessed the word; a common word stays null until a team is picked.
        word.setGuessedTeamPosition(guessedTeamPosition);
        return word;
    }

    private static void tap(View view) {
        view.performClick();
        AppDriver.idle();
    }

    /** Team rows of the results page as "name score". */
    private static String teams(AppDriver app) {
        RecyclerView list = app.activity.findViewById(R.id.teams);
        StringBuilder teams = new StringBuilder();
        // Reads each row the list holds: with only the playing team scoring there is one row, and
        // a team that guessed a common word adds its own.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = app.row(R.id.teams, i);
            teams.append(AppDriver.text(row, R.id.name)).append(' ')
                    .append(AppDriver.text(row, R.id.score)).append(';');
        }
        return teams.toString();
    }

    private static CheckBox guess(AppDriver app, int position) {
        return app.row(R.id.gameWords, position).findViewById(R.id.guess);
    }

    private static View pickerRow(AppDriver app, int position) {
        return AppDriver.row(app.dialog("teamPickerDialog"), R.id.list, position);
    }

    @Test
    public void wordsAreTickedAsGuessedAndTogglingCorrectsTheScore() {
        AppDriver app = openResults(0, 0, 0, word("cat", false, 0), word("dog", false, null));
        assertTrue(guess(app, 0).isChecked());
        assertFalse(guess(app, 1).isChecked());
        // One guessed and one missed word with the missed-word penalty: 1 - 1.
        assertEquals("Red 0;", teams(app));

        // With dog ticked as well, two guesses give 1 + 1 = 2; unticking cat leaves 1 - 1 = 0.
        tap(guess(app, 1));
        assertEquals("Red 2;", teams(app));
        tap(guess(app, 0));
        assertEquals("Red 0;", teams(app));
    }

    @Test
    public void checkingACommonWordAsksWhichTeamGuessedIt() {
        AppDriver app = openResults(0, 0, 0, word("sun", true, null));
        assertEquals("Red 0;", teams(app));

        // Ticking a common word opens the team picker instead of scoring; picking row 1 credits
        // Blue with 1 and leaves Red at 0.
        tap(guess(app, 0));
        tap(pickerRow(app, 1));
        assertEquals("sun (guessed by Blue)", AppDriver.text(app.row(R.id.gameWords, 0), R.id.word));
        assertEquals("Red 0;Blue 1;", teams(app));

        // Unticking clears the credited team: the word reads "nobody guessed" and Blue's row
        // disappears.
        tap(guess(app, 0));
        assertEquals("sun (nobody guessed)", AppDriver.text(app.row(R.id.gameWords, 0), R.id.word));
        assertEquals("Red 0;", teams(app));
    }

    @Test
    public void cancellingTheTeamPickerLeavesTheWordUnchecked() {
        AppDriver app = openResults(0, 0, 0, word("sun", true, null));
        tap(guess(app, 0));
        // Cancelling picks no team, so the box reverts to unchecked and no score changes.
        app.dialog("teamPickerDialog").cancel();
        AppDriver.idle();

        assertFalse(guess(app, 0).isChecked());
        assertEquals("Red 0;", teams(app));
    }

    @Test
    public void continueKeepsTheScoresAndOpensTheNextTeamsPreparation() {
        // Red's 5 plus two guessed words is stored as 7, and the game index moves from 0 to 1 so
        // Blue plays next.
        AppDriver app = openResults(0, 5, 0, word("cat", false, 0), word("dog", false, 0));
        app.tap(R.id.continueGame);

        assertTrue(app.page() instanceof PreparationFragment);
        assertEquals(7, storage.getTeams().get(0).getTotalScore());
        assertEquals(1, storage.getRoundInfo().getGame());
    }

    @Test
    public void continueOpensVictoryWhenATeamReachesTheScoreToWin() {
        // Blue's 59 plus one guessed word makes 60, which with the stored default settings reaches
        // the score to win.
        AppDriver app = openResults(1, 10, 59, word("cat", false, 1));
        app.tap(R.id.continueGame);

        assertTrue(app.page() instanceof VictoryFragment);
        assertTrue(storage.getRoundInfo().isGameComplete());
    }

    @Test
    public void continueGivesAStealingTurnAtEveryTenPoints() {
        GameSettings gameSettings = storage.getGameSettings();
        gameSettings.setStealingModeEnabled(true);
        storage.setGameSettings(gameSettings);
        // Red's 9 plus one guessed word makes 10, a multiple of ten, so with stealing enabled the
        // next round is a stealing turn; the game index stays 0 and Red plays again.
        AppDriver app = openResults(0, 9, 0, word("cat", false, 0));
        app.tap(R.id.continueGame);

        assertTrue(app.page() instanceof PreparationFragment);
        assertTrue(storage.getRoundInfo().isStealingMode());
        assertEquals(0, storage.getRoundInfo().getGame());
    }

    @Test
    public void backGoesToTheMenuAndTheGameStaysContinuable() {
        AppDriver app = openResults(0, 0, 0, word("cat", false, 0));
        // The untick is saved before going back, so after Continue the box is unchecked and the
        // missed word costs 1, giving Red -1.
        tap(guess(app, 0));
        app.activity.onBackPressed();
        AppDriver.idle();

        assertTrue(app.page() instanceof MenuFragment);
        assertTrue(app.activity.findViewById(R.id.continue_game).isEnabled());
        app.tap(R.id.continue_game);
        assertTrue(app.page() instanceof ResultsFragment);
        assertFalse(guess(app, 0).isChecked());
        assertEquals("Red -1;", teams(app));
    }

    @Test
    public void theTutorialShowsUntilCompleted() {
        AppDriver app = openResults(0, 0, 0, word("cat", false, 0));
        View tutorial = app.activity.findViewById(R.id.gameTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        tap(tutorial.findViewById(R.id.complete_game_tutorial));
        assertEquals(View.GONE, tutorial.getVisibility());

        // Reopening after completion keeps the tutorial hidden, since completion is read from
        // storage.
        app.activity.onBackPressed();
        AppDriver.idle();
        app.tap(R.id.continue_game);
        assertEquals(View.GONE, app.activity.findViewById(R.id.gameTutorial).getVisibility());
    }
}
