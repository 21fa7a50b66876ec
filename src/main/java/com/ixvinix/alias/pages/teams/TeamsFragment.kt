package com.ixvinix.alias.pages.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.TeamsFragmentBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

class TeamsFragment : TutorialFragment<TeamsPresenter, TeamsFragmentBinding>(), TeamsView {

    override val presenterClass = TeamsPresenter::class.java

    override fun getFragmentName(): String = getString(R.string.title_teams)

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): TeamsFragmentBinding {
        // attachToRoot is false: the view is returned unattached, and the container only supplies
        // layout params.
        return TeamsFragmentBinding.inflate(inflater, container, false)
    }

    override fun initializeView() {
        // Each bind creates a new manager, since one LinearLayoutManager cannot serve two
        // RecyclerViews.
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        initializeTutorial { presenter.completeGameTutorial() }
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = TeamsFragment()
    }
}
