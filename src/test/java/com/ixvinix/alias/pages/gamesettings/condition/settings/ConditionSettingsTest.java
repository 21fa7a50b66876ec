/*
 * Exercises the conditions page: its grouped rows, toggling a built-in condition, adding, renaming
 * and removing a custom one through the text input dialog, and the confirmation asked when leaving
 * with changes. Each test starts from a new game and opens the page through the navigator as the
 * game settings' details would. Row positions are fixed for a list with no custom condition; once
 * one is added it takes position ADD and the add row moves down. Saved choices are read back from
 * the app's active conditions after returning to game settings.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConditionSettingsTest {

    /** Rows with no custom condition: custom header, add row, footer, emotions header, first emotion. */
    private static final int CUSTOM_HEADER = 0, ADD = 1, EMOTIONS_HEADER = 3, CHEERFULNESS = 4;

    private AppDriver app;

    /** Menu's new game, then the conditions page, opened as the game settings' condition details open it. */
    private ConditionSettingsFragment open() {
        app = new AppDriver();
        app.tap(R.id.new_game);
        app.activity.getInjector().getInstance(PageNavigator.class).navigateToConditionSettings(app.activity);
        AppDriver.idle();
        return (ConditionSettingsFragment) app.page();
    }

    /**
     * Fills the shared text input dialog and confirms it; idle lets the list refresh before rows
     * are read.
     */
    private void enterText(String text) {
        Dialog dialog = app.dialog("inputTextDialog");
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.positive_button).performClick();
        AppDriver.idle();
    }

    private List<Condition> active() {
        return app.storage().getActiveConditions();
    }

    @Test
    public void conditionsGroupedWithIconTextAndCheckbox() {
        ConditionSettingsFragment f = open();
        assertEquals(app.activity.getString(R.string.condition_type_custom),
                AppDriver.text(app.row(R.id.conditions, CUSTOM_HEADER), R.id.title));
        assertEquals(app.activity.getString(R.string.condition_type_emotions),
                AppDriver.text(app.row(R.id.conditions, EMOTIONS_HEADER), R.id.title));
        View cheerfulness = app.row(R.id.conditions, CHEERFULNESS);
        assertEquals(app.activity.getString(R.string.condition_emotions_cheerfulness),
                AppDriver.text(cheerfulness, R.id.description));
        CheckBox available = cheerfulness.findViewById(R.id.available);
        // The starting state is read rather than assumed, so the test holds whatever the stored
        // default is.
        boolean enabled = available.isChecked();

        cheerfulness.performClick();
        assertEquals(!enabled, available.isChecked());
        f.onBackPressed();
        AppDriver.idle();
        // Back with a change asks for confirmation; the positive button keeps the change and
        // returns to game settings.
        app.dialog("confirmationRequestDialog").findViewById(R.id.positive_button).performClick();
        AppDriver.idle();
        assertTrue(app.page() instanceof GameSettingsFragment);
        boolean active = false;
        for (Condition condition : active()) {
            // Cheerfulness is found among the active conditions by its description resource, since
            // the list holds other conditions too.
            active |= condition.getDescriptionResourceId() == R.string.condition_emotions_cheerfulness;
        }
        assertEquals(!enabled, active);
    }

    @Test
    public void customConditionAddedRenamedAndRemoved() {
        open();
        app.row(R.id.conditions, ADD).performClick();
        AppDriver.idle();
        // Blank text is refused, so the dialog is still there for the next input.
        enterText("  ");
        assertNotNull(app.dialogFragment("inputTextDialog"));
        enterText("Sing it");
        // The new custom condition takes the row where the add row was.
        assertEquals("Sing it", AppDriver.text(app.row(R.id.conditions, ADD), R.id.description));

        // A long press reopens the input dialog prefilled with the condition's current text.
        app.row(R.id.conditions, ADD).performLongClick();
        AppDriver.idle();
        Dialog dialog = app.dialog("inputTextDialog");
        assertEquals("Sing it", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        enterText("Whistle it");
        assertEquals("Whistle it", AppDriver.text(app.row(R.id.conditions, ADD), R.id.description));

        app.row(R.id.conditions, ADD).findViewById(R.id.remove).performClick();
        AppDriver.idle();
        // After removal, position ADD is the add row again, which has no description view.
        assertNull(app.row(R.id.conditions, ADD).findViewById(R.id.description));
    }

    @Test
    public void leavingWithChangesCanDiscardThem() {
        ConditionSettingsFragment f = open();
        int count = active().size();
        app.row(R.id.conditions, CHEERFULNESS).performClick();
        f.onBackPressed();
        AppDriver.idle();
        // The negative button discards the toggle, so the number of active conditions is as
        // before.
        app.dialog("confirmationRequestDialog").findViewById(R.id.negative_button).performClick();
        AppDriver.idle();
        assertTrue(app.page() instanceof GameSettingsFragment);
        assertEquals(count, active().size());
    }

    @Test
    public void leavingUnchangedAsksNothing() {
        ConditionSettingsFragment f = open();
        // Two clicks toggle Cheerfulness back to its start, so there is nothing to confirm and
        // back leaves directly.
        app.row(R.id.conditions, CHEERFULNESS).performClick();
        app.row(R.id.conditions, CHEERFULNESS).performClick();
        f.onBackPressed();
        AppDriver.idle();
        assertNull(app.dialogFragment("confirmationRequestDialog"));
        assertTrue(app.page() instanceof GameSettingsFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        ConditionSettingsFragment f = open();
        assertEquals(View.VISIBLE, f.getBinding().gameTutorial.getVisibility());
        f.getBinding().gameTutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, f.getBinding().gameTutorial.getVisibility());

        app.activity.getInjector().getInstance(PageNavigator.class).navigateToConditionSettings(app.activity);
        AppDriver.idle();
        // Only checks that the overlay is not visible, whether it is gone or invisible.
        assertFalse(((ConditionSettingsFragment) app.page()).getBinding().gameTutorial.getVisibility() == View.VISIBLE);
    }
}
