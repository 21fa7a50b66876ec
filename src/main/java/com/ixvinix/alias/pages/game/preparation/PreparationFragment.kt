/*
 * Shows the page before a team's turn: the list of teams, the round and game titles, the team
 * about to play and the score needed to win. All of these are read from PreparationPresenter once,
 * when the view is initialized. The start button and the back press hand navigation to the
 * presenter. The tutorial shown in conditionTutorial reports its completion back to the presenter.
 * showConditionInfo, part of PreparationView, reveals the condition panel and sets its details
 * text.
 */
package com.ixvinix.alias.pages.game.preparation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.PreparationFragmentBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

/**
 * The page before a team's turn.
 */
class PreparationFragment : TutorialFragment<PreparationPresenter, PreparationFragmentBinding>(), PreparationView {

    override val presenterClass = PreparationPresenter::class.java

    override fun getFragmentName(): String = getString(R.string.preparation_fragment)

    override val statusBarColorId: Int
        get() = R.color.colorPreparation

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): PreparationFragmentBinding {
        return PreparationFragmentBinding.inflate(inflater, container, false)
    }

    override fun initializeView() {
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        binding.teams.adapter = TeamsAdapter().apply { initialize(presenter.teams) }
        // roundForShow and gameForShow fill the format arguments of the title and subtitle
        // strings.
        binding.preparationTitle.text = getString(R.string.preparation_round_title, presenter.roundInfo.roundForShow)
        binding.preparationSubtitle.text = getString(R.string.preparation_game_subtitle, presenter.roundInfo.gameForShow)
        binding.currentTeam.text = presenter.currentTeam.name
        binding.scoreForVictory.text = getString(R.string.preparation_score_for_victory, presenter.scoreForVictory)
        binding.startGame.setOnClickListener { presenter.navigateToPlay() }
        // The lambda is the callback given for the condition tutorial; it forwards to the
        // presenter.
        initializeTutorial { presenter.completeConditionTutorial() }
    }

    override fun getTutorialView(): GameTutorialView = binding.conditionTutorial

    override fun showConditionInfo() {
        binding.conditionInfo.visibility = View.VISIBLE
        binding.details.setText(R.string.preparation_condition_details)
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = PreparationFragment()
    }
}
