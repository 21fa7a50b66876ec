package com.ixvinix.alias.pages.gamesettings.condition.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import app.selterel.ConditionListAdapter
import app.selterel.SelteRelPresenter
import app.ui3.PresenterFragment
import databinding.ConditionSettingsBinding
import tutorial.GameSettingsContract

class SelteRelFragment :
    PresenterFragment<SelteRelPresenter, ConditionSettingsBinding>(),
    GameSettingsContract {

    override val layoutId: Int = R.id.selteRelFragment

    override val title
        get() = getString(R.string.title_condition_settings)

    override val gameTutorialView
        get() = binding.gameTutorial

    /**
     * Must be assigned before onViewBound runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selteRelAdapter: ConditionListAdapter

    override val isTutorialEnabled: Boolean
        get() = true

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ConditionSettingsBinding {
        // attachToRoot is false, so the view comes back unattached and viewGroup only supplies its
        // layout params.
        return ConditionSettingsBinding.bind(
            inflater.inflate(
                R.layout.condition_settings,
                viewGroup,
                false
            )
        )
    }

    override fun onViewBound() {
        // A RecyclerView with no layout manager lays out no items, so this is set before the
        // adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = selteRelAdapter
    }
}
