/*
 * Binds a navigation cell where the navigate button and the whole row both run the same onClick,
 * so either tap leads to one action.
 */
package com.ixvinix.alias.pages.gamesettings.cells.navigation

import D2.NavigationCellData
import com.ixvinix.alias.databinding.GameSettingsNavigationBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

class NavigationSettingView(
    private val binding: GameSettingsNavigationBinding
) : BaseSettingView<NavigationCellData>(binding.root, binding.title, binding.subtitle) {
    override fun initializeView(cellData: NavigationCellData) {
        super.initializeView(cellData)
        // Listeners are replaced on every bind, so taps always reach the latest cell data.
        binding.navigate.setOnClickListener {
            cellData.onClick.invoke()
        }
        binding.root.setOnClickListener {
            cellData.onClick.invoke()
        }
    }
}
