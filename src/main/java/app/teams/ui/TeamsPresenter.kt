/*
 * Runs the teams setup screen. It keeps the list of teams, gives that same list to the adapter,
 * and answers the adapter's add, remove, double-click and long-press callbacks by changing the
 * list, then telling the adapter which rows changed. New names come from pickRandomName, and a
 * removed or renamed team is handed to addTeamName. The next button stores the list in
 * preferences, logs the team count and moves on to the match screen.
 */
package app.teams.ui

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import app.alias.storage.AliasPreferences
import app.analytics.AnalyticManager
import app.appset.TutorialViewBinding
import app.base.BasePresenter
import app.databinding.FragmentTeamsBinding
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.teams.InputTeamContext
import com.ixvinix.alias.pages.teams.Team
import com.ixvinix.alias.pages.teams.TeamsFragment
import javax.inject.Inject

internal class TeamsPresenter @Inject constructor(
    analyticManager: AnalyticManager,
    teamsView: TeamsFragment,
    preferencesStorage: AliasPreferences,
    context: Context,
    private val teamNameGenerator: TutorialViewBinding
) : BasePresenter(analyticManager, teamsView, preferencesStorage) {

    /**
     * Minimum and starting team count. Removal is refused at or below it.
     */
    private val initialTeamCount = context.resources.getInteger(R.integer.teams)

    // Either fresh teams with generated names, or the stored ones with their generated names taken out of the pool
    private val teams: MutableList<Team> =
        preferencesStorage.getTeams().let { storedTeams ->
            if (storedTeams.isEmpty()) {
                // With nothing stored, the screen starts with exactly the starting count of teams,
                // each named by the generator.
                MutableList(initialTeamCount) {
                    Team(teamNameGenerator.pickRandomName())
                }
            } else {
                // Only generated names are removed from the generator's names list, so names
                // already in use by stored teams are no longer listed there. Custom names are left
                // alone.
                val generatedNames = storedTeams
                    .filterNot(Team::customName)
                    .map(Team::name)
                teamNameGenerator.names.apply {
                    removeAll { it in generatedNames }
                }
                storedTeams.toMutableList()
            }
        }

    override fun onViewCreated() {
        super.onViewCreated()
        val fragment = view as TeamsFragment
        fragment.teamsAdapter.apply {
            setTeams(teams)
            setOnAddTeamClick {
                teams.add(Team(teamNameGenerator.pickRandomName()))
                with(fragment) {
                    // The new team is at lastIndex and the add row moves down one place. The
                    // scroll target teams.size is the add row's new position.
                    teamsAdapter.notifyItemInserted(teams.lastIndex)
                    (binding as FragmentTeamsBinding).teamsList.scrollToPosition(teams.size)
                    // Example: with a starting count of 2, the list grows to 3. The two older rows
                    // were bound with their remove icon hidden, so rows 0 and 1 are rebound to
                    // show it.
                    if (teams.size == initialTeamCount + 1) {
                        teamsAdapter.notifyItemRangeChanged(0, initialTeamCount)
                    }
                }
            }
            setOnRemoveTeamClick { team, position ->
                if (teams.contains(team) && teams.size > initialTeamCount) {
                    teamNameGenerator.addTeamName(team)
                    teams.remove(team)
                    with(fragment) {
                        teamsAdapter.notifyItemRemoved(position)
                        // Rows from the removed position are rebound so that their stored
                        // positions shift down. If the list has fallen back to the starting count,
                        // rebinding starts at 0 so that every remove icon is hidden. Example: with
                        // a starting count of 2, removing row 1 of 3 rebinds from row 0.
                        teamsAdapter.notifyItemRangeChanged(
                            if (teams.size > initialTeamCount) position else 0,
                            teams.size
                        )
                    }
                }
            }
            setOnTeamDoubleClick { team, position ->
                team.let { selectedTeam ->
                    val newName = teamNameGenerator.pickRandomName()
                    teamNameGenerator.addTeamName(selectedTeam)
                    selectedTeam.name = newName
                    // Marking the name as generated means the next load takes it out of the
                    // generator's names list, as it does for other generated names.
                    selectedTeam.customName = false
                    fragment.teamsAdapter.notifyItemChanged(position)
                }
            }
            setOnTeamLongClick { team, position ->
                with(fragment) {
                    // The field starts empty with the current name as its hint. dialogContext
                    // carries the row position of the long-pressed team.
                    navigate(
                        ActionTeamsFragmentToInputTextDialog(
                            title = R.string.enter_team_name,
                            maxLength = R.integer.team_name_max_length,
                            emptyInputErrorMessage = R.string.team_name_is_empty,
                            inputMoreThanMaxLengthErrorMessage = R.string.team_name_more_max_length,
                            text = null,
                            hint = team.name,
                            inputType = 0,
                            dialogContext = InputTeamContext(position)
                        )
                    )
                }
            }
            // A full refresh after wiring, so every row binds against the list and handlers just
            // set.
            notifyDataSetChanged()
        }
        val teamsBinding = fragment.binding as FragmentTeamsBinding
        teamsBinding.nextButton.setOnClickListener {
            val gson = storage.gson
            // edit applies the write without waiting for disk, but the in-memory preferences
            // already hold the list when the next screen opens.
            storage.prefs.edit {
                putString("com.ixvinix.alias.teams", gson.f(teams))
            }
            val size = teams.size
            val bundle = Bundle()
            // Logged as text, for example "4 teams" for a list of four.
            bundle.putString("teams_count", "$size teams")
            analyticManager.analytics.logEvent(bundle, "create_teams")
            fragment.navigate(ActionOnlyNavDirections(R.id.action_teamsFragment_to_matchActivity))
        }
        setOnBackPressedListener {
            if (teams.size <= initialTeamCount) {
                true
            } else {
                fragment.navigateUp()
                false
            }
        }
    }
}
