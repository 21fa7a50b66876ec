/*
 * Runs one of three navigation actions for the game settings screen, chosen by the integer type
 * given at construction, and is passed around as a no-argument callback. Type 0 and the fallback
 * branch both first write the presenter's current game settings to shared preferences as JSON
 * under PKEY_GAME_SETTINGS, so the next screen reads the edited values. Type 1 only opens the
 * language picker.
 */
package gamesettings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment

class GameSettingsActionHandler(
    private val presenter: GameSettingsPresenter,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // The presenter builds this with 0 for the conditions cell, 1 for the language cell and 2
        // for the save button; any value other than 0 or 1 takes the save branch.
        when (type) {
            0 -> {
                val settings = presenter.gameSettings
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so navigation goes ahead without waiting for the write.
                presenter.preferencesStorage.prefs.edit().putString(
                    PKEY_GAME_SETTINGS,
                    presenter.preferencesStorage.gson.toJson(settings)
                ).apply()

                (presenter.view as GameSettingsFragment).navigate(
                    ActionOnlyNavDirections(R.id.action_gameSettingsFragment_to_conditionsFragment)
                )
            }

            // Opens the picker with a null dialog context; the chosen language comes back through
            // the saved-state result that change handler type 4 reads.
            1 -> {
                (presenter.view as GameSettingsFragment).navigate(
                    LanguagePickerNavAction(R.string.title_language_picker_dialog, null)
                )
            }

            else -> {
                val settings = presenter.gameSettings
                presenter.preferencesStorage.prefs.edit().putString(
                    PKEY_GAME_SETTINGS,
                    presenter.preferencesStorage.gson.toJson(settings)
                ).apply()
                val analyticManager = presenter.analyticManager
                val bundle = Bundle()
                // Every analytics value is a string, and numbers get a unit suffix: a
                // scoreForVictory of 50 is logged as "50 points".
                bundle.putString("score_for_victory", "${settings.scoreForVictory} points")
                bundle.putString("game_duration", "${settings.gameDuration} seconds")
                bundle.putString(
                    "is_missed_word_penalty_enabled", settings.isMissedWordPenaltyEnabled.toString()
                )
                bundle.putString("is_common_last_word_enabled", settings.isLastWordCommon.toString())
                bundle.putString("condition_frequency", settings.conditionFrequency.toString())
                bundle.putString("language_descriptor", settings.languageDescriptor.toString())
                bundle.putString("sound_enabled", settings.isSoundEnabled.toString())

                // Logs after the save and before navigating to the game container activity.
                analyticManager.analytics.logEvent(bundle, "set_up_game")
                (presenter.view as GameSettingsFragment).navigate(
                    ActionOnlyNavDirections(R.id.gameContainerActivity)
                )
            }
        }
    }
}
