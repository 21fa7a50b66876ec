package com.ixvinix.alias.pages.gamesettings.cells.togglebutton

import android.view.View
import com.ixvinix.alias.databinding.GameSettingsToggleButtonBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

/**
 * Binds a toggle row whose checked state and optional details action are forwarded to the cell
 * data's callbacks.
 */
class ToggleButtonSettingView(
    private val binding: GameSettingsToggleButtonBinding
) : BaseSettingView<ToggleButtonSettingCellData>(binding.root, binding.title, binding.subtitle) {

    override fun initializeView(cellData: ToggleButtonSettingCellData) {
        super.initializeView(cellData)

        with(binding) {
            // A tap anywhere on the row flips the toggle, which then reports through the
            // checked-change listener below.
            binding.root.setOnClickListener { toggle.toggle() }
            // The old listener is dropped before the state is set, so neither a recycled row's
            // listener nor the new one reports the initial value.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = cellData.isEnabled
            toggle.setOnCheckedChangeListener { _, isChecked -> cellData.onToggleButtonValueChanged.apply(isChecked) }
            // Without a details callback, details stays hidden, also on a recycled row.
            details.visibility = View.GONE
            cellData.onDetailsClickedAction?.let { onDetailsClick ->
                details.visibility = View.VISIBLE
                details.setOnClickListener { onDetailsClick.apply() }
            }
        }
    }
}
