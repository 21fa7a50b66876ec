package com.ixvinix.alias.pages.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import categories.CategoriesAdapter
import categories.CategoriesPresenter
import categories.HiltCategoriesFragment
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import databinding.CategoriesBinding
import javax.inject.Inject
import tutorial.GameSettingsContract

class CategoriesFragment :
    HiltCategoriesFragment<CategoriesPresenter, CategoriesBinding>(),
    GameSettingsContract {

    override val containerId = R.id.categoriesFragment

    /**
     * Injected field; it must be set before setupRecyclerView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var categoriesAdapter: CategoriesAdapter

    /**
     * attachToParent is false so the view is not added to parent here; the host attaches the
     * returned view.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        CategoriesBinding.inflate(inflater, parent, false)

    override fun getTitle(): String = getString(R.string.categories_title)

    override fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier makes explicit that the adapter comes from the fragment, not the
            // RecyclerView receiver.
            adapter = this@CategoriesFragment.categoriesAdapter
        }
    }

    override fun getGameTutorial(): GameTutorialView = binding.gameTutorial
}
