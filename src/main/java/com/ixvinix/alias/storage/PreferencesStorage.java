/*
 * Persists game state in one private SharedPreferences file, mostly as Gson JSON strings under
 * fixed keys, with keys built per category and language for word lists. Each getter reads its key
 * and either deserialises the value or falls back to a default. Each setter serialises and writes
 * with apply(). The constructor wipes the whole file when the stored version number is not 11, so
 * that check runs before any read. Defaults for settings and conditions live in the nested
 * DefaultValues class.
 */
package com.ixvinix.alias.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.inject.Inject;
import com.ixvinix.alias.pages.categories.Category;
import com.ixvinix.alias.pages.game.GameInfo;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.condition.DefaultCondition;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDetector;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferencesStorage {
    /**
     * These three category keys are only prefixes; composeCategoryLanguageDependencyKey completes
     * each one per category and language.
     */
    private static final String ALL_CATEGORY_WORDS = "com.ixvinix.alias.allCategoryWords";
    private static final String APPLICATION_VERSION = "com.ixvinix.alias.applicationVersion";
    private static final String AVAILABLE_CATEGORY_WORDS = "com.ixvinix.alias.availableCategoryWords";
    private static final String AVAILABLE_CONDITIONS = "com.ixvinix.alias.availableConditions";
    private static final String CATEGORY = "com.ixvinix.alias.category";
    private static final String CATEGORY_NEXT_PART = "com.ixvinix.alias.categoryNextPart";
    private static final String GAME_INFO = "com.ixvinix.alias.gameInfo";
    private static final String GAME_IN_PROGRESS = "com.ixvinix.alias.gameInProgress";
    private static final String GAME_LANGUAGE = "com.ixvinix.alias.gameLanguage";
    private static final String GAME_SETTINGS = "com.ixvinix.alias.gameSettings";
    private static final String GAME_TUTORIAL_PROGRESS = "com.ixvinix.alias.gameTutorialProgress";
    private static final String NEED_SHOW_GOOGLE_PLAY_LINK = "com.ixvinix.alias.needShowGooglePlayLink";
    private static final String ROUND_INFO = "com.ixvinix.alias.roundInfo";
    private static final String SETTINGS_PREFIX = "com.ixvinix.alias.";
    private static final String TEAMS = "com.ixvinix.alias.teams";
    /**
     * Name of the SharedPreferences file itself, opened in the constructor.
     */
    private static final String SETTINGS = "com.ixvinix.alias";

    private final SharedPreferences preferences;
    private final Gson gson;
    private final LanguageDetector languageDetector;
    private final Context context;

    @Inject
    public PreferencesStorage(Context context, LanguageDetector languageDetector) {
        // preferences is assigned before cleanPreferencesIfNeeded runs, because that check reads
        // and clears it. gson and languageDetector are set after it, so the cleanup must use
        // neither.
        preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        this.context = context;
        cleanPreferencesIfNeeded();
        gson = new Gson();
        this.languageDetector = languageDetector;
    }

    // Stored data is wiped whenever the saved version differs from the current one.
    private void cleanPreferencesIfNeeded() {
        // On a fresh install the version key is missing and reads as -1, so a fresh install also
        // goes through the clear. apply() updates the in-memory values at once, so the version
        // written next is kept rather than wiped.
        if (getApplicationVersion() != 11) {
            preferences.edit().clear().apply();
            setApplicationVersion(11);
        }
    }

    private int getApplicationVersion() {
        return preferences.getInt(APPLICATION_VERSION, DefaultValues.APPLICATION_VERSION);
    }

    private void setApplicationVersion(int applicationVersion) {
        preferences.edit().putInt(APPLICATION_VERSION, applicationVersion).apply();
    }


    public List<Team> getTeams() {
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build Team objects rather than generic maps.
        Type teamsType = new TypeToken<ArrayList<Team>>() {
        }.getType();
        String teamsJson = preferences.getString(TEAMS, null);
        // Gson returns null for a null string and for the stored text "null", so this is null when
        // no teams are saved or after cleanGameInfo.
        return gson.fromJson(teamsJson, teamsType);
    }

    public void setTeams(List<Team> teams) {
        preferences.edit().putString(TEAMS, gson.toJson(teams)).apply();
    }

    public GameSettings getGameSettings() {
        String gameSettingsJson;
        gameSettingsJson = preferences.getString(GAME_SETTINGS, null);
        // With nothing saved, settings are built from DefaultValues plus the current game
        // language: duration 60, score to win 60, sound on, missed-word penalty on, stealing off,
        // RARELY conditions and common last word on. This default is not written back.
        return gameSettingsJson == null
                ? new GameSettings(
                DefaultValues.GAME_DURATION,
                DefaultValues.SCORE_FOR_VICTORY,
                DefaultValues.SOUND_ENABLED,
                DefaultValues.MISSED_WORD_PENALTY_ENABLED,
                DefaultValues.STEALING_MODE_ENABLED,
                DefaultValues.CONDITION_FREQUENCY,
                getGameLanguage(),
                DefaultValues.COMMON_LAST_WORD)
                : gson.fromJson(gameSettingsJson, GameSettings.class);
    }

    public void setGameSettings(GameSettings gameSettings) {
        preferences.edit().putString(GAME_SETTINGS, gson.toJson(gameSettings)).apply();
    }

    public List<Condition> getActiveConditions() {
        // Filters the available list by isEnabled, keeping its order; with nothing saved, the
        // filter runs over the freshly built default conditions.
        List<Condition> availableConditions = getAvailableConditions();
        List<Condition> activeConditions = new ArrayList<>();
        for (Condition condition : availableConditions)
            if (condition.isEnabled())
                activeConditions.add(condition);

        return activeConditions;
    }

    public List<Condition> getAvailableConditions() {
        Type availableConditionsType = new TypeToken<ArrayList<Condition>>() {
        }.getType();
        String availableConditionsJson = preferences.getString(
                AVAILABLE_CONDITIONS,
                null);
        // The default list is rebuilt on every call and persists only once passed to
        // setAvailableConditions, so edits to a returned default list are lost unless saved.
        return availableConditionsJson == null
                ? DefaultValues.getAvailableConditions()
                : gson.fromJson(availableConditionsJson, availableConditionsType);
    }

    public void setAvailableConditions(List<Condition> availableConditions) {
        preferences.edit().putString(AVAILABLE_CONDITIONS, gson.toJson(availableConditions)).apply();
    }

    public Category getCategory() {
        String categoriesJson = preferences.getString(CATEGORY, null);
        // Null when no category is saved or after cleanGameInfo stored null.
        return gson.fromJson(categoriesJson, Category.class);
    }

    public void setCategory(Category category) {
        preferences.edit().putString(CATEGORY, gson.toJson(category)).apply();
    }

    public List<String> getAvailableCategoryWords(Category category, LanguageDescriptor languageDescriptor) {
        Type categoryType = new TypeToken<ArrayList<String>>() {
        }.getType();
        String availableCategoryWordsJson = preferences.getString(
                composeCategoryLanguageDependencyKey(AVAILABLE_CATEGORY_WORDS, category, languageDescriptor),
                null);
        // A missing entry gives a new empty list, not null, so callers can add to it and save it
        // back.
        return availableCategoryWordsJson == null
                ? new ArrayList<String>()
                : gson.fromJson(availableCategoryWordsJson, categoryType);
    }

    public void setAvailableCategoryWords(Category category, LanguageDescriptor languageDescriptor,
                                          List<String> availableCategoryWords) {
        preferences.edit().putString(
                composeCategoryLanguageDependencyKey(AVAILABLE_CATEGORY_WORDS, category, languageDescriptor),
                gson.toJson(availableCategoryWords))
                .apply();
    }

    public List<List<String>> getAllCategoryWords(Category category, LanguageDescriptor languageDescriptor) {
        Type allCategoryPartsType = new TypeToken<ArrayList<ArrayList<String>>>() {
        }.getType();
        String allCategoryWordsJson = preferences.getString(
                composeCategoryLanguageDependencyKey(ALL_CATEGORY_WORDS, category, languageDescriptor),
                null);
        // The value is a list of word lists; an unset key gives an empty outer list rather than
        // null.
        return allCategoryWordsJson == null
                ? new ArrayList<List<String>>()
                : gson.fromJson(allCategoryWordsJson, allCategoryPartsType);
    }

    public void setAllCategoryWords(Category category, LanguageDescriptor languageDescriptor,
                                    List<List<String>> availableCategoryWords) {
        preferences.edit().putString(
                composeCategoryLanguageDependencyKey(ALL_CATEGORY_WORDS, category, languageDescriptor),
                gson.toJson(availableCategoryWords))
                .apply();
    }

    public int getCategoryNextPart(Category category, LanguageDescriptor languageDescriptor) {
        // Stored per category and language; defaults to part 0 when unset.
        return preferences.getInt(
                composeCategoryLanguageDependencyKey(CATEGORY_NEXT_PART, category, languageDescriptor),
                DefaultValues.CATEGORY_NEXT_PART);
    }

    public void setCategoryNextPart(int categoryNextPart, Category category,
                                    LanguageDescriptor languageDescriptor) {
        preferences.edit().putInt(
                composeCategoryLanguageDependencyKey(CATEGORY_NEXT_PART, category, languageDescriptor),
                categoryNextPart)
                .apply();
    }

    public int getNextPart(int currentPart) {
        // Flips between parts 0 and 1: 0 gives 1 and 1 gives 0. Any other input leaves that range,
        // for example 2 gives -1.
        return 1 - currentPart;
    }

    private String composeCategoryLanguageDependencyKey(String core, Category category,
                                                        LanguageDescriptor languageDescriptor) {
        // Concatenates core, the category type's toString() and the language's toString() with no
        // separator, so one category has a separate entry per language. The category, its type and
        // the language must all be non-null.
        return core + category.getCategoryType().toString() + languageDescriptor.toString();
    }

    public RoundInfo getRoundInfo() {
        String roundInfoJson = preferences.getString(ROUND_INFO, null);
        // Like getGameInfo, this is null when nothing is saved or after cleanGameInfo.
        return gson.fromJson(roundInfoJson, RoundInfo.class);
    }

    public void setRoundInfo(RoundInfo roundInfo) {
        preferences.edit().putString(ROUND_INFO, gson.toJson(roundInfo)).apply();
    }

    public GameInfo getGameInfo() {
        String gameInfoJson = preferences.getString(GAME_INFO, null);
        return gson.fromJson(gameInfoJson, GameInfo.class);
    }

    public void setGameInfo(GameInfo gameInfo) {
        preferences.edit().putString(GAME_INFO, gson.toJson(gameInfo)).apply();
    }

    public boolean isGameInProgress() {
        return preferences.getBoolean(GAME_IN_PROGRESS, DefaultValues.GAME_IN_PROGRESS);
    }

    public void setGameInProgress(boolean gameInProgress) {
        preferences.edit().putBoolean(GAME_IN_PROGRESS, gameInProgress).apply();
    }

    public LanguageDescriptor getGameLanguage() {
        String gameLanguageString = preferences.getString(GAME_LANGUAGE, null);
        // The system language is only a fallback and is not saved. A stored value is read back
        // with valueOf from what setGameLanguage wrote with toString(), so the two must agree for
        // every language.
        return gameLanguageString == null
                ? languageDetector.getDefaultSystemLanguage()
                : LanguageDescriptor.valueOf(gameLanguageString);
    }

    public void setGameLanguage(LanguageDescriptor gameLanguage) {
        preferences.edit().putString(GAME_LANGUAGE, gameLanguage.toString()).apply();
    }

    public void cleanGameInfo() {
        // Passing null makes Gson write the text "null", which reads back as null. Game settings,
        // conditions, language, tutorial progress, the store-link flag and category word lists are
        // left untouched.
        setTeams(null);
        setCategory(null);
        setGameInfo(null);
        setRoundInfo(null);
        setGameInProgress(false);
    }

    public boolean isNeedShowGooglePlayLink() {
        // Defaults to true, so the link is wanted until setNeedShowGooglePlayLink(false) is
        // stored.
        return preferences.getBoolean(
                NEED_SHOW_GOOGLE_PLAY_LINK,
                DefaultValues.NEED_SHOW_GOOGLE_PLAY_LINK);
    }

    public void setNeedShowGooglePlayLink(boolean needShowGooglePlayLink) {
        preferences.edit().putBoolean(NEED_SHOW_GOOGLE_PLAY_LINK, needShowGooglePlayLink).apply();
    }

    public GameTutorialProgress getGameTutorialProgress() {
        String gameTutorialProgressJson = preferences.getString(GAME_TUTORIAL_PROGRESS, null);
        // Returns a fresh all-false progress object when nothing is saved, so every tutorial
        // counts as not done after install or after the version wipe.
        return gameTutorialProgressJson == null
                ? new GameTutorialProgress()
                : gson.fromJson(gameTutorialProgressJson, GameTutorialProgress.class);
    }

    public void setGameTutorialProgress(GameTutorialProgress gameTutorialProgress) {
        preferences.edit().putString(GAME_TUTORIAL_PROGRESS, gson.toJson(gameTutorialProgress)).apply();
    }

    /**
     * Fallbacks used when a key is absent; changing one affects only readers without a saved
     * value.
     */
    private static final class DefaultValues {
        private static final ConditionFrequency CONDITION_FREQUENCY = ConditionFrequency.RARELY;
        private static final boolean GAME_IN_PROGRESS = false;
        private static final int CATEGORY_NEXT_PART = 0;
        private static final boolean COMMON_LAST_WORD = true;
        private static final boolean MISSED_WORD_PENALTY_ENABLED = true;
        private static final boolean NEED_SHOW_GOOGLE_PLAY_LINK = true;
        private static final boolean SOUND_ENABLED = true;
        private static final boolean STEALING_MODE_ENABLED = false;
        /**
         * -1 cannot equal the current version 11, so a missing version always triggers the wipe.
         */
        private static final int APPLICATION_VERSION = -1;
        private static final int GAME_DURATION = 60;
        private static final int SCORE_FOR_VICTORY = 60;

        private static List<Condition> getAvailableConditions() {
            List<Condition> availableConditions = new ArrayList<>();

            // Builds one Condition per DefaultCondition constant, in the enum's declaration order,
            // from its description, icon and group.
            for (DefaultCondition defaultCondition : DefaultCondition.values()) {
                availableConditions.add(new Condition(
                        defaultCondition.getDescriptionResourceId(),
                        defaultCondition.getIconResourceId(),
                        defaultCondition.getGroup()
                ));
            }

            return availableConditions;
        }
    }
}
