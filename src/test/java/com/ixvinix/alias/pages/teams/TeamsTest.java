package com.ixvinix.alias.pages.teams;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.pages.menu.MenuFragment;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    private MainActivity a;

    @Before
    public void openTeams() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.new_game).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment page() {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private RecyclerView list() {
        RecyclerView list = a.findViewById(R.id.teams);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names() {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++)
            names.add(((TextView) row(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    private void addTeam() {
        RecyclerView list = list();
        row(list.getAdapter().getItemCount() - 1).performClick();
        idle();
    }

    private Dialog longPress(int position) {
        row(position).performLongClick();
        idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("inputTextDialog")).getDialog();
    }

    private void type(Dialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.positive_button).performClick();
        idle();
    }

    @Test
    public void opensWithMinimumRandomDistinctNames() {
        List<String> names = names();
        assertEquals(2, names.size());
        assertEquals(2, new HashSet<>(names).size());
        assertTrue(Arrays.asList(a.getResources().getStringArray(R.array.team_names)).containsAll(names));
        assertEquals(View.GONE, row(0).findViewById(R.id.removeTeam).getVisibility());
    }

    @Test
    public void reopensWithStoredTeamsWhoseNamesStayOutOfThePool() {
        List<String> names = names();
        a.findViewById(R.id.moveOn).performClick();
        idle();
        a.onBackPressed();
        idle();
        assertEquals(names, names());
        // 30 names, 2 in use: 28 more teams must all get other names.
        for (int i = 0; i < 28; i++) addTeam();
        assertEquals(30, new HashSet<>(names()).size());
    }

    @Test
    public void addTeamAddsFreeNameAndShowsRemoveIcons() {
        addTeam();
        List<String> names = names();
        assertEquals(3, new HashSet<>(names).size());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.removeTeam).getVisibility());
    }

    @Test
    public void removeTeamReturnsItsNameToThePool() {
        addTeam();
        String removed = names().get(0);
        row(0).findViewById(R.id.removeTeam).performClick();
        idle();
        assertEquals(2, names().size());
        assertEquals(View.GONE, row(0).findViewById(R.id.removeTeam).getVisibility());
        // 30 names, 2 in use: adding 28 teams takes every free name, the removed one too.
        for (int i = 0; i < 28; i++) addTeam();
        assertTrue(names().contains(removed));
    }

    @Test
    public void doubleTapGivesAnotherRandomName() {
        String before = names().get(1);
        row(1).performClick();
        row(1).performClick();
        idle();
        List<String> names = names();
        assertNotEquals(before, names.get(1));
        assertNotEquals(names.get(0), names.get(1));
    }

    @Test
    public void doubleTapAfterRemoveRenamesTheTappedTeam() {
        addTeam();
        addTeam();
        row(0).findViewById(R.id.removeTeam).performClick();
        idle();
        List<String> before = names();
        row(2).performClick();
        row(2).performClick();
        idle();
        List<String> after = names();
        assertEquals(before.subList(0, 2), after.subList(0, 2));
        assertNotEquals(before.get(2), after.get(2));
    }

    @Test
    public void longPressRenamesWithCustomName() {
        String name = names().get(0);
        Dialog dialog = longPress(0);
        assertEquals(name, ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        type(dialog, "  Our team ");
        assertFalse(dialog.isShowing());
        assertEquals("Our team", names().get(0));
        a.findViewById(R.id.moveOn).performClick();
        idle();
        assertTrue(a.getInjector().getInstance(PreferencesStorage.class).getTeams().get(0).isCustomName());
    }

    @Test
    public void emptyAndTooLongInputShowErrorsAndKeepDialogOpen() {
        Dialog dialog = longPress(0);
        TextView text = dialog.findViewById(R.id.text);
        type(dialog, "   ");
        assertEquals(a.getString(R.string.teams_team_name_is_empty), text.getError().toString());
        type(dialog, "123456789012345678901");
        assertEquals(a.getString(R.string.teams_team_name_more_max_length, 20, "characters"), text.getError().toString());
        assertTrue(dialog.isShowing());
        type(dialog, "12345678901234567890");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moveOnStoresTeamsAndOpensGameSettings() {
        addTeam();
        List<String> names = names();
        a.findViewById(R.id.moveOn).performClick();
        idle();
        assertTrue(page() instanceof GameSettingsFragment);
        List<Team> stored = a.getInjector().getInstance(PreferencesStorage.class).getTeams();
        assertEquals(names, Arrays.asList(stored.get(0).getName(), stored.get(1).getName(), stored.get(2).getName()));
    }

    @Test
    public void backOpensMenu() {
        a.onBackPressed();
        idle();
        assertTrue(page() instanceof MenuFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        View tutorial = a.findViewById(R.id.gameTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        a.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        a.onBackPressed();
        idle();
        a.findViewById(R.id.new_game).performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.gameTutorial).getVisibility());
    }
}
