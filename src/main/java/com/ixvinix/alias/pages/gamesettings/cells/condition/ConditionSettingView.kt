/*
 * Binds a condition-frequency setting cell: a seek bar whose positions map to ConditionFrequency
 * constants by ordinal, with an icon and description showing the current constant. initializeView
 * shows the stored frequency, wires the details button, sets the bar's range and position, then
 * attaches a listener that redraws the display and reports each new frequency. The bar is enabled
 * only while activeConditionsCount is non-zero.
 */
package com.ixvinix.alias.pages.gamesettings.cells.condition

import android.widget.SeekBar
import com.ixvinix.alias.databinding.GameSettingsConditionBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency

class ConditionSettingView(
    private val binding: GameSettingsConditionBinding
) : BaseSettingView<ConditionSettingCellData>(binding.root, binding.title, binding.subtitle) {

    /**
     * Used both when binding and on every progress change, so the icon and text always match the
     * bar position.
     */
    fun updateCurrentValue(frequency: ConditionFrequency) {
        binding.apply {
            valueIcon.setImageResource(frequency.iconResourceId)
            valueDescription.setText(frequency.descriptionResourceId)
        }
    }

    override fun initializeView(cellData: ConditionSettingCellData) {
        super.initializeView(cellData)
        val frequency = cellData.frequency
        updateCurrentValue(frequency)
        binding.details.setOnClickListener { cellData.onDetailsClickedAction.apply() }
        binding.seekBar.apply {
            // Clearing first keeps setting max and progress from notifying a listener left by an
            // earlier initializeView call.
            setOnSeekBarChangeListener(null)
            // One position per constant: with three constants, progress runs 0..2.
            max = ConditionFrequency.values().size - 1
            progress = frequency.ordinal
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress stays within 0..max, so the index is always valid. fromUser is
                    // ignored, so any progress change is reported.
                    val newFrequency = ConditionFrequency.values()[progress]
                    updateCurrentValue(newFrequency)
                    cellData.onFrequencyChangedAction.apply(newFrequency)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // With no active condition the frequency stays off: the seek bar cannot move.
            isEnabled = cellData.activeConditionsCount != 0
        }
    }
}
