/*
 * Rules page built on BaseFragment. It supplies the presenter type, the title and the view
 * binding, and sends both button clicks and the back press to the presenter, which does the
 * navigation.
 */
package com.ixvinix.alias.pages.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.TutorialFragmentBinding
import com.ixvinix.alias.infrastructure.common.BaseFragment

/**
 * The rules page.
 */
class TutorialFragment : BaseFragment<TutorialPresenter, TutorialFragmentBinding>() {

    override val presenterClass = TutorialPresenter::class.java

    override fun getFragmentName(): String = getString(R.string.TUTORIAL_FRAGMENT_TITLE)

    override fun showActionBar(): Boolean = true

    /**
     * Passing false means the inflated root is not attached to container here.
     */
    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): TutorialFragmentBinding =
        TutorialFragmentBinding.inflate(inflater, container, false)

    override fun initializeView() {
        // Both buttons leave the app's own flow, one to the premium listing and one to a rating
        // dialog.
        binding.buyPremium.setOnClickListener { presenter.navigateToPremiumVersionOnGooglePlay() }
        binding.rateApp.setOnClickListener { presenter.showGooglePlayLinkDialog() }
    }

    override fun onBackPressed() = presenter.navigateToMenu()

    companion object {
        @JvmStatic
        fun newInstance() = TutorialFragment()
    }
}
