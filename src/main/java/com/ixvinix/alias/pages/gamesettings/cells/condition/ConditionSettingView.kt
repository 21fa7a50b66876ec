package com.ixvinix.alias.pages.gamesettings.cells.condition

import B2.ConditionCellData
import B2.ConditionSeekBarChangeListener
import com.ixvinix.alias.databinding.GameSettingsConditionBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency

class ConditionSettingView(
    private val binding: GameSettingsConditionBinding
) : BaseSettingView<ConditionCellData>(binding.root, binding.title, binding.subtitle) {

    fun updateCurrentValue(frequency: ConditionFrequency) {
        binding.apply {
            valueIcon.setImageResource(frequency.iconResourceId)
            valueDescription.setText(frequency.descriptionResourceId)
        }
    }

    override fun initializeView(cellData: ConditionCellData) {
        super.initializeView(cellData)
        val frequency = cellData.frequency
        updateCurrentValue(frequency)
        binding.seekBar.apply {
            // Seek bar positions map one-to-one onto ConditionFrequency ordinals, so max is the
            // last index. For example, four frequencies give max 3.
            max = ConditionFrequency.values().size - 1
            progress = frequency.ordinal
            setOnSeekBarChangeListener(ConditionSeekBarChangeListener(this@ConditionSettingView, cellData))
            // Only a flag of 0 changes the enabled state. Any other value leaves the seek bar as
            // it was.
            if (cellData.enabledFlag == 0) {
                isEnabled = false
            }
        }
    }
}
