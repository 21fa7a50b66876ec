package com.ixvinix.alias.pages.gamesettings.cells.seekbar

import F2.SeekBarCellData
import F2.SeekBarChangeListener
import com.ixvinix.alias.databinding.GameSettingsSeekBarBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

class SeekBarSettingView(
    val binding: GameSettingsSeekBarBinding
) : BaseSettingView<SeekBarCellData>(binding.root, binding.title, binding.subtitle) {

    override fun initializeView(cellData: SeekBarCellData) {
        super.initializeView(cellData)
        val resources = itemView.resources
        val min = resources.getInteger(cellData.minResId)
        val max = resources.getInteger(cellData.maxResId)
        val step = resources.getInteger(cellData.stepResId)
        val value = cellData.value
        binding.run {
            // Shows the raw value even when it falls between steps.
            currentValue.text = value.toString()
            // Progress counts steps from min. With min 10, max 60 and step 5, max is 10 and a
            // value of 25 gives progress 3. Step must be non-zero.
            seekBar.max = (max - min) / step
            seekBar.progress = (value - min) / step
            seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(step, min, this@SeekBarSettingView, cellData))
        }
    }
}
