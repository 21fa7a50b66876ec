package com.ixvinix.alias.tutorial

import N2.TutorialListener

import androidx.viewbinding.ViewBinding

import com.ixvinix.alias.infrastructure.common.BaseFragment
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView

import m2.BasePresenter

abstract class TutorialFragment<P : BasePresenter, V : ViewBinding> :
  BaseFragment<P, V>(), TutorialListener {

  /**
   * Show, hide and the completion listener all act on whatever this returns, so it should return
   * the same view on every call.
   */
  abstract fun getTutorialView(): GameTutorialView

  override fun showTutorial() {
    getTutorialView().show()
  }

  override fun hideTutorial() {
    getTutorialView().hide()
  }

  override fun initializeTutorial(onComplete: () -> Unit) {
    getTutorialView().setCompleteListener { onComplete.invoke() }
  }

  abstract override val fragmentId: Int

  abstract override fun getFragmentName(): String
}
