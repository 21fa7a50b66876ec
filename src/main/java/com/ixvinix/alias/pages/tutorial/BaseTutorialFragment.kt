package com.ixvinix.alias.pages.tutorial

import L2.TutorialContract
import L2.TutorialPresenter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.TutorialFragmentBinding

abstract class BaseTutorialFragment
    : Hilt_BaseTutorialFragment<TutorialPresenter, TutorialFragmentBinding>(),
    TutorialContract {

    override val fragmentId: Int = R.id.TUTORIAL_VIEW_ID

    override fun getFragmentName(): String = getString(R.string.TUTORIAL_FRAGMENT_TITLE)

    override fun showActionBar(): Boolean = true

    // The fragment manager attaches the returned view itself, so the layout must not be attached
    // to the container here.
    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): TutorialFragmentBinding =
        TutorialFragmentBinding.inflate(inflater, container, false)

    override fun initializeBuyPremium(onClick: () -> Unit) {
        // Setting a listener replaces any earlier one, so only the latest onClick runs.
        binding.buyPremium.setOnClickListener { onClick() }
    }

    override fun initializeRateApp(onClick: () -> Unit) {
        binding.rateApp.setOnClickListener { onClick() }
    }
}
