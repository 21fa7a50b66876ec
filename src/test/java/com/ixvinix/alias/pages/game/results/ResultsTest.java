package com.ixvinix.alias.pages.game.results;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private final PreferencesStorage storage =
            new PreferencesStorage(RuntimeEnvironment.getApplication(), new LanguageDetector());

    /**
     * Stores a finished turn of team currentTeam (Red 0 or Blue 1, with the given total scores)
     * and opens it from the menu's Continue.
     */
    private MainActivity openResults(int currentTeam, int redScore, int blueScore, GameWord... words) {
        Team red = new Team("Red");
        red.setTotalScore(redScore);
        Team blue = new Team("Blue");
        blue.setTotalScore(blueScore);
        List<Team> teams = Arrays.asList(red, blue);
        RoundInfo roundInfo = new RoundInfo(ConditionFrequency.OFF, new ArrayList<>());
        roundInfo.setGame(currentTeam);
        GameInfo gameInfo = new GameInfo(teams, roundInfo, Duration.standardSeconds(60), storage);
        gameInfo.setCurrentGameStatus(GameStatus.COMPLETED);
        gameInfo.getCompletedWords().addAll(Arrays.asList(words));
        storage.setTeams(teams);
        storage.setRoundInfo(roundInfo);
        storage.setGameInfo(gameInfo);
        storage.setGameInProgress(true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tap(a, a.findViewById(R.id.continue_game));
    }

    private static GameWord word(String text, boolean common, Integer guessedTeamPosition) {
        GameWord word = new GameWord(text, common);
        word.setGuessedTeamPosition(guessedTeamPosition);
        return word;
    }

    private static MainActivity tap(MainActivity a, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Fragment page(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Team rows of the results page as "name score". */
    private static String teams(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.teams);
        StringBuilder teams = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(a.findViewById(R.id.fragment), R.id.teams, i);
            teams.append(text(row, R.id.name)).append(' ').append(text(row, R.id.score)).append(';');
        }
        return teams.toString();
    }

    private static CheckBox guess(MainActivity a, int position) {
        return row(a.findViewById(R.id.fragment), R.id.gameWords, position).findViewById(R.id.guess);
    }

    private static View pickerRow(MainActivity a, int position) {
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("teamPickerDialog");
        return row(picker.requireView(), R.id.list, position);
    }

    @Test
    public void wordsAreTickedAsGuessedAndTogglingCorrectsTheScore() {
        MainActivity a = openResults(0, 0, 0, word("cat", false, 0), word("dog", false, null));
        assertTrue(guess(a, 0).isChecked());
        assertFalse(guess(a, 1).isChecked());
        // One guessed and one missed word with the missed-word penalty: 1 - 1.
        assertEquals("Red 0;", teams(a));

        tap(a, guess(a, 1));
        assertEquals("Red 2;", teams(a));
        tap(a, guess(a, 0));
        assertEquals("Red 0;", teams(a));
    }

    @Test
    public void checkingACommonWordAsksWhichTeamGuessedIt() {
        MainActivity a = openResults(0, 0, 0, word("sun", true, null));
        assertEquals("Red 0;", teams(a));

        tap(a, guess(a, 0));
        tap(a, pickerRow(a, 1));
        assertEquals("sun (guessed by Blue)", text(row(a.findViewById(R.id.fragment), R.id.gameWords, 0), R.id.word));
        assertEquals("Red 0;Blue 1;", teams(a));

        tap(a, guess(a, 0));
        assertEquals("sun (nobody guessed)", text(row(a.findViewById(R.id.fragment), R.id.gameWords, 0), R.id.word));
        assertEquals("Red 0;", teams(a));
    }

    @Test
    public void cancellingTheTeamPickerLeavesTheWordUnchecked() {
        MainActivity a = openResults(0, 0, 0, word("sun", true, null));
        tap(a, guess(a, 0));
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("teamPickerDialog");
        picker.requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(guess(a, 0).isChecked());
        assertEquals("Red 0;", teams(a));
    }

    @Test
    public void continueKeepsTheScoresAndOpensTheNextTeamsPreparation() {
        MainActivity a = openResults(0, 5, 0, word("cat", false, 0), word("dog", false, 0));
        tap(a, a.findViewById(R.id.continueGame));

        assertTrue(page(a) instanceof PreparationFragment);
        assertEquals(7, storage.getTeams().get(0).getTotalScore());
        assertEquals(1, storage.getRoundInfo().getGame());
    }

    @Test
    public void continueOpensVictoryWhenATeamReachesTheScoreToWin() {
        MainActivity a = openResults(1, 10, 59, word("cat", false, 1));
        tap(a, a.findViewById(R.id.continueGame));

        assertTrue(page(a) instanceof VictoryFragment);
        assertTrue(storage.getRoundInfo().isGameComplete());
    }

    @Test
    public void continueGivesAStealingTurnAtEveryTenPoints() {
        GameSettings gameSettings = storage.getGameSettings();
        gameSettings.setStealingModeEnabled(true);
        storage.setGameSettings(gameSettings);
        MainActivity a = openResults(0, 9, 0, word("cat", false, 0));
        tap(a, a.findViewById(R.id.continueGame));

        assertTrue(page(a) instanceof PreparationFragment);
        assertTrue(storage.getRoundInfo().isStealingMode());
        assertEquals(0, storage.getRoundInfo().getGame());
    }

    @Test
    public void backGoesToTheMenuAndTheGameStaysContinuable() {
        MainActivity a = openResults(0, 0, 0, word("cat", false, 0));
        tap(a, guess(a, 0));
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page(a) instanceof MenuFragment);
        assertTrue(a.findViewById(R.id.continue_game).isEnabled());
        tap(a, a.findViewById(R.id.continue_game));
        assertTrue(page(a) instanceof ResultsFragment);
        assertFalse(guess(a, 0).isChecked());
        assertEquals("Red -1;", teams(a));
    }

    @Test
    public void theTutorialShowsUntilCompleted() {
        MainActivity a = openResults(0, 0, 0, word("cat", false, 0));
        View tutorial = a.findViewById(R.id.gameTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        tap(a, tutorial.findViewById(R.id.complete_game_tutorial));
        assertEquals(View.GONE, tutorial.getVisibility());

        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(a, a.findViewById(R.id.continue_game));
        assertEquals(View.GONE, a.findViewById(R.id.gameTutorial).getVisibility());
    }
}
