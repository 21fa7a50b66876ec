package com.ixvinix.alias.pages.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import databinding.TeamsBinding
import teamlist.HiltBaseFragment
import teamlist.TeamsAdapter
import app.teams.ui.TeamsPresenter
import tutorial.GameSettingsContract

class TeamsFragment : HiltBaseFragment<TeamsPresenter, TeamsBinding>(), GameSettingsContract {

    override val layoutId: Int = R.id.teamsFragment

    override val title
        get() = getString(R.string.title_teams)

    override val gameTutorialView: GameTutorialView
        get() = binding.gameTutorial

    override val isTutorialEnabled: Boolean
        get() = true

    /**
     * Has to be set before onViewBound; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teamsAdapter: TeamsAdapter

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): TeamsBinding {
        // attachToRoot is false: the view is returned unattached, and viewGroup only supplies
        // layout params.
        return TeamsBinding.bind(inflater.inflate(R.layout.teams, viewGroup, false))
    }

    override fun onViewBound() {
        // Each bind creates a new manager, since one LinearLayoutManager cannot serve two
        // RecyclerViews.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = teamsAdapter
    }
}
