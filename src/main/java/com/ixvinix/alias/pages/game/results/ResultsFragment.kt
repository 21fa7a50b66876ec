/*
 * Shows the words from the finished turn and the teams' scores, and lets players correct which
 * words were guessed before continuing. onCreate first adds the turn's completed words to the
 * teams' game scores through the presenter's calculator. initializeView then binds the words list,
 * whose checkbox changes come back through onGameWordStatusChange, and the teams list built from
 * presenter.sourceDataForTeamsList. Each correction changes one team's game score and the team
 * recorded on the word, then rebuilds the teams list. Common words are credited to a team picked
 * in a dialog from TeamPickerService.
 */
package com.ixvinix.alias.pages.game.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.ResultsFragmentBinding
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerService
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.pages.game.GameWord
import com.ixvinix.alias.pages.main.MainActivity
import com.ixvinix.alias.tutorial.TutorialFragment

class ResultsFragment : TutorialFragment<ResultsPresenter, ResultsFragmentBinding>(), ResultsView {

    override val presenterClass = ResultsPresenter::class.java

    private lateinit var teamPickerService: TeamPickerService

    private lateinit var gameWordsAdapter: GameWordsAdapter

    private val teamsAdapter = TeamsAdapter()

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun getFragmentName(): String = getString(R.string.results_fragment)

    override val statusBarColorId: Int
        get() = R.color.colorPreparation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is cast to MainActivity to reach its injector, so this fragment can
        // only run inside that activity.
        teamPickerService = (requireActivity() as MainActivity).injector.getInstance(TeamPickerService::class.java)
        // The turn's words are counted into the teams' game scores once per presenter, which
        // reads fresh teams; the checkboxes only correct these scores afterwards.
        presenter.teamScoreCalculator.calculateTeamsScore(
            presenter.gameInfo.completedWords,
            presenter.teams,
            presenter.currentTeamPosition
        )
    }

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ResultsFragmentBinding.inflate(inflater, container, false)

    override fun initializeView() {
        binding.gameWords.layoutManager = LinearLayoutManager(requireContext())
        gameWordsAdapter = GameWordsAdapter(requireContext())
        binding.gameWords.adapter = gameWordsAdapter
        gameWordsAdapter.initialize(presenter.gameInfo.completedWords, presenter.teams, ::onGameWordStatusChange)
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        binding.teams.adapter = teamsAdapter
        updateTeams()
        binding.continueGame.setOnClickListener { presenter.continueGame() }
        initializeTutorial { presenter.completeGameTutorial() }
    }

    /**
     * Keeps each word's guessedTeamPosition and the teams' game scores in step. A word that is not
     * common can only be credited to the current team. A common word that is checked goes to a
     * team chosen in the picker, and one that is unchecked is taken back from the team it
     * recorded.
     */
    private fun onGameWordStatusChange(gameWord: GameWord, position: Int, isChecked: Boolean) {
        val teams = presenter.teams
        val teamScoreCalculator = presenter.teamScoreCalculator
        if (!gameWord.isCommon) {
            gameWord.guessedTeamPosition = if (isChecked) presenter.currentTeamPosition else null
            // The calculator turns the new check state into the score change, which is applied to
            // the current team only.
            teams[presenter.currentTeamPosition].changeGameScore(
                teamScoreCalculator.calculateOneWordScoreChanging(isChecked)
            )
            updateTeams()
        } else if (isChecked) {
            // Cancelling the picker redraws the row from the unchanged word, which unchecks it.
            teamPickerService.selectTeam(R.string.team_picker_service_choose_guessed_team_title, teams, { team ->
                gameWord.guessedTeamPosition = teams.indexOf(team)
                // The picked team gets the full points for a guessed word. Its index, stored just
                // above, lets a later uncheck remove the same amount from the same team.
                team.changeGameScore(teamScoreCalculator.pointsCountForGuessedWord)
                gameWordsAdapter.updateGameWord(position)
                updateTeams()
            }, { gameWordsAdapter.updateGameWord(position) })
        } else {
            // For a common word credited to team index 2, unchecking subtracts
            // pointsCountForGuessedWord from teams[2] and then clears the index. A later check
            // then opens the picker again.
            teams[gameWord.guessedTeamPosition!!].changeGameScore(-teamScoreCalculator.pointsCountForGuessedWord)
            gameWord.guessedTeamPosition = null
            gameWordsAdapter.updateGameWord(position)
            updateTeams()
        }
    }

    /**
     * The presenter applies the turn's scores on Continue to the teams this list names, so it is
     * rebuilt after every change.
     */
    private fun updateTeams() {
        teamsAdapter.initialize(presenter.sourceDataForTeamsList)
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = ResultsFragment()
    }
}
