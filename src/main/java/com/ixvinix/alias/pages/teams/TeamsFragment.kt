package com.ixvinix.alias.pages.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.TeamsFragmentBinding
import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextService
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.pages.main.MainActivity
import com.ixvinix.alias.tutorial.TutorialFragment

class TeamsFragment : TutorialFragment<TeamsPresenter, TeamsFragmentBinding>(), TeamsView, RecyclerViewScroller {

    override val presenterClass = TeamsPresenter::class.java

    private lateinit var teamNamesProvider: TeamNamesProvider

    private lateinit var inputTextService: InputTextService

    private lateinit var teamsAdapter: TeamsAdapter

    /**
     * The adapter holds this list by reference; every change is followed by its notify call.
     */
    private lateinit var teams: MutableList<Team>

    private val minTeamsCount get() = resources.getInteger(R.integer.teams_min_count)

    override fun getFragmentName(): String = getString(R.string.title_teams)

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): TeamsFragmentBinding {
        // attachToRoot is false: the view is returned unattached, and the container only supplies
        // layout params.
        return TeamsFragmentBinding.inflate(inflater, container, false)
    }

    override fun initializeView() {
        val injector = (requireActivity() as MainActivity).injector
        teamNamesProvider = injector.getInstance(TeamNamesProvider::class.java)
        inputTextService = injector.getInstance(InputTextService::class.java)
        teams = loadTeams()

        teamsAdapter = TeamsAdapter(requireContext())
        teamsAdapter.initialize(teams, ::addTeam, ::removeTeam, ::updateTeamName, ::requestTeamName)
        // Each bind creates a new manager, since one LinearLayoutManager cannot serve two
        // RecyclerViews.
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        binding.teams.adapter = teamsAdapter
        binding.moveOn.setOnClickListener { presenter.navigateToGameSettings(teams) }
        initializeTutorial { presenter.completeGameTutorial() }
    }

    /**
     * The stored teams keep their names out of the pool; a new game starts with the minimum count
     * of random names.
     */
    private fun loadTeams(): MutableList<Team> {
        val storedTeams = presenter.teams ?: return MutableList(minTeamsCount) {
            Team(teamNamesProvider.availableName)
        }
        teamNamesProvider.removeTeamsNames(storedTeams)
        return storedTeams.toMutableList()
    }

    private fun addTeam() {
        teams.add(Team(teamNamesProvider.availableName))
        teamsAdapter.addTeam(teams.lastIndex)
        // The footer sits right below the new team, so both come into view.
        scrollToPosition(teams.size)
        // Going above the minimum makes the earlier rows show their remove icons.
        if (teams.size == minTeamsCount + 1) teamsAdapter.updateTeamRange(0, minTeamsCount)
    }

    private fun removeTeam(team: Team, position: Int) {
        if (teams.size <= minTeamsCount || !teams.remove(team)) return
        teamNamesProvider.releaseTeamName(team)
        teamsAdapter.removeTeam(position)
        // Later rows rebind to their new positions; back at the minimum every row rebinds so its
        // remove icon hides.
        val start = if (teams.size > minTeamsCount) position else 0
        teamsAdapter.updateTeamRange(start, teams.size - start)
    }

    private fun updateTeamName(team: Team, position: Int) {
        teamNamesProvider.updateTeamName(team)
        teamsAdapter.updateTeam(position)
    }

    private fun requestTeamName(team: Team, position: Int) {
        val maxLength = resources.getInteger(R.integer.teams_name_max_length)
        inputTextService.requestInputText(
            getString(R.string.teams_enter_team_name),
            team.name,
            null,
            maxLength,
            getString(R.string.teams_team_name_is_empty),
            getString(
                R.string.teams_team_name_more_max_length,
                maxLength,
                resources.getQuantityString(R.plurals.symbols, maxLength)
            )
        ) { name ->
            teamNamesProvider.releaseTeamName(team)
            team.name = name
            team.isCustomName = true
            presenter.trackManager.reportCustomTeamName(name)
            teamsAdapter.updateTeam(position)
        }
    }

    override fun scrollToPosition(position: Int) = binding.teams.scrollToPosition(position)

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = TeamsFragment()
    }
}
