/*
 * Backs the condition settings page. It loads the stored conditions once at construction, hands
 * the view copies to edit, and compares the edited list with that snapshot when the user leaves.
 * An unchanged list navigates straight back to game settings. A changed list asks for
 * confirmation, saving before navigating on the positive choice and discarding the edits on the
 * negative one. On start it shows the tutorial until preferences record it as completed.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.dialog.confirmation.ConfirmationRequestService;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.gamesettings.condition.Condition;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.ArrayList;
import java.util.List;

public class ConditionSettingsPresenter extends PagePresenter<ConditionSettingsView> {

    private final PreferencesStorage preferencesStorage;
    private final List<Condition> conditionsFromSettings;
    private final ConfirmationRequestService confirmationRequestService;

    @Inject
    public ConditionSettingsPresenter(PageNavigator pageNavigator, TrackManager trackManager,
                                      PreferencesStorage preferencesStorage,
                                      ConfirmationRequestService confirmationRequestService) {
        super(pageNavigator, trackManager);
        this.preferencesStorage = preferencesStorage;
        // Snapshot taken once; saveConditions writes to storage but does not update this field.
        this.conditionsFromSettings = preferencesStorage.getAvailableConditions();
        this.confirmationRequestService = confirmationRequestService;
    }

    @Override
    public void start() {
        showGameTutorialIfNeeded();
    }

    /**
     * Builds new Condition instances field by field, so the view can change them without altering
     * the snapshot that leaveConditionSettings compares against.
     */
    List<Condition> getAvailableConditions() {
        List<Condition> conditionsCopy = new ArrayList<>();
        for (Condition condition : conditionsFromSettings) {
            conditionsCopy.add(new Condition(condition.getDescription(),
                    condition.getDescriptionResourceId(), condition.getIconResourceId(),
                    condition.getGroup(), condition.isEnabled()));
        }
        return conditionsCopy;
    }

    void leaveConditionSettings(List<Condition> conditions) {
        if (isConditionsEqual(conditions, conditionsFromSettings)) {
            navigateToGameSettings();
        } else {
            confirmationRequestService.requestConfirmation(
                    R.string.condition_settings_leave_page_save_confirmation_title,
                    R.string.condition_settings_leave_page_save_confirmation_message,
                    R.string.condition_settings_leave_page_save_confirmation_positive,
                    R.string.condition_settings_leave_page_save_confirmation_negative,
                    () -> {
                        saveConditions(conditions);
                        navigateToGameSettings();
                    },
                    this::navigateToGameSettings);
        }
    }

    /**
     * The lists are equal only when their sizes match and each position holds a Condition that
     * equals the one at the same position. The same conditions in a different order therefore
     * count as a change, and two empty lists are equal.
     */
    private boolean isConditionsEqual(List<Condition> source, List<Condition> target) {
        if (source.size() == target.size()) {
            for (int i = 0; i < source.size(); ++i) {
                if (!source.get(i).equals(target.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    void saveConditions(List<Condition> conditions) {
        // Reports how many conditions are being saved, then stores the list as given.
        getTrackManager().reportCustomConditionCount(conditions.size());

        preferencesStorage.setAvailableConditions(conditions);
    }

    void navigateToGameSettings() {
        getNavigator().navigateToGameSettings(getView().getContext());
    }

    private void showGameTutorialIfNeeded() {
        if (!preferencesStorage.getGameTutorialProgress().isConditionSettingsTutorialCompleted()) {
            getView().showTutorial();
        }
    }

    /**
     * Reads the stored progress, sets the flag and writes it back, then hides the tutorial view,
     * so a later start skips showTutorial.
     */
    public void completeGameTutorial() {
        GameTutorialProgress gameTutorialProgress = preferencesStorage.getGameTutorialProgress();
        gameTutorialProgress.setConditionSettingsTutorialCompleted(true);

        preferencesStorage.setGameTutorialProgress(gameTutorialProgress);
        getView().hideTutorial();
    }

}
