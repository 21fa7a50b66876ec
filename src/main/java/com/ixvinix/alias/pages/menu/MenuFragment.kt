package com.ixvinix.alias.pages.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvinix.alias.R
import databinding.MenuBinding
import fragmentconfig.FragmentConfig
import app.ui2.GamePresenter
import mainmenu.MenuBaseFragment
import app.ui2.MenuEntranceAnimator

class MenuFragment : MenuBaseFragment<GamePresenter, MenuBinding>(), FragmentConfig {

    override val layoutId: Int = R.id.menuFragment

    override val title
        get() = getString(R.string.title_menu)

    override val statusBarColorRes
        get() = R.color.gamesettings_button

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): MenuBinding {
        // attachToRoot is false, so the inflated view is returned unattached; viewGroup only
        // supplies layout params.
        return MenuBinding.bind(inflater.inflate(R.layout.menu, viewGroup, false))
    }

    override fun onViewBound() {
        // The animator receives this fragment, so it keeps a reference to it while the listener
        // stays set.
        binding.button1.setOnClickListener(MenuEntranceAnimator(this))
    }
}
