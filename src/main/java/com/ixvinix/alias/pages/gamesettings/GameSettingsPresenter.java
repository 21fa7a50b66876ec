/*
 * Builds the game-settings screen by loading one GameSettings object from PreferencesStorage at
 * construction. Each setting becomes cell data whose callbacks write changes back into that same
 * in-memory object. The object is persisted and reported to analytics only when leaving toward
 * categories or condition settings. The cell builders read current values each time they are
 * called, so a rebuilt list reflects earlier edits. Starting the page shows the tutorial until
 * completeGameTutorial records it as done in storage and hides it.
 */
package com.ixvinix.alias.pages.gamesettings;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.common.Action;
import com.ixvinix.alias.infrastructure.common.Action1;
import com.ixvinix.alias.infrastructure.common.Function1;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.gamesettings.cells.base.SettingCellData;
import com.ixvinix.alias.pages.gamesettings.cells.condition.ConditionSettingCellData;
import com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker.RadioImagePickerSettingCellData;
import com.ixvinix.alias.pages.gamesettings.cells.seekbar.SeekBarSettingCellData;
import com.ixvinix.alias.pages.gamesettings.cells.togglebutton.ToggleButtonSettingCellData;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameSettingsPresenter extends PagePresenter<GameSettingsView> {

    private final PreferencesStorage preferencesStorage;
    /**
     * This single instance is mutated by every cell callback, and storage sees those edits only
     * when setGameSettings is called during navigation.
     */
    private final GameSettings gameSettings;

    @Inject
    public GameSettingsPresenter(
            PageNavigator navigator,
            TrackManager trackManager,
            PreferencesStorage preferencesStorage) {
        super(navigator, trackManager);

        this.preferencesStorage = preferencesStorage;
        // Read once here and never refreshed, so later writes to storage from elsewhere are not
        // seen by this presenter.
        this.gameSettings = preferencesStorage.getGameSettings();
    }

    @Override
    public void start() {
        // The check runs on every start, so the tutorial keeps appearing until
        // completeGameTutorial sets the completed flag.
        showGameTutorialIfNeeded();
    }

    public GameSettings getGameSettings() {
        return gameSettings;
    }

    /**
     * Builds a fresh list of eight cells on each call, in the order added below, each capturing
     * the values current in gameSettings at that moment.
     */
    List<SettingCellData> getSettingsCellData() {
        List<SettingCellData> settingsCellData = new ArrayList<>();

        settingsCellData.add(getScoreForVictorySettingCellData());
        settingsCellData.add(getRoundDurationSettingCellData());
        settingsCellData.add(getMissedWordPenaltySettingCellData());
        settingsCellData.add(getCommonLastWordSettingCellData());
        settingsCellData.add(getConditionFrequencySettingCellData());
        settingsCellData.add(getLanguageSettingCellData());
        settingsCellData.add(getSoundSettingCellData());
        settingsCellData.add(getStealingModeSettingCellData());

        return settingsCellData;
    }

    /**
     * Seek bar bounds come from integer resources, and the callback writes the chosen value into
     * gameSettings without saving it to storage.
     */
    private SettingCellData getScoreForVictorySettingCellData() {
        int scoreForVictory = gameSettings.getScoreForVictory();
        Action1<Integer> onChanged = value ->
                gameSettings.setScoreForVictory(value);

        return new SeekBarSettingCellData(
                R.string.game_settings_score_for_victory_title,
                R.string.game_settings_score_for_victory_subtitle,
                R.integer.game_settings_score_for_victory_min,
                R.integer.game_settings_score_for_victory_max,
                scoreForVictory,
                onChanged);
    }

    /**
     * The round-duration cell reads and writes the game-duration property of the settings.
     */
    private SettingCellData getRoundDurationSettingCellData() {
        int roundDuration = gameSettings.getGameDuration();
        Action1<Integer> onChanged = value ->
                gameSettings.setGameDuration(value);

        return new SeekBarSettingCellData(
                R.string.game_settings_round_duration_title,
                R.string.game_settings_round_duration_subtitle,
                R.integer.game_settings_round_duration_min,
                R.integer.game_settings_round_duration_max,
                roundDuration,
                onChanged);
    }

    /**
     * The trailing null leaves this toggle without an info action, unlike the stealing-mode cell,
     * which passes one.
     */
    private ToggleButtonSettingCellData getMissedWordPenaltySettingCellData() {
        boolean isChecked = gameSettings.isMissedWordPenaltyEnabled();
        Action1<Boolean> onChanged = value ->
                gameSettings.setMissedWordPenaltyEnabled(value);

        return new ToggleButtonSettingCellData(
                R.string.game_settings_missed_word_penalty_title,
                R.string.game_settings_missed_word_penalty_subtitle,
                isChecked,
                onChanged,
                null);
    }

    private ToggleButtonSettingCellData getCommonLastWordSettingCellData() {
        boolean isChecked = gameSettings.isCommonLastWordEnabled();
        Action1<Boolean> onChanged = value ->
                gameSettings.setCommonLastWordEnabled(value);

        return new ToggleButtonSettingCellData(
                R.string.game_settings_common_last_word_title,
                R.string.game_settings_common_last_word_subtitle,
                isChecked,
                onChanged,
                null);
    }

    private ToggleButtonSettingCellData getStealingModeSettingCellData() {
        boolean isChecked = gameSettings.isStealingModeEnabled();
        Action1<Boolean> onChanged = value ->
                gameSettings.setStealingModeEnabled(value);

        // The view is looked up only when the info button is tapped, not when the cell is built.
        Action onSettingInfoClick = () -> getView().showStealingTutorial();

        return new ToggleButtonSettingCellData(
                R.string.game_settings_stealing_mode_title,
                R.string.game_settings_stealing_mode_subtitle,
                isChecked,
                onChanged,
                onSettingInfoClick);
    }

    /**
     * When no conditions are active, frequency is forced to OFF before it is read, so the cell
     * starts at OFF; reading first would show the stale stored frequency. This change stays in
     * memory until a saving navigation. The active-condition count is passed to the cell alongside
     * the frequency.
     */
    private ConditionSettingCellData getConditionFrequencySettingCellData() {
        List<Condition> activeConditions = preferencesStorage.getActiveConditions();
        if (activeConditions.size() == 0) {
            gameSettings.setConditionFrequency(ConditionFrequency.OFF);
        }
        int activeConditionsCount = activeConditions.size();

        ConditionFrequency conditionFrequency = gameSettings.getConditionFrequency();
        Action1<ConditionFrequency> onChanged = value ->
                gameSettings.setConditionFrequency(value);

        // The info tap goes through navigateToConditionSettings, which saves the current settings
        // before leaving.
        Action onSettingInfoClick = () -> navigateToConditionSettings();

        return new ConditionSettingCellData(
                R.string.game_settings_condition_frequency_picker_title,
                R.string.game_settings_condition_frequency_picker_subtitle,
                activeConditionsCount,
                conditionFrequency,
                onChanged,
                onSettingInfoClick);
    }

    private RadioImagePickerSettingCellData getLanguageSettingCellData() {
        List<LanguageDescriptor> allLanguageDescriptors = Arrays.asList(
                null,
                LanguageDescriptor.ENGLISH,
                LanguageDescriptor.RUSSIAN);

        LanguageDescriptor languageDescriptor = gameSettings.getLanguageDescriptor();
        // Maps each offered language to its icon resource id for the picker images.
        Function1<LanguageDescriptor, Integer> imageResourceIdProvider = language -> language.getIconResourceId();
        Action1<LanguageDescriptor> onChanged = value ->
                gameSettings.setLanguageDescriptor(value);

        return new RadioImagePickerSettingCellData<>(
                R.string.game_settings_language_picker_title,
                R.string.game_settings_language_picker_subtitle,
                allLanguageDescriptors,
                languageDescriptor,
                imageResourceIdProvider,
                null,
                onChanged);
    }

    private ToggleButtonSettingCellData getSoundSettingCellData() {
        boolean isChecked = gameSettings.isSoundEnabled();
        Action1<Boolean> onChanged = value ->
                gameSettings.setSoundEnabled(value);

        return new ToggleButtonSettingCellData(
                R.string.game_settings_play_sounds_title,
                R.string.game_settings_play_sounds_subtitle,
                isChecked,
                onChanged,
                null);
    }

    /**
     * Saving and reporting come before navigation, so storage already holds the edited settings
     * when the categories page is opened.
     */
    void navigateToCategories() {
        preferencesStorage.setGameSettings(gameSettings);
        getTrackManager().reportGameSettings(gameSettings);

        getNavigator().navigateToGameCategories(getView().getContext());
    }

    /**
     * Unlike the other two navigations, this one neither saves nor reports gameSettings, so
     * unsaved edits remain only in memory.
     */
    void navigateToTeamsFormation() {
        getNavigator().navigateToTeamsFormation(getView().getContext());
    }

    /**
     * Uses the same save, report, then navigate order as navigateToCategories, with condition
     * settings as the target.
     */
    final void navigateToConditionSettings() {
        preferencesStorage.setGameSettings(gameSettings);
        getTrackManager().reportGameSettings(gameSettings);

        getNavigator().navigateToConditionSettings(getView().getContext());
    }

    private void showGameTutorialIfNeeded() {
        // Progress is read fresh from storage on each call rather than cached in a field.
        GameTutorialProgress tutorialProgress = preferencesStorage.getGameTutorialProgress();
        if (!tutorialProgress.isGameSettingsTutorialCompleted()) {
            getView().showTutorial();
        }
    }

    /**
     * Reads the progress, sets the flag and writes it back so later start calls skip the tutorial,
     * then hides it from the view.
     */
    public void completeGameTutorial() {
        GameTutorialProgress tutorialProgress = preferencesStorage.getGameTutorialProgress();
        tutorialProgress.setGameSettingsTutorialCompleted(true);
        preferencesStorage.setGameTutorialProgress(tutorialProgress);

        getView().hideTutorial();
    }
}
