/*
 * Persists game state in one private SharedPreferences file, storing objects as Gson JSON and
 * enums by name. Each construction runs a stored-version check first and wipes the file when the
 * stored number is below 37. Settings, language, status, tutorial progress, teams and conditions
 * fall back to defaults when absent. Category, game info and round info throw when absent, so they
 * must be written before they are read. clearSession drops the per-game keys and resets the
 * status, keeping settings and tutorial progress.
 */
package app.alias.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixvinix.alias.infrastructure.exception.AliasJsonException
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.categories.Category
import com.ixvinix.alias.pages.game.GameInfo
import com.ixvinix.alias.pages.game.RoundInfo
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.gamesettings.GameSettings
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.tutorial.TutorialProgress
import conditions.BuiltInCondition
import java.lang.reflect.Type
import java.util.Locale

class AliasPreferences(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(APPLICATION_PREFS_KEY, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A missing value reads as -1, so a fresh file is cleared and stamped with 57. A stored 40 is
     * only re-stamped, keeping its data. Any value other than 57, even a higher one, is
     * overwritten.
     */
    init {
        if (prefs.getInt(PREF_APPLICATION_VERSION, -1) != APPLICATION_VERSION_CODE) {
            if (prefs.getInt(PREF_APPLICATION_VERSION, -1) < 37) {
                clearPrefs()
            }
            prefs.edit().putInt(PREF_APPLICATION_VERSION, APPLICATION_VERSION_CODE).apply()
        }
    }

    /**
     * The status goes through a second edit. Afterwards getCategory, getGameInfo and getRoundInfo
     * throw until new values are stored, while getTeams returns an empty list.
     */
    fun clearSession() {
        prefs.edit()
            .remove(PREF_TEAMS)
            .remove(PREF_CATEGORY)
            .remove(PREF_ROUND_INFO)
            .remove(PREF_GAME_INFO)
            .apply()

        setGameStatus(GameStatus.GAME_NOT_DEFINED)
    }

    fun getEnabledConditions(): ArrayList<Condition> =
        getAvailableConditions().filterTo(ArrayList(), Condition::isEnabled)
    /**
     * Without stored JSON, this builds one Condition per BuiltInCondition, in enum order, from
     * resource entry names. That list is rebuilt on each call and is not saved.
     */
    @SuppressLint("DiscouragedApi")
    fun getAvailableConditions(): List<Condition> {
        val json = prefs.getString(PREF_AVAILABLE_CONDITIONS, null)
        return if (json != null) {
            val type = object : TypeToken<List<Condition>>() {}.type
            tryReadJson<List<Condition>>(type, json)
        } else {
            val builtInConditions: Array<BuiltInCondition> = BuiltInCondition.values()
            builtInConditions.map { builtInCondition ->
                Condition(
                    null,
                    context.resources.getResourceEntryName(builtInCondition.descriptionResourceId),
                    context.resources.getResourceEntryName(builtInCondition.iconResourceId),
                    builtInCondition.group,
                )
            }
        }
    }

    /**
     * checkNotNull throws IllegalStateException with this message when no category is stored, for
     * example right after clearSession.
     */
    fun getCategory(): Category {
        val data = prefs.getString(PREF_CATEGORY, null)
        return gson.fromJson<Category>(
            checkNotNull(data) { "Category can't be null" },
            Category::class.java)
    }

    fun getGameInfo(): GameInfo {
        val data = prefs.getString(PREF_GAME_INFO, null)
        return gson.fromJson<GameInfo>(
            checkNotNull(data) { "Game info can't be null" },
            GameInfo::class.java)
    }

    /**
     * A saved name wins, and valueOf throws if it is not a constant. Otherwise the locale decides:
     * pl with nothing saved gives RUSSIAN, and unlisted codes give ENGLISH.
     */
    fun getGameLanguage(): LanguageDescriptor {
        val defaultLanguageStr = Locale.getDefault().language
        val savedLanguageStr = prefs.getString(PREF_GAME_LANGUAGE, null)
        val defaultLanguage = when (defaultLanguageStr) {
            LanguageDescriptor.UKRAINIAN.code -> LanguageDescriptor.UKRAINIAN
            "ru", "be", "kk", "pl" -> LanguageDescriptor.RUSSIAN
            LanguageDescriptor.SPANISH.code -> LanguageDescriptor.SPANISH
            else -> LanguageDescriptor.ENGLISH
        }
        return savedLanguageStr?.let(LanguageDescriptor::valueOf) ?: defaultLanguage
    }

    /**
     * Missing settings yield an unsaved default of 60 words and 60 seconds. Its language is
     * recomputed from the locale on every call.
     */
    fun getGameSettings(): GameSettings {
        val savedGameSettings = prefs.getString(PREF_GAME_SETTINGS, null)
            ?: return GameSettings(
                wordsPerRound = DEFAULT_WORDS_PER_ROUND,
                roundDurationInSeconds = DEFAULT_ROUNDS_DURATION_IN_SECONDS,
                sortWordsToUpper = true,
                allianceEnabled = true,
                conditionFrequency = GameDefaults.conditionFrequency,
                gameLanguage = getGameLanguage(),
                includeBaseConditions = true,
            )
        return gson.fromJson<GameSettings>(savedGameSettings, GameSettings::class.java)
    }

    /**
     * A stored name that is not a GameStatus constant makes valueOf throw rather than fall back to
     * the default.
     */
    fun getGameStatus(): GameStatus {
        val default = GameDefaults.gameStatus
        val preference = prefs.getString(PREF_GAME_STATUS, null)

        return preference?.let(GameStatus::valueOf) ?: default
    }

    fun getRoundInfo(): RoundInfo {
        val data = prefs.getString(PREF_ROUND_INFO, null)
        return gson.fromJson<RoundInfo>(
            checkNotNull(data) { "Round info can't be null" },
            RoundInfo::class.java)
    }

    fun getTeams(): List<Team> {
        val json = prefs.getString(PREF_TEAMS, null) ?: return emptyList()

        val type = object : TypeToken<List<Team>>() {}.type
        return tryReadJson(type, json)
    }

    /**
     * Absent progress yields a new TutorialProgress. Malformed JSON propagates Gson's exception
     * unwrapped, unlike in tryReadJson.
     */
    fun getTutorialProgress(): TutorialProgress {
        val tutorialData = prefs.getString(PREF_GAME_TUTORIAL_PROGRESS, null) ?: return TutorialProgress()
        return gson.fromJson<TutorialProgress>(tutorialData, TutorialProgress::class.java)
    }

    fun setGameInfo(gameInfo: GameInfo) {
        prefs.edit()
            .putString(PREF_GAME_INFO, gson.toJson(gameInfo))
            .apply()
    }

    /**
     * The name is stored via toString, and getGameStatus parses it back with valueOf, so the two
     * must stay in step.
     */
    fun setGameStatus(gameStatus: GameStatus) {
        prefs.edit().putString(PREF_GAME_STATUS, gameStatus.toString()).apply()
    }

    fun setTutorialProgress(progress: TutorialProgress) {
        prefs.edit()
            .putString(PREF_GAME_TUTORIAL_PROGRESS, gson.toJson(progress))
            .apply()
    }

    private fun clearPrefs() {
        prefs.edit().clear().apply()
    }

    /**
     * Only JsonSyntaxException is wrapped, and the message keeps at most 500 characters: a
     * 2,000-character payload contributes characters 0 to 499. The Type keeps the generic element
     * type.
     */
    private inline fun <reified T : Any> tryReadJson(type: Type, json: String): T = try {
        gson.fromJson<T>(json, type)
    } catch (exception: JsonSyntaxException) {
        val clippedJson = if (json.length > 500) json.substring(0, 500) else json
        throw AliasJsonException("Cannot read json: $clippedJson", exception)
    }

    /**
     * Every key is APPLICATION_PREFS_KEY, a dot and a suffix, all inside the file opened under
     * that same name.
     */
    companion object {

        private const val PREF_GAME_TUTORIAL_PROGRESS = "$APPLICATION_PREFS_KEY.gameTutorialProgress"
        private const val PREF_CATEGORY = "$APPLICATION_PREFS_KEY.category"
        private const val PREF_ROUND_INFO = "$APPLICATION_PREFS_KEY.roundInfo"
        private const val PREF_TEAMS = "$APPLICATION_PREFS_KEY.teams"
        private const val PREF_GAME_STATUS = "$APPLICATION_PREFS_KEY.gameStatus"
        private const val PREF_GAME_LANGUAGE = "$APPLICATION_PREFS_KEY.gameLanguage"
        private const val PREF_GAME_SETTINGS = "$APPLICATION_PREFS_KEY.gameSettings"
        private const val PREF_GAME_INFO = "$APPLICATION_PREFS_KEY.gameInfo"
        private const val PREF_AVAILABLE_CONDITIONS = "$APPLICATION_PREFS_KEY.availableConditions"

        private const val PREF_APPLICATION_VERSION = "$APPLICATION_PREFS_KEY.applicationVersion"
        private const val APPLICATION_VERSION_CODE = 57

        private const val APPLICATION_PREFS_KEY = "com.ixvinix.alias"

        private const val DEFAULT_WORDS_PER_ROUND = 60
        private const val DEFAULT_ROUNDS_DURATION_IN_SECONDS = 60

        @JvmStatic
        fun buildKey(prefix: String, category: Category, language: LanguageDescriptor) : String {
            return "${prefix}_${category.categoryType}_$language"
        }
    }
}
