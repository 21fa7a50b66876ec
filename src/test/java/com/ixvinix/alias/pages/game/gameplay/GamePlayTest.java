package com.ixvinix.alias.pages.game.gameplay;

import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.sound.SoundManager;
import com.ixvinix.alias.pages.game.GameWord;
import com.ixvinix.alias.pages.game.StoredGame;
import com.ixvinix.alias.pages.game.results.ResultsFragment;
import com.ixvinix.alias.pages.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    private static final int[] SOUNDS = {R.raw.guess, R.raw.miss, R.raw.alarm, R.raw.time_tick, R.raw.time_is_over};

    private MainActivity a;
    private StoredGame game;

    @Before
    public void openApp() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = new StoredGame(a);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String word() {
        return text(R.id.game_word);
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        idleFor(0);
    }

    /**
     * Drags a finger over the word 300 px up (guessed) or down (skipped).
     */
    private void swipe(boolean up) {
        View touchArea = a.findViewById(R.id.touch_area);
        long now = SystemClock.uptimeMillis();
        float endY = up ? 100 : 700;
        touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 400, 0));
        touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, (400 + endY) / 2, 0));
        touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, endY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page's sound pool, with every sound reported loaded.
     */
    private ShadowSoundPool loadedSounds() throws Exception {
        GamePlayPresenter presenter = ((GamePlayFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment)).presenter;
        Field soundManager = GamePlayPresenter.class.getDeclaredField("soundManager");
        soundManager.setAccessible(true);
        Field soundPool = SoundManager.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) soundPool.get(soundManager.get(presenter)));
        for (int sound : SOUNDS) {
            pool.notifyResourceLoaded(sound, true);
        }
        return pool;
    }

    /**
     * Continue in the menu opens the preparation page of the stored game; its Start opens game play.
     */
    private void openGamePlay() {
        game.continueFromMenu(a);
        idleFor(100);
        tap(R.id.start_game);
        idleFor(100);
    }

    @Test
    public void startRunsTheTimerAndPauseStopsIt() {
        openGamePlay();
        ProgressBar progress = a.findViewById(R.id.duration_left_progress);
        assertEquals("01:00", text(R.id.duration_left_text));

        tap(R.id.start);
        assertFalse(word().isEmpty());
        // The new word's 200 ms animation moves the clock too.
        idleFor(14_000);
        assertEquals("00:45", text(R.id.duration_left_text));
        assertEquals(240, progress.getProgress(), 10);

        tap(R.id.pause);
        idleFor(10_000);
        assertEquals("00:45", text(R.id.duration_left_text));
        assertEquals("Continue", text(R.id.start));
        assertEquals(View.VISIBLE, a.findViewById(R.id.start).getVisibility());

        tap(R.id.start);
        idleFor(15_000);
        assertEquals("00:30", text(R.id.duration_left_text));
        assertEquals(490, progress.getProgress(), 10);
    }

    @Test
    public void swipeUpCountsGuessedAndDownSkippedWithTheirSounds() throws Exception {
        openGamePlay();
        ShadowSoundPool sounds = loadedSounds();
        tap(R.id.start);
        String first = word();

        swipe(true);
        assertEquals("1", text(R.id.guessed_game_words_count));
        assertTrue(sounds.wasResourcePlayed(R.raw.guess));
        assertNotEquals(first, word());

        swipe(false);
        assertEquals("1", text(R.id.missed_game_words_count));
        assertTrue(sounds.wasResourcePlayed(R.raw.miss));
    }

    @Test
    public void timedSoundsPlayAtTheirMomentsWithSoundsOn() throws Exception {
        openGamePlay();
        ShadowSoundPool sounds = loadedSounds();
        tap(R.id.start);

        idleFor(49_000);
        assertFalse(sounds.wasResourcePlayed(R.raw.alarm));
        idleFor(500);
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.alarm).size());
        assertFalse(sounds.wasResourcePlayed(R.raw.time_tick));
        idleFor(10_000);
        assertEquals(3, sounds.getResourcePlaybacks(R.raw.time_tick).size());
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.time_is_over).size());
    }

    @Test
    public void noSoundPlaysWithSoundsOff() throws Exception {
        game.settings.setSoundEnabled(false);
        openGamePlay();
        ShadowSoundPool sounds = loadedSounds();
        tap(R.id.start);
        swipe(true);
        idleFor(61_000);
        for (int sound : SOUNDS) {
            assertFalse(sounds.wasResourcePlayed(sound));
        }
    }

    @Test
    public void commonLastWordGoesToThePickedTeamAndEndsTheTurnOnResults() {
        game.settings.setGameDuration(5);
        openGamePlay();
        tap(R.id.start);
        String lastWord = word();
        idleFor(6_000);
        assertEquals(lastWord, word());
        assertEquals(View.GONE, a.findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pause).getVisibility());

        swipe(true);
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("teamPickerDialog");
        Dialog dialog = picker.getDialog();
        assertFalse(picker.isCancelable());
        swipe(false);
        assertEquals("0", text(R.id.missed_game_words_count));

        RecyclerView teams = dialog.findViewById(R.id.list);
        teams.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        teams.layout(0, 0, 400, 800);
        teams.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ResultsFragment);
        List<GameWord> words = game.storage.getGameInfo().getCompletedWords();
        GameWord last = words.get(words.size() - 1);
        assertEquals(lastWord, last.getWord());
        assertEquals(Integer.valueOf(1), last.getGuessedTeamPosition());
    }

    @Test
    public void conditionInfoShowsOnceThenItsIconAndText() {
        game.roundInfo.setCurrentRoundWithCondition(true);
        openGamePlay();
        View info = a.findViewById(R.id.condition_info_layout);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Roles:\nExplain like a pirate", text(R.id.condition_info_description));

        tap(R.id.condition_info_complete);
        assertEquals(View.GONE, info.getVisibility());
        assertEquals("Roles:\nExplain like a pirate", text(R.id.bottom_title));

        a.onBackPressed();
        idleFor(100);
        tap(R.id.continue_game);
        idleFor(100);
        assertEquals(View.GONE, a.findViewById(R.id.condition_info_layout).getVisibility());
        assertEquals("Roles:\nExplain like a pirate", text(R.id.bottom_title));
    }

    @Test
    public void gamePlayTutorialGoesThroughBothScreensUntilCompleted() {
        openGamePlay();
        View tutorial = a.findViewById(R.id.game_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());

        tap(R.id.complete_game_tutorial);
        assertEquals(View.GONE, a.findViewById(R.id.game_tutorial_first_screen).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.game_tutorial_second_screen).getVisibility());
        tap(R.id.complete_game_tutorial);
        assertEquals(View.GONE, tutorial.getVisibility());
        assertTrue(game.storage.getGameTutorialProgress().isGamePlayTutorialCompleted());
    }

    @Test
    public void stealingGamePlaysFiveCommonWordsWithItsTutorial() {
        game.roundInfo.setStealingMode(true);
        openGamePlay();
        View tutorial = a.findViewById(R.id.stealing_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.start).getVisibility());
        assertFalse(word().isEmpty());
        tutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());

        for (int i = 0; i < 4; i++) {
            swipe(false);
        }
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof GamePlayFragment);
        swipe(false);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ResultsFragment);
        assertNull(game.storage.getGameInfo().getCurrentGameWord());
        assertEquals(5, game.storage.getGameInfo().getCompletedWords().size());
    }
}
