package com.ixvinix.alias.pages.gamesettings.condition.settings;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelteRelTest {

    /** Rows with no custom condition: custom header, add row, footer, emotions header, first emotion. */
    private static final int CUSTOM_HEADER = 0, ADD = 1, EMOTIONS_HEADER = 3, CHEERFULNESS = 4;

    private MainActivity a;

    /** Menu's new game, then on through team formation and the game settings' condition details. */
    private SelteRelFragment open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.new_game).performClick();
        idle();
        a.getInjector().getInstance(PageNavigator.class).navigateToSelteRel(a);
        idle();
        return (SelteRelFragment) page();
    }

    private Fragment page() {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(SelteRelFragment f, int position) {
        RecyclerView list = f.getBinding().conditions;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void enterText(String text) {
        View dialog = dialog("inputTextDialog").requireView();
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.positive_button).performClick();
        idle();
    }

    private List<Condition> active() {
        return a.getInjector().getInstance(PreferencesStorage.class).getActiveConditions();
    }

    @Test
    public void conditionsGroupedWithIconTextAndCheckbox() {
        SelteRelFragment f = open();
        assertEquals(a.getString(R.string.condition_type_custom), text(row(f, CUSTOM_HEADER), R.id.title));
        assertEquals(a.getString(R.string.condition_type_emotions), text(row(f, EMOTIONS_HEADER), R.id.title));
        View cheerfulness = row(f, CHEERFULNESS);
        assertEquals(a.getString(R.string.condition_emotions_cheerfulness), text(cheerfulness, R.id.description));
        CheckBox available = cheerfulness.findViewById(R.id.available);
        boolean enabled = available.isChecked();

        cheerfulness.performClick();
        assertEquals(!enabled, available.isChecked());
        f.onBackPressed();
        idle();
        dialog("confirmationRequestDialog").requireView().findViewById(R.id.positive_button).performClick();
        idle();
        assertTrue(page() instanceof GameSettingsFragment);
        boolean active = false;
        for (Condition condition : active()) {
            active |= condition.getDescriptionResourceId() == R.string.condition_emotions_cheerfulness;
        }
        assertEquals(!enabled, active);
    }

    @Test
    public void customConditionAddedRenamedAndRemoved() {
        SelteRelFragment f = open();
        row(f, ADD).performClick();
        idle();
        enterText("  ");
        assertNotNull(dialog("inputTextDialog"));
        enterText("Sing it");
        assertEquals("Sing it", text(row(f, ADD), R.id.description));

        row(f, ADD).performLongClick();
        idle();
        assertEquals("Sing it", text(dialog("inputTextDialog").requireView(), R.id.text));
        enterText("Whistle it");
        assertEquals("Whistle it", text(row(f, ADD), R.id.description));

        row(f, ADD).findViewById(R.id.remove).performClick();
        idle();
        assertNull(row(f, ADD).findViewById(R.id.description));
    }

    @Test
    public void leavingWithChangesCanDiscardThem() {
        SelteRelFragment f = open();
        int count = active().size();
        row(f, CHEERFULNESS).performClick();
        f.onBackPressed();
        idle();
        dialog("confirmationRequestDialog").requireView().findViewById(R.id.negative_button).performClick();
        idle();
        assertTrue(page() instanceof GameSettingsFragment);
        assertEquals(count, active().size());
    }

    @Test
    public void leavingUnchangedAsksNothing() {
        SelteRelFragment f = open();
        row(f, CHEERFULNESS).performClick();
        row(f, CHEERFULNESS).performClick();
        f.onBackPressed();
        idle();
        assertNull(dialog("confirmationRequestDialog"));
        assertTrue(page() instanceof GameSettingsFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        SelteRelFragment f = open();
        assertEquals(View.VISIBLE, f.getBinding().gameTutorial.getVisibility());
        f.getBinding().gameTutorial.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, f.getBinding().gameTutorial.getVisibility());

        a.getInjector().getInstance(PageNavigator.class).navigateToSelteRel(a);
        idle();
        assertFalse(((SelteRelFragment) page()).getBinding().gameTutorial.getVisibility() == View.VISIBLE);
    }
}
