/*
 * Shows the presenter's composed categories as a vertical list and, on a tap, passes the chosen
 * category to the presenter's preparation command, which runs only when the command accepts that
 * category. The tutorial overlay is wired after the list, and the back button returns to game
 * settings.
 */
package com.ixvinix.alias.pages.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.CategoriesFragmentBinding
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.tutorial.TutorialFragment

class CategoriesFragment : TutorialFragment<CategoriesPresenter, CategoriesFragmentBinding>(), CategoriesView {

    override val presenterClass = CategoriesPresenter::class.java

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CategoriesFragmentBinding.inflate(inflater, container, false)

    override fun getFragmentName(): String = getString(R.string.categories_title)

    override fun initializeView() {
        binding.categories.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CategoriesAdapter(requireContext()).apply {
                // The list content is composed once, when the view is initialized.
                initialize(presenter.composeCategories()) { category ->
                    val navigateToPreparation = presenter.navigateToPreparation
                    // A category the command refuses is ignored, so the tap does nothing.
                    if (navigateToPreparation.canExecute(category)) {
                        navigateToPreparation.execute(category)
                    }
                }
            }
        }
        initializeTutorial { presenter.completeGameTutorial() }
    }

    override fun getTutorialView(): GameTutorialView = binding.gameTutorial

    override fun onBackPressed() = presenter.navigateToGameSettings()

    companion object {
        @JvmStatic
        fun newInstance() = CategoriesFragment()
    }
}
