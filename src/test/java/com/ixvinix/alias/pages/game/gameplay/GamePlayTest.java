/*
 * Plays turns of the stored English game on the game play page. It checks the timer, swipe
 * counting, sounds, the last-word team picker, condition info, tutorials and stealing mode. Each
 * test makes a fresh AppDriver and StoredGame, edits the fixture's settings or round, then calls
 * openGamePlay, which continues from the menu, taps Start and runs pending animators. Time moves
 * only through AppDriver.idleFor on Robolectric's clock, so the timer and timed sounds are checked
 * at exact milliseconds. Sounds are observed on the ShadowSoundPool reached by reflection through
 * the presenter's sound manager.
 */
package com.ixvinix.alias.pages.game.gameplay;

import android.app.Dialog;
import android.media.SoundPool;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.sound.SoundManager;
import com.ixvinix.alias.pages.game.GameWord;
import com.ixvinix.alias.pages.game.StoredGame;
import com.ixvinix.alias.pages.game.results.ResultsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * Every raw sound the page is expected to play; loadedSounds reports each as loaded, and the
     * sounds-off test checks that none of them plays.
     */
    private static final int[] SOUNDS = {R.raw.guess, R.raw.miss, R.raw.alarm, R.raw.time_tick, R.raw.time_is_over};

    private AppDriver app;
    private StoredGame game;

    @Before
    public void openApp() {
        app = new AppDriver();
        game = new StoredGame(app);
    }

    private String word() {
        return app.text(R.id.game_word);
    }

    /**
     * The page's sound pool, with every sound reported loaded.
     */
    private ShadowSoundPool loadedSounds() throws Exception {
        GamePlayPresenter presenter = ((GamePlayFragment) app.page()).presenter;
        // Reads private fields by name, so renaming soundManager or soundPool makes this throw
        // NoSuchFieldException.
        Field soundManager = GamePlayPresenter.class.getDeclaredField("soundManager");
        soundManager.setAccessible(true);
        Field soundPool = SoundManager.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) soundPool.get(soundManager.get(presenter)));
        for (int sound : SOUNDS) {
            // Reports each resource loaded through the pool's load-complete callback before any
            // play is expected.
            pool.notifyResourceLoaded(sound, true);
        }
        return pool;
    }

    /**
     * Continue in the menu opens the preparation page of the stored game; its Start opens game play.
     */
    private void openGamePlay() {
        game.continueFromMenu(app);
        // Advancing 100 ms lets the navigation to preparation, and after Start to game play,
        // settle before the next tap.
        AppDriver.idleFor(100);
        app.tap(R.id.start_game);
        AppDriver.idleFor(100);
        // Runs pending animators on the clock so the page's views reach their end state before the
        // test taps them.
        AppDriver.runAnimatorsOnTheClock();
    }

    @Test
    public void startRunsTheTimerAndPauseStopsIt() {
        openGamePlay();
        ProgressBar progress = app.activity.findViewById(R.id.duration_left_progress);
        assertEquals("01:00", app.text(R.id.duration_left_text));
        assertEquals("Tap to start the turn", app.text(R.id.bottom_title));

        app.tap(R.id.start);
        assertFalse(word().isEmpty());
        assertEquals("", app.text(R.id.bottom_title));
        // Each tap runs a 15 ms frame of the clock too.
        AppDriver.idleFor(14_900);
        // Fifteen seconds of the 60 s turn have gone, so progress sits near a quarter at 250, with
        // a delta of 10 for frame timing.
        assertEquals("00:45", app.text(R.id.duration_left_text));
        assertEquals(250, progress.getProgress(), 10);

        app.tap(R.id.pause);
        // Ten seconds of idling with no change proves the timer stopped, not merely its display.
        AppDriver.idleFor(10_000);
        assertEquals("00:45", app.text(R.id.duration_left_text));
        assertEquals(250, progress.getProgress(), 10);
        assertEquals("Tap to start the turn", app.text(R.id.bottom_title));
        assertEquals("Continue", app.text(R.id.start));
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.start).getVisibility());

        app.tap(R.id.start);
        // A further 15 s after resuming brings the elapsed time to 30 s: 00:30 left and progress
        // near half.
        AppDriver.idleFor(15_000);
        assertEquals("00:30", app.text(R.id.duration_left_text));
        assertEquals(490, progress.getProgress(), 10);
    }

    @Test
    public void swipeUpCountsGuessedAndDownSkippedWithTheirSounds() throws Exception {
        openGamePlay();
        ShadowSoundPool sounds = loadedSounds();
        app.tap(R.id.start);
        String first = word();

        // True swipes up and counts a guess; false swipes down and counts a miss.
        app.swipe(true);
        assertEquals("1", app.text(R.id.guessed_game_words_count));
        assertTrue(sounds.wasResourcePlayed(R.raw.guess));
        assertNotEquals(first, word());

        app.swipe(false);
        assertEquals("1", app.text(R.id.missed_game_words_count));
        assertTrue(sounds.wasResourcePlayed(R.raw.miss));
    }

    @Test
    public void timedSoundsPlayAtTheirMomentsWithSoundsOn() throws Exception {
        openGamePlay();
        ShadowSoundPool sounds = loadedSounds();
        app.tap(R.id.start);

        // At 49 s the alarm has not played; 500 ms later it has played once, roughly ten seconds
        // before the turn ends.
        AppDriver.idleFor(49_000);
        assertFalse(sounds.wasResourcePlayed(R.raw.alarm));
        AppDriver.idleFor(500);
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.alarm).size());
        assertFalse(sounds.wasResourcePlayed(R.raw.time_tick));
        // The next 10,000 ms bring three ticks and the single time-is-over sound.
        AppDriver.idleFor(10_000);
        assertEquals(3, sounds.getResourcePlaybacks(R.raw.time_tick).size());
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.time_is_over).size());
    }

    @Test
    public void noSoundPlaysWithSoundsOff() throws Exception {
        // Changed on the fixture before openGamePlay, so continueFromMenu stores the sounds-off
        // setting.
        game.settings.setSoundEnabled(false);
        openGamePlay();
        ShadowSoundPool sounds = loadedSounds();
        app.tap(R.id.start);
        app.swipe(true);
        // 61 s runs past the whole 60 s turn, so each timed sound would have had its moment.
        AppDriver.idleFor(61_000);
        for (int sound : SOUNDS) {
            assertFalse(sounds.wasResourcePlayed(sound));
        }
    }

    @Test
    public void commonLastWordGoesToThePickedTeamAndEndsTheTurnOnResults() {
        // A 5 s turn, so the 6 s of idle below runs it out.
        game.settings.setGameDuration(5);
        openGamePlay();
        app.tap(R.id.start);
        String lastWord = word();
        AppDriver.idleFor(6_000);
        // Once time is up the last word stays, and Start and Pause are hidden, so only a swipe
        // settles that word.
        assertEquals(lastWord, word());
        assertEquals(View.GONE, app.activity.findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.pause).getVisibility());

        // Guessing the common last word opens a team picker that cannot be cancelled; the down
        // swipe made while it is open must not count a miss.
        app.swipe(true);
        DialogFragment picker = app.dialogFragment("teamPickerDialog");
        Dialog dialog = picker.getDialog();
        assertFalse(picker.isCancelable());
        app.swipe(false);
        assertEquals("0", app.text(R.id.missed_game_words_count));

        // Row 1 picks the second team, Dogs; the stored word records position 1, checked below.
        AppDriver.row(dialog, R.id.list, 1).performClick();
        AppDriver.idle();

        assertTrue(app.page() instanceof ResultsFragment);
        List<GameWord> words = game.storage.getGameInfo().getCompletedWords();
        GameWord last = words.get(words.size() - 1);
        assertEquals(lastWord, last.getWord());
        assertEquals(Integer.valueOf(1), last.getGuessedTeamPosition());
    }

    @Test
    public void conditionInfoShowsOnceThenItsIconAndText() {
        // The flag is set before continuing, so the stored round is a condition round.
        game.roundInfo.setCurrentRoundWithCondition(true);
        openGamePlay();
        View info = app.activity.findViewById(R.id.condition_info_layout);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Roles:\nExplain like a pirate", app.text(R.id.condition_info_description));

        app.tap(R.id.condition_info_complete);
        assertEquals(View.GONE, info.getVisibility());
        assertEquals("Roles:\nExplain like a pirate", app.text(R.id.bottom_title));

        // Back, then Continue, rebuilds the page from storage; the info stays hidden, so having
        // seen it is stored too.
        app.activity.onBackPressed();
        AppDriver.idleFor(100);
        app.tap(R.id.continue_game);
        AppDriver.idleFor(100);
        assertEquals(View.GONE, app.activity.findViewById(R.id.condition_info_layout).getVisibility());
        assertEquals("Roles:\nExplain like a pirate", app.text(R.id.bottom_title));
    }

    @Test
    public void gamePlayTutorialGoesThroughBothScreensUntilCompleted() {
        openGamePlay();
        View tutorial = app.activity.findViewById(R.id.game_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());

        app.tap(R.id.complete_game_tutorial);
        assertEquals(View.GONE, app.activity.findViewById(R.id.game_tutorial_first_screen).getVisibility());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.game_tutorial_second_screen).getVisibility());
        app.tap(R.id.complete_game_tutorial);
        assertEquals(View.GONE, tutorial.getVisibility());
        assertTrue(game.storage.getGameTutorialProgress().isGamePlayTutorialCompleted());
    }

    @Test
    public void stealingGamePlaysFiveCommonWordsWithItsTutorial() {
        // In a stealing round the page shows a word with no Start button, so play begins without a
        // tap.
        game.roundInfo.setStealingMode(true);
        openGamePlay();
        View tutorial = app.activity.findViewById(R.id.stealing_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.start).getVisibility());
        assertFalse(word().isEmpty());
        tutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());

        // Four down swipes keep the page open, and the fifth ends the turn: five common words are
        // stored as completed and no current word remains.
        for (int i = 0; i < 4; i++) {
            app.swipe(false);
        }
        assertTrue(app.page() instanceof GamePlayFragment);
        app.swipe(false);
        assertTrue(app.page() instanceof ResultsFragment);
        assertNull(game.storage.getGameInfo().getCurrentGameWord());
        assertEquals(5, game.storage.getGameInfo().getCompletedWords().size());
    }
}
