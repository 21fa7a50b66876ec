/*
 * Base for pages that show a tutorial overlay. Subclasses supply the overlay view. Show, hide and
 * the completion callback are all forwarded to that view.
 */
package com.ixvinix.alias.tutorial

import androidx.viewbinding.ViewBinding

import com.ixvinix.alias.infrastructure.common.BaseFragment
import com.ixvinix.alias.infrastructure.presenter.PagePresenter
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView
import com.ixvinix.alias.pages.tutorial.GameTutorialView as TutorialListener

abstract class TutorialFragment<P : PagePresenter<*>, V : ViewBinding> :
  BaseFragment<P, V>(), TutorialListener {

  abstract fun getTutorialView(): GameTutorialView

  override fun showTutorial() {
    getTutorialView().show()
  }

  override fun hideTutorial() {
    getTutorialView().hide()
  }

  /**
   * The view is asked again here, so getTutorialView must already return its view when this is
   * called.
   */
  fun initializeTutorial(onComplete: () -> Unit) {
    getTutorialView().setCompleteListener { onComplete.invoke() }
  }

  /**
   * Redeclared abstract so that each concrete page must give its own title.
   */
  abstract override fun getFragmentName(): String
}
