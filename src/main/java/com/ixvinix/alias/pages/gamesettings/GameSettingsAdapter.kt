/*
 * Renders a mixed list of setting cells, choosing one of four layouts from the runtime class of
 * each SettingCellData. getItemViewType maps the data class to a view-type constant.
 * onCreateViewHolder inflates the matching binding and wraps it in the matching BaseSettingView
 * subclass, and onBindViewHolder casts the holder back and hands it the data. These three mappings
 * must stay in step: a new cell class needs a branch in each, or it throws
 * IllegalArgumentException. initialize replaces the whole list and must precede layout, while
 * updateGameSetting redraws one row after its data has changed in place.
 */
package com.ixvinix.alias.pages.gamesettings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.databinding.GameSettingsConditionBinding
import com.ixvinix.alias.databinding.GameSettingsRadioImagePickerBinding
import com.ixvinix.alias.databinding.GameSettingsSeekBarBinding
import com.ixvinix.alias.databinding.GameSettingsToggleButtonBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView
import com.ixvinix.alias.pages.gamesettings.cells.base.SettingCellData
import com.ixvinix.alias.pages.gamesettings.cells.condition.ConditionSettingCellData
import com.ixvinix.alias.pages.gamesettings.cells.condition.ConditionSettingView
import com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker.RadioImagePickerSettingCellData
import com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker.RadioImagePickerSettingView
import com.ixvinix.alias.pages.gamesettings.cells.seekbar.SeekBarSettingCellData
import com.ixvinix.alias.pages.gamesettings.cells.seekbar.SeekBarSettingView
import com.ixvinix.alias.pages.gamesettings.cells.togglebutton.ToggleButtonSettingCellData
import com.ixvinix.alias.pages.gamesettings.cells.togglebutton.ToggleButtonSettingView

class GameSettingsAdapter : RecyclerView.Adapter<BaseSettingView<*>>() {
    /**
     * Held by reference, so a caller can change an entry and then call updateGameSetting with its
     * position.
     */
    private lateinit var gameSettings: List<SettingCellData>

    override fun getItemCount(): Int = gameSettings.size

    override fun getItemViewType(position: Int): Int {
        // The first matching branch wins, so order matters only if one data class extends another.
        return when (gameSettings[position]) {
            is ToggleButtonSettingCellData -> TOGGLE_BUTTON_VIEW_TYPE
            is SeekBarSettingCellData -> SEEK_BAR_VIEW_TYPE
            is RadioImagePickerSettingCellData<*> -> RADIO_IMAGE_PICKER_VIEW_TYPE
            is ConditionSettingCellData -> CONDITION_VIEW_TYPE
            else -> throw IllegalArgumentException("Illegal game settings type")
        }
    }

    fun initialize(gameSettings: List<SettingCellData>) {
        this.gameSettings = gameSettings
        notifyDataSetChanged()
    }

    fun updateGameSetting(position: Int) {
        // Makes RecyclerView rebind that row, passing the cell its current data; the position must
        // lie within the list.
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: BaseSettingView<*>, position: Int) {
        // Each holder cast holds because RecyclerView creates a row's holder from getItemViewType
        // for the same data, and that maps each data class to the holder built for it.
        when (val setting = gameSettings[position]) {
            is ToggleButtonSettingCellData -> (holder as ToggleButtonSettingView).initializeView(setting)
            is SeekBarSettingCellData -> (holder as SeekBarSettingView).initializeView(setting)
            is RadioImagePickerSettingCellData<*> -> {
                // Generic element types are erased at runtime, so this cast checks only the class,
                // and the suppression silences the unchecked warning.
                @Suppress("UNCHECKED_CAST")
                (holder as RadioImagePickerSettingView).initializeView(setting as RadioImagePickerSettingCellData<Any?>)
            }
            is ConditionSettingCellData -> (holder as ConditionSettingView).initializeView(setting)
            else -> throw IllegalArgumentException("Illegal game settings type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSettingView<*> {
        // A single inflater from the parent's context serves every branch.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TOGGLE_BUTTON_VIEW_TYPE -> {
                val binding = GameSettingsToggleButtonBinding.inflate(inflater, parent, false)
                ToggleButtonSettingView(binding)
            }
            SEEK_BAR_VIEW_TYPE -> {
                val binding = GameSettingsSeekBarBinding.inflate(inflater, parent, false)
                SeekBarSettingView(binding)
            }
            RADIO_IMAGE_PICKER_VIEW_TYPE -> {
                val binding = GameSettingsRadioImagePickerBinding.inflate(inflater, parent, false)
                RadioImagePickerSettingView(binding)
            }
            CONDITION_VIEW_TYPE -> {
                val binding = GameSettingsConditionBinding.inflate(inflater, parent, false)
                ConditionSettingView(binding)
            }
            else -> throw IllegalArgumentException("Illegal game settings view type")
        }
    }

    /**
     * The values must stay distinct, because RecyclerView pools and reuses holders by view type.
     */
    companion object {
        private const val TOGGLE_BUTTON_VIEW_TYPE = 0
        private const val SEEK_BAR_VIEW_TYPE = 1
        private const val RADIO_IMAGE_PICKER_VIEW_TYPE = 2
        private const val CONDITION_VIEW_TYPE = 3
    }
}
