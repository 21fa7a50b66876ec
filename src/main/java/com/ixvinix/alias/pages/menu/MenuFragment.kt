/*
 * Main menu screen. Each button click is forwarded to the presenter. When the view is built, the
 * continue button's enabled state and the language icon are read once from the presenter. After a
 * language switch, updateLanguage sets the title, labels and icon again.
 */
package com.ixvinix.alias.pages.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui2.MenuEntranceAnimator
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.MenuFragmentBinding
import com.ixvinix.alias.infrastructure.common.BaseFragment
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor

class MenuFragment : BaseFragment<MenuPresenter, MenuFragmentBinding>(), MenuView {

    override val presenterClass = MenuPresenter::class.java

    /**
     * The title comes from a string resource and is read on each call, so updateLanguage can set
     * the activity title again from here.
     */
    override fun getFragmentName(): String = getString(R.string.title_menu)

    override val statusBarColorId
        get() = R.color.gamesettings_button

    override fun initializeBinding(inflater: LayoutInflater, container: ViewGroup?): MenuFragmentBinding {
        // attachToRoot is false, so the inflated view is returned unattached; the container only
        // supplies layout params.
        return MenuFragmentBinding.inflate(inflater, container, false)
    }

    override fun initializeView() {
        binding.newGame.setOnClickListener { presenter.startNewGame() }
        binding.continueGame.setOnClickListener { presenter.continueGame() }
        // This is read once at setup; nothing in this class updates it later.
        binding.continueGame.isEnabled = presenter.isContinueButtonEnabled()
        binding.tutorial.setOnClickListener { presenter.showTutorial() }
        binding.languageSwitcher.setOnClickListener { presenter.switchLanguage() }
        // The first icon comes from the stored game language. updateLanguage later replaces it
        // with the icon of the descriptor it is given.
        binding.languageSwitcher.setImageResource(presenter.preferencesStorage.gameLanguage.iconResourceId)
        binding.logo.setOnClickListener(MenuEntranceAnimator(this))
    }

    /**
     * Each label is set again from its resource id, so its text is looked up afresh after the
     * language changes.
     */
    override fun updateLanguage(languageDescriptor: LanguageDescriptor) {
        requireActivity().title = getFragmentName()
        binding.newGame.setText(R.string.layout_menu_new_game)
        binding.continueGame.setText(R.string.layout_menu_continue_game)
        binding.tutorial.setText(R.string.layout_menu_tutorial)
        binding.languageSwitcher.setImageResource(languageDescriptor.iconResourceId)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MenuFragment()
    }
}
