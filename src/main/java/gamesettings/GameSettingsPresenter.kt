/*
 * Presenter for the game settings screen: it holds the GameSettings object loaded from preferences
 * and, in buildCells, turns each field into a cell whose change handler writes back into that same
 * object. Edits therefore stay in memory until a save branch of GameSettingsActionHandler
 * serializes the object to preferences. buildCells also records the language cell's position,
 * gives the list to the fragment's adapter, wires the save button and starts observing the
 * language picker result. The fragment's binding must be non-null when buildCells runs, or
 * binding!! throws.
 */
package gamesettings

import analytics.AnalyticManager
import android.content.Context
import base.BasePresenter
import cell.GameSettingsCell
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.gamesettings.GameSettings
import com.ixvinix.alias.pages.gamesettings.GameSettingsFragment
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency
import conditiongroup.ConditionGroup
import conditionscell.ConditionsCell
import frequencycell.ConditionFrequencyCell
import languagecell.LanguageCell
import numbercell.NumberCell
import app.alias.storage.AliasPreferences
import switchcell.SwitchCell

/**
 * Shared preferences key under which the action handler stores the settings JSON.
 */
const val PKEY_GAME_SETTINGS = "com.ixvinix.alias.gameSettings"

class GameSettingsPresenter(
    analyticManager: AnalyticManager,
    gameSettingsView: GameSettingsFragment,
    preferencesStorage: AliasPreferences,
    private val context: Context
) : BasePresenter(
    analyticManager,
    gameSettingsView,
    preferencesStorage
) {
    /**
     * Read once at construction; every change handler mutates this instance, and the action
     * handler serializes it.
     */
    val gameSettings: GameSettings = preferencesStorage.gameSettings
    /**
     * Assigned in buildCells; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gameSettingsCellData: ArrayList<GameSettingsCell>
    /**
     * Position of the language cell in gameSettingsCellData; change handler type 4 replaces that
     * slot.
     */
    var selectedIndex = 0

    override fun buildCells() {
        super.buildCells()
        // Created before the list so indexOf can locate this cell once the list is built.
        val languageCell = createLanguageCell()

        gameSettingsCellData = arrayListOf(
            NumberCell(
                context.getString(R.string.title_game_settings_score_for_victory),
                context.getString(R.string.desc_game_settings_score_for_victory),
                2131427363,
                2131427362,
                2131427364,
                gameSettings.scoreForVictory,
                GameSettingsChangeHandler(
                    this,
                    6
                )
            ),
            NumberCell(
                context.getString(R.string.title_game_settings_game_duration),
                context.getString(R.string.desc_game_settings_game_duration),
                2131427360,
                2131427359,
                2131427361,
                gameSettings.gameDuration,
                GameSettingsChangeHandler(
                    this,
                    5
                )
            ),
            SwitchCell(
                context.getString(R.string.title_game_settings_missed_word_penalty),
                context.getString(R.string.desc_game_settings_missed_word_penalty),
                gameSettings.isMissedWordPenaltyEnabled,
                GameSettingsChangeHandler(
                    this,
                    3
                )
            ),
            SwitchCell(
                context.getString(R.string.title_game_settings_last_word_common),
                context.getString(R.string.desc_game_settings_last_word_common),
                gameSettings.isLastWordCommon,
                GameSettingsChangeHandler(
                    this,
                    0
                )
            ),
            run {
                // If there are no enabled conditions, turn the condition frequency setting off.
                val enabledConditions = preferencesStorage.enabledConditions
                // Forces the frequency to OFF in memory before the cell is built, so the cell
                // shows OFF; the change reaches preferences only on a later save.
                if (enabledConditions.isEmpty())
                    gameSettings.conditionFrequency = ConditionFrequency.OFF

                ConditionFrequencyCell(
                    context.getString(R.string.title_game_settings_condition_frequency),
                    context.getString(R.string.desc_game_settings_condition_frequency),
                    enabledConditions.size,
                    gameSettings.conditionFrequency,
                    GameSettingsChangeHandler(this, 1)
                )
            },
            run {
                // Reads enabledConditions again; the description gets the total count and the
                // number in the CUSTOM group, so 5 enabled with 2 custom gives arguments 5 and 2.
                val conditions = preferencesStorage.enabledConditions
                ConditionsCell(
                    context.getString(R.string.title_game_settings_conditions),
                    context.getString(
                        R.string.desc_game_settings_conditions,
                        conditions.size,
                        conditions.filter { it.group == ConditionGroup.CUSTOM }.size
                    ),
                    GameSettingsActionHandler(
                        this,
                        0
                    )
                )
            },
            languageCell,
            SwitchCell(
                context.getString(R.string.title_game_settings_sound_effects),
                context.getString(R.string.desc_game_settings_sound_effects),
                gameSettings.isSoundEnabled,
                GameSettingsChangeHandler(
                    this,
                    7
                )
            )
        )
        // With the eight cells above, the language cell sits at index 6.
        selectedIndex = gameSettingsCellData.indexOf(languageCell)
        with(view as GameSettingsFragment) {
            gameSettingsAdapter.also {
                it.items = gameSettingsCellData
                // A full refresh, because the whole list has been replaced.
                it.notifyDataSetChanged()
            }

            // Type 2 takes the action handler's fallback branch: save, log analytics and open the
            // game.
            val onSave = GameSettingsActionHandler(this@GameSettingsPresenter, 2)
            binding!!.buttonSave.setOnClickListener { onSave() }
        }
        // Hands change handler type 4, which expects a SavedStateHandle, to the base presenter's
        // result observer.
        observeResult(GameSettingsChangeHandler(this, 4))
    }

    /**
     * Also called by change handler type 4 to rebuild the cell with the newly chosen language; its
     * action handler type 1 opens the picker.
     */
    fun createLanguageCell(): LanguageCell {
        return LanguageCell(
            context.getString(R.string.title_game_settings_language),
            context.getString(R.string.desc_game_settings_language),
            gameSettings.languageDescriptor,
            GameSettingsChangeHandler(
                this,
                2
            ),
            GameSettingsActionHandler(
                this,
                1
            )
        )
    }

}
