package com.ixvinix.alias;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Starts the app from MainActivity and taps through it as a user would, for the tests.
 */
public final class AppDriver {

    private final ActivityController<MainActivity> controller;

    public MainActivity activity;

    public AppDriver() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Turns the device: the activity is recreated, and its pages and dialogs are restored from
     * their saved state.
     */
    public void rotate() {
        activity = controller.recreate().get();
        idle();
    }

    /**
     * From now on in this test animators run on the main looper's clock, as timers do, instead of
     * idle() running the clock on to their end (the turn's progress bar runs for the whole turn).
     */
    public static void runAnimatorsOnTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs what is due; with animators on the clock, one frame too, as pages and dialogs open on it.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowChoreographer.isPaused()) {
            idleFor(ShadowChoreographer.getFrameDelay().toMillis());
        }
    }

    /**
     * Lets the clock run, so timers fire.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the TextView with this id in a row, a dialog or another view.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The page shown in MainActivity.
     */
    public Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    public PreferencesStorage storage() {
        return activity.getInjector().getInstance(PreferencesStorage.class);
    }

    /**
     * The dialog fragment shown with this tag by its service, or null when none is.
     */
    public DialogFragment dialogFragment(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The dialog shown with this tag by its service.
     */
    public Dialog dialog(String tag) {
        return dialogFragment(tag).getDialog();
    }

    /**
     * The list, laid out tall enough for all its rows.
     */
    public RecyclerView list(int id) {
        return laidOut(activity.findViewById(id));
    }

    public View row(int listId, int position) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A row of the list in this dialog, the list laid out tall enough for all its rows.
     */
    public static View row(Dialog dialog, int listId, int position) {
        return laidOut(dialog.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /**
     * Drags a finger over the game word 300 px up (guessed) or down (skipped).
     */
    public void swipe(boolean up) {
        View touchArea = activity.findViewById(R.id.touch_area);
        long now = SystemClock.uptimeMillis();
        float endY = up ? 100 : 700;
        touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 400, 0));
        touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, (400 + endY) / 2, 0));
        touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, endY, 0));
        idle();
    }
}
