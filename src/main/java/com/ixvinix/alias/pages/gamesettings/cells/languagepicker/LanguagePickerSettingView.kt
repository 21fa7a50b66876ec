/*
 * Binds a language picker cell that cycles through LanguageDescriptor constants with previous and
 * next buttons, wrapping at both ends. selectedItem holds the current choice between clicks: each
 * bind resets it from the cell data, and each step updates it, redraws through showLanguage, then
 * reports it via onLanguageSelected. Tapping the row runs onClick instead.
 */
package com.ixvinix.alias.pages.gamesettings.cells.languagepicker

import C2.LanguagePickerCellData
import com.ixvinix.alias.databinding.GameSettingsLanguagePickerBinding
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

class LanguagePickerSettingView(
    private val binding: GameSettingsLanguagePickerBinding
) : BaseSettingView<LanguagePickerCellData>(binding.root, binding.title, binding.subtitle) {

    /**
     * Assigned in initializeView before showLanguage or any click listener reads it.
     */
    private lateinit var selectedItem: LanguageDescriptor
    
    override fun initializeView(cellData: LanguagePickerCellData) {
        super.initializeView(cellData)
        selectedItem = cellData.selectedLanguage
        showLanguage()
        binding.previous.setOnClickListener {
            val values = LanguageDescriptor.values()
            // Wraps backwards: with three constants, ordinal 0 goes to index 2, otherwise one step
            // back.
            selectedItem = values[
                    if (selectedItem.ordinal <= 0) values.size - 1 else selectedItem.ordinal - 1
            ]
            showLanguage()
            cellData.onLanguageSelected(selectedItem)
        }
        binding.next.setOnClickListener {
            val values = LanguageDescriptor.values()
            // Modulo wraps forwards: with three constants, ordinal 2 gives (2 + 1) % 3 = 0.
            selectedItem = values[(selectedItem.ordinal + 1) % values.size]
            showLanguage()
            cellData.onLanguageSelected(selectedItem)
        }
        binding.root.setOnClickListener {
            cellData.onClick.invoke()
        }
    }

    private fun showLanguage() {
        binding.activeLanguageIcon.setImageResource(selectedItem.iconResourceId)
        binding.activeLanguageName.setText(selectedItem.title)
    }
}
