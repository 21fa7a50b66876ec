package com.ixvinix.alias.pages.gamesettings.cells.seekbar

import android.widget.SeekBar
import com.ixvinix.alias.databinding.GameSettingsSeekBarBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

class SeekBarSettingView(
    val binding: GameSettingsSeekBarBinding
) : BaseSettingView<SeekBarSettingCellData>(binding.root, binding.title, binding.subtitle) {

    override fun initializeView(cellData: SeekBarSettingCellData) {
        super.initializeView(cellData)
        val resources = itemView.resources
        val min = resources.getInteger(cellData.minValueResourceId)
        val max = resources.getInteger(cellData.maxValueResourceId)
        // The cell data has no step, so every value between min and max can be picked.
        val step = STEP
        val value = cellData.value
        binding.run {
            // Shows the raw value even when it falls between steps.
            currentValue.text = value.toString()
            // Progress counts steps from min. With min 10, max 60 and step 5, max is 10 and a
            // value of 25 gives progress 3. Step must be non-zero.
            // The old listener is dropped first, so setting max and progress reports nothing.
            seekBar.setOnSeekBarChangeListener(null)
            seekBar.max = (max - min) / step
            seekBar.progress = (value - min) / step
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val newValue = min + progress * step
                    currentValue.text = newValue.toString()
                    cellData.onSeekBarValueChangedAction.apply(newValue)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }

    companion object {
        private const val STEP = 1
    }
}
