package com.ixvinix.alias.pages.game.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.ResultsFragmentBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

class ResultsFragment : TutorialFragment<ResultsPresenter, ResultsFragmentBinding>(), ResultsView {

    override val presenterClass = ResultsPresenter::class.java

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun getFragmentName(): String = getString(R.string.results_fragment)

    override val statusBarColorId: Int
        get() = R.color.colorPreparation

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ResultsFragmentBinding.inflate(inflater, container, false)

    override fun initializeView() {
        binding.gameWords.layoutManager = LinearLayoutManager(requireContext())
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        binding.continueGame.setOnClickListener { presenter.continueGame() }
        initializeTutorial { presenter.completeGameTutorial() }
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = ResultsFragment()
    }
}
