/*
 * Tests the team formation page reached from the menu's New game: the random distinct starting
 * names, adding and removing teams, renaming by double tap or long press, name validation and Move
 * on. The helpers read the teams list, whose last row is the add row and every row before it a
 * team. Names are drawn from the team_names array, and a name in use is never handed out again
 * until its team is removed; the tests fill the list with 28 more teams to show that pool is used
 * up exactly.
 */
package com.ixvinix.alias.pages.teams;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment;
import com.ixvinix.alias.pages.menu.MenuFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    private AppDriver app;

    @Before
    public void openTeams() {
        app = new AppDriver();
        app.tap(R.id.new_game);
    }

    private List<String> names() {
        RecyclerView list = app.list(R.id.teams);
        List<String> names = new ArrayList<>();
        // The last adapter item is the add row, so counting stops one before it.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++)
            names.add(AppDriver.text(app.row(R.id.teams, i), R.id.name));
        return names;
    }

    private void addTeam() {
        RecyclerView list = app.list(R.id.teams);
        // Clicking the last row, the add row, adds a team.
        app.row(R.id.teams, list.getAdapter().getItemCount() - 1).performClick();
        AppDriver.idle();
    }

    private Dialog longPress(int position) {
        app.row(R.id.teams, position).performLongClick();
        AppDriver.idle();
        return app.dialog("inputTextDialog");
    }

    private void type(Dialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.positive_button).performClick();
        AppDriver.idle();
    }

    @Test
    public void opensWithMinimumRandomDistinctNames() {
        List<String> names = names();
        assertEquals(2, names.size());
        assertEquals(2, new HashSet<>(names).size());
        assertTrue(Arrays.asList(app.activity.getResources().getStringArray(R.array.team_names)).containsAll(names));
        // At the minimum of two teams the remove icon is hidden.
        assertEquals(View.GONE, app.row(R.id.teams, 0).findViewById(R.id.removeTeam).getVisibility());
    }

    @Test
    public void reopensWithStoredTeamsWhoseNamesStayOutOfThePool() {
        List<String> names = names();
        app.tap(R.id.moveOn);
        // Move on stores the teams; back from game settings reopens team formation from the stored
        // teams.
        app.activity.onBackPressed();
        AppDriver.idle();
        assertEquals(names, names());
        // 30 names, 2 in use: 28 more teams must all get other names.
        for (int i = 0; i < 28; i++) addTeam();
        assertEquals(30, new HashSet<>(names()).size());
    }

    @Test
    public void addTeamAddsFreeNameAndShowsRemoveIcons() {
        addTeam();
        // The new team takes a name not already in use.
        assertEquals(3, new HashSet<>(names()).size());
        // Above two teams every row shows its remove icon.
        assertEquals(View.VISIBLE, app.row(R.id.teams, 0).findViewById(R.id.removeTeam).getVisibility());
    }

    @Test
    public void removeTeamReturnsItsNameToThePool() {
        addTeam();
        String removed = names().get(0);
        app.row(R.id.teams, 0).findViewById(R.id.removeTeam).performClick();
        AppDriver.idle();
        assertEquals(2, names().size());
        // Back at two teams, the icons are hidden again.
        assertEquals(View.GONE, app.row(R.id.teams, 0).findViewById(R.id.removeTeam).getVisibility());
        // 30 names, 2 in use: adding 28 teams takes every free name, the removed one too.
        for (int i = 0; i < 28; i++) addTeam();
        assertTrue(names().contains(removed));
    }

    @Test
    public void doubleTapGivesAnotherRandomName() {
        String before = names().get(1);
        // Two quick clicks on a row count as a double tap that draws a new name.
        app.row(R.id.teams, 1).performClick();
        app.row(R.id.teams, 1).performClick();
        AppDriver.idle();
        List<String> names = names();
        assertNotEquals(before, names.get(1));
        // The new name differs from the old one and from the other team's.
        assertNotEquals(names.get(0), names.get(1));
    }

    @Test
    public void doubleTapAfterRemoveRenamesTheTappedTeam() {
        addTeam();
        addTeam();
        app.row(R.id.teams, 0).findViewById(R.id.removeTeam).performClick();
        AppDriver.idle();
        List<String> before = names();
        // After removing row 0 of four teams, row 2 is a different team; the double tap must
        // rename that one and leave rows 0 and 1 alone.
        app.row(R.id.teams, 2).performClick();
        app.row(R.id.teams, 2).performClick();
        AppDriver.idle();
        List<String> after = names();
        assertEquals(before.subList(0, 2), after.subList(0, 2));
        assertNotEquals(before.get(2), after.get(2));
    }

    @Test
    public void longPressRenamesWithCustomName() {
        String name = names().get(0);
        Dialog dialog = longPress(0);
        assertEquals(name, ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // Input is trimmed before use, so "  Our team " becomes "Our team".
        type(dialog, "  Our team ");
        assertFalse(dialog.isShowing());
        assertEquals("Our team", names().get(0));
        app.tap(R.id.moveOn);
        // A name typed by the user is stored flagged as custom.
        assertTrue(app.storage().getTeams().get(0).isCustomName());
    }

    @Test
    public void emptyAndTooLongInputShowErrorsAndKeepDialogOpen() {
        Dialog dialog = longPress(0);
        TextView text = dialog.findViewById(R.id.text);
        // Blank input gives the empty-name error and keeps the dialog open.
        type(dialog, "   ");
        assertEquals(app.activity.getString(R.string.teams_team_name_is_empty), text.getError().toString());
        // 21 characters exceed the 20-character limit and show the length error, filled in with 20
        // and "characters".
        type(dialog, "123456789012345678901");
        assertEquals(app.activity.getString(R.string.teams_team_name_more_max_length, 20, "characters"), text.getError().toString());
        assertTrue(dialog.isShowing());
        // Exactly 20 characters are accepted and close the dialog.
        type(dialog, "12345678901234567890");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moveOnStoresTeamsAndOpensGameSettings() {
        addTeam();
        List<String> names = names();
        app.tap(R.id.moveOn);
        assertTrue(app.page() instanceof GameSettingsFragment);
        List<Team> stored = app.storage().getTeams();
        // The teams are stored in the order the list shows them.
        assertEquals(names, Arrays.asList(stored.get(0).getName(), stored.get(1).getName(), stored.get(2).getName()));
    }

    @Test
    public void backOpensMenu() {
        app.activity.onBackPressed();
        AppDriver.idle();
        assertTrue(app.page() instanceof MenuFragment);
    }

    @Test
    public void tutorialShowsUntilCompleted() {
        View tutorial = app.activity.findViewById(R.id.gameTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        app.activity.findViewById(R.id.complete_game_tutorial).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        // Back to the menu and New game again must not bring the tutorial back.
        app.activity.onBackPressed();
        AppDriver.idle();
        app.tap(R.id.new_game);
        assertEquals(View.GONE, app.activity.findViewById(R.id.gameTutorial).getVisibility());
    }
}
