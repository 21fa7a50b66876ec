package com.ixvinix.alias.pages.gamesettings.cells.togglebutton

import G2.ToggleButtonCellData
import android.view.View
import com.ixvinix.alias.databinding.GameSettingsToggleButtonBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

/**
 * Binds a toggle row whose checked state and optional details action are forwarded to the cell
 * data's callbacks.
 */
class ToggleButtonSettingView(
    private val binding: GameSettingsToggleButtonBinding
) : BaseSettingView<ToggleButtonCellData>(binding.root, binding.title, binding.subtitle) {

    override fun initializeView(cellData: ToggleButtonCellData) {
        super.initializeView(cellData)

        with(binding) {
            // A tap anywhere on the row flips the toggle, which then reports through the
            // checked-change listener below.
            binding.root.setOnClickListener { toggle.toggle() }
            // The state is set before this listener is attached, so the initial value is not
            // reported through it.
            toggle.isChecked = cellData.checked
            toggle.setOnCheckedChangeListener { _, isChecked -> cellData.onCheckedChange.invoke(isChecked) }
            // Without a details callback, details keeps the visibility from its layout.
            cellData.onDetailsClick?.let { onDetailsClick ->
                details.visibility = View.VISIBLE
                details.setOnClickListener { onDetailsClick.invoke() }
            }
        }
    }
}
