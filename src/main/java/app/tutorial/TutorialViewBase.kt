/*
 * Abstract tutorial fragment that inflates its layout through SessionData and reports its
 * FragmentConfig values: a title from string resources and the categories-screen flag set to true.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SessionData
import app.screen.FragmentConfig
import com.ixvinix.alias.R

abstract class TutorialViewBase : HiltFragmentBase<TutorialPresenter, SessionData>(), FragmentConfig {
    override val layoutResId: Int
        get() = R.id.tutorialFragment
    override val isCategoriesScreen: Boolean
        get() = true
    /**
     * getString needs an attached fragment, so read title only while attached.
     */
    override val title: String
        get() = getString(R.string.tutorial_title)
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SessionData {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return SessionData.inflate(inflater, container, false)
    }
}
