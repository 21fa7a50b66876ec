/*
 * Shows the game settings as a vertical list with drawable dividers, built once from the
 * presenter's cell data. The next button goes on to categories, and the back press returns to team
 * formation. The fragment also hosts two tutorial views. The game tutorial is given to the base
 * class through getTutorialView and initializeTutorial. The stealing tutorial appears when
 * showStealingTutorial is called through the GameSettingsView interface.
 */
package com.ixvinix.alias.pages.gamesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GameSettingsFragmentBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

class GameSettingsFragment : TutorialFragment<GameSettingsPresenter, GameSettingsFragmentBinding>(),
    GameSettingsView {

    override val presenterClass = GameSettingsPresenter::class.java

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?) = GameSettingsFragmentBinding.inflate(inflater, container, false)

    override fun getFragmentName(): String = getString(R.string.game_settings_fragment)

    override fun initializeView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.settings.layoutManager = layoutManager
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), layoutManager.orientation)
        // If the drawable can't be loaded, getDrawable returns null and the decoration keeps its
        // default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            ?.let { dividerItemDecoration.setDrawable(it) }
        binding.settings.addItemDecoration(dividerItemDecoration)
        // The adapter is filled here only, with the cell list the presenter returns at view setup.
        binding.settings.adapter = GameSettingsAdapter().apply { initialize(presenter.getSettingsCellData()) }
        binding.next.setOnClickListener { presenter.navigateToCategories() }
        initializeTutorial { presenter.completeGameTutorial() }
        // Completing the stealing tutorial just hides it; unlike the game tutorial, it makes no
        // presenter call.
        binding.stealingTutorial.setCompleteListener { binding.stealingTutorial.hide() }
    }

    /**
     * Only the game tutorial goes to the base class; the stealing tutorial is driven by this
     * fragment alone.
     */
    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun showStealingTutorial() {
        binding.stealingTutorial.show()
    }

    override fun onBackPressed() = presenter.navigateToTeamsFormation()

    companion object {
        @JvmStatic
        fun newInstance() = GameSettingsFragment()
    }
}
