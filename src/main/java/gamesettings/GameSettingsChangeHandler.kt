/*
 * Routes one value change from a settings cell into the presenter's GameSettings field chosen by
 * the integer type. The argument is cast to that field's type, so a value of another type throws
 * ClassCastException. Type 4 instead reads the language picker's result from a SavedStateHandle
 * and refreshes the language row.
 */
package gamesettings

import androidx.lifecycle.SavedStateHandle
import com.ixvinix.alias.infrastructure.dialog.languagepicker.LanguagePickerDialogResult
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency

class GameSettingsChangeHandler(
    private val presenter: GameSettingsPresenter,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any type above 6 falls through to the sound switch; the presenter uses 7 for it.
        when (type) {
            0 -> presenter.gameSettings.isLastWordCommon = it as Boolean
            1 -> presenter.gameSettings.conditionFrequency = it as ConditionFrequency
            2 -> presenter.gameSettings.languageDescriptor = it as LanguageDescriptor
            3 -> presenter.gameSettings.isMissedWordPenaltyEnabled = it as Boolean
            4 -> {
                val savedStateHandle = it as SavedStateHandle
                val result =
                    savedStateHandle.get<LanguagePickerDialogResult>("LanguagePickerDialog.result")

                if (result != null) {
                    // Removing the result consumes it, so a later observation of the same handle
                    // does not apply it again.
                    savedStateHandle.remove<LanguagePickerDialogResult>("LanguagePickerDialog.result")
                    if (presenter.gameSettings.languageDescriptor != result.language) {
                        presenter.gameSettings.languageDescriptor = result.language
                        // Replaces the language cell at selectedIndex, which buildCells set to
                        // that cell's position, and redraws only that row.
                        presenter.gameSettingsCellData[presenter.selectedIndex] = presenter.createLanguageCell()
                        (presenter.view as GameSettingsFragment).gameSettingsAdapter.notifyItemChanged(
                            presenter.selectedIndex
                        )
                    }
                }
            }

            5 -> presenter.gameSettings.gameDuration = it as Int
            6 -> presenter.gameSettings.scoreForVictory = it as Int
            else -> presenter.gameSettings.isSoundEnabled = it as Boolean
        }
    }
}
