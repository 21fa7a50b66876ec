package com.ixvinix.alias.pages.gamesettings.condition.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.ConditionSettingsBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

class SelteRelFragment : TutorialFragment<SelteRelPresenter, ConditionSettingsBinding>(), SelteRelView {

    override val presenterClass = SelteRelPresenter::class.java

    override fun getFragmentName(): String = getString(R.string.title_condition_settings)

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): ConditionSettingsBinding {
        // attachToRoot is false, so the view comes back unattached and the container only supplies
        // its layout params.
        return ConditionSettingsBinding.bind(
            inflater.inflate(
                R.layout.condition_settings,
                container,
                false
            )
        )
    }

    override fun initializeView() {
        // A RecyclerView with no layout manager lays out no items, so this is set before the
        // adapter.
        binding.conditions.layoutManager = LinearLayoutManager(requireContext())
        initializeTutorial { presenter.completeGameTutorial() }
    }

    override fun onBackPressed() = presenter.navigateToGameSettings()

    companion object {
        @JvmStatic
        fun newInstance() = SelteRelFragment()
    }
}
