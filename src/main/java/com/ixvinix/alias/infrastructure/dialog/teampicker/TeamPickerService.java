/*
 * Shows a team-picking dialog through the injected FragmentManager and passes the chosen team to a
 * caller-supplied callback. Both selectTeam overloads build the dialog the same way: one also
 * attaches a cancel callback, and the other makes the dialog non-cancelable so a team must be
 * picked.
 */
package com.ixvinix.alias.infrastructure.dialog.teampicker;

import androidx.fragment.app.FragmentManager;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.common.Action;
import com.ixvinix.alias.infrastructure.common.Action1;
import com.ixvinix.alias.pages.teams.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamPickerService {
    /**
     * Both overloads show the dialog under this one tag.
     */
    private static final String TEAM_PICKER_DIALOG_TAG = "teamPickerDialog";

    private final FragmentManager fragmentManager;

    @Inject
    public TeamPickerService(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void selectTeam(int titleId, List<Team> teams, Action1<Team> onSelectTeamListener,
                           Action onCancelTeamListener) {
        TeamPickerDialog teamPickerDialog = createTeamPickerDialog(titleId, teams, onSelectTeamListener);
        teamPickerDialog.setOnCancelTeamListener(onCancelTeamListener);
        teamPickerDialog.show(fragmentManager, TEAM_PICKER_DIALOG_TAG);
    }

    public void selectTeam(int titleId, List<Team> teams, Action1<Team> onSelectTeamListener) {
        TeamPickerDialog teamPickerDialog = createTeamPickerDialog(titleId, teams, onSelectTeamListener);
        // No cancel callback exists for this overload, so the dialog cannot be dismissed without
        // choosing.
        teamPickerDialog.setCancelable(false);
        teamPickerDialog.show(fragmentManager, TEAM_PICKER_DIALOG_TAG);
    }

    private TeamPickerDialog createTeamPickerDialog(int titleId, List<Team> teams, Action1<Team> onSelectTeamListener) {
        // A fresh ArrayList copy is passed, so later changes to the caller's list do not reach the
        // dialog.
        TeamPickerDialog teamPickerDialog = TeamPickerDialog.newInstance(titleId, new ArrayList<>(teams));
        teamPickerDialog.setOnSelectTeamListener(onSelectTeamListener);
        return teamPickerDialog;
    }
}
