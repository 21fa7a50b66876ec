package com.ixvinix.alias.pages.gamesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import databinding.GameSettingsBinding
import gamesettings.GameSettingsBaseFragment
import gamesettings.GameSettingsPresenter
import app.ui4.SettingsAdapter
import tutorial.GameSettingsContract

class GameSettingsFragment : GameSettingsBaseFragment<GameSettingsPresenter, GameSettingsBinding>(),
    GameSettingsContract {

    /**
     * Must be assigned before setupRecyclerView runs, or reading it throws.
     */
    lateinit var gameSettingsAdapter: SettingsAdapter

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding = GameSettingsBinding.inflate(inflater, parent, false)

    override val containerId: Int get() = 2131362109
    override val title: String get() = getString(2131951842)

    override fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        // The divider follows the layout manager's orientation, which is vertical by default.
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), layoutManager.orientation)
        // setDrawable rejects null, so a failed lookup keeps the decoration's default divider
        // instead.
        ContextCompat.getDrawable(requireContext(), 2131230952)
            ?.let { dividerItemDecoration.setDrawable(it) }
        binding!!.recyclerView.addItemDecoration(dividerItemDecoration)
        binding!!.recyclerView.adapter = gameSettingsAdapter
    }

    /**
     * The !! throws if read while no binding exists.
     */
    override val gameTutorial: GameTutorialView
        get() = binding!!.gameTutorial

    /**
     * Back navigation is always allowed from this screen.
     */
    override val isBackEnabled: Boolean
        get() = true
}
