/*
 * Drives the main menu: switching the language, resuming or restarting a game and opening the
 * tutorial. All game state is read from and written to preferences storage. Each action ends in a
 * navigator call or a view update that uses the view's context.
 */
package com.ixvinix.alias.pages.menu;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.dialog.confirmation.ConfirmationRequestService;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.GameInfo;
import com.ixvinix.alias.pages.gamesettings.language.LanguageDescriptor;
import com.ixvinix.alias.pages.gamesettings.language.LanguageManager;
import com.ixvinix.alias.storage.PreferencesStorage;

public class MenuPresenter extends PagePresenter<MenuView> {

    private final ConfirmationRequestService confirmationRequestService;
    private final PreferencesStorage preferencesStorage;
    private final LanguageManager languageManager;

    @Inject
    public MenuPresenter(PageNavigator navigator, TrackManager trackManager,
                         ConfirmationRequestService confirmationRequestService,
                         PreferencesStorage preferencesStorage, LanguageManager languageManager) {
        super(navigator, trackManager);

        this.confirmationRequestService = confirmationRequestService;
        this.preferencesStorage = preferencesStorage;
        this.languageManager = languageManager;
    }

    public PreferencesStorage getPreferencesStorage() {
        return preferencesStorage;
    }

    void switchLanguage() {
        LanguageDescriptor currentGameLanguage = preferencesStorage.getGameLanguage();
        // Toggles between the two languages: RUSSIAN becomes ENGLISH, and any other value becomes
        // RUSSIAN.
        LanguageDescriptor newGameLanguage = currentGameLanguage == LanguageDescriptor.RUSSIAN
                ? LanguageDescriptor.ENGLISH : LanguageDescriptor.RUSSIAN;

        // Stored first because updateLanguage reads the game language from storage; swapping these
        // steps would apply the old language.
        preferencesStorage.setGameLanguage(newGameLanguage);

        languageManager.updateLanguage();

        getView().updateLanguage(newGameLanguage);
    }

    /**
     * The continue button is enabled exactly while storage reports a game in progress.
     */
    boolean isContinueButtonEnabled() {
        return preferencesStorage.isGameInProgress();
    }

    void continueGame() {
        // A completed game goes to the victory page. Otherwise, missing game info leads to
        // preparation, gameplay in progress resumes play, and anything else shows the results.
        if (preferencesStorage.getRoundInfo().isGameComplete()) {
            getNavigator().navigateToVictory(getView().getContext());
        } else {
            GameInfo gameInfo = preferencesStorage.getGameInfo();
            if (gameInfo == null) {
                getNavigator().navigateToGamePreparation(getView().getContext());
            } else if (gameInfo.isGamePlayInProgress()) {
                getNavigator().navigateToGamePlay(getView().getContext());
            } else {
                getNavigator().navigateToResults(getView().getContext());
            }
        }
    }

    void startNewGame() {
        // Confirmation is asked only while a game is in progress, because preparing a new game
        // clears its stored info; with no game running it starts at once.
        if (preferencesStorage.isGameInProgress()) {
            confirmationRequestService.requestConfirmation(
                    R.string.menu_start_new_game_confirmation_title,
                    R.string.menu_start_new_game_confirmation_message,
                    this::prepareNewGame);
        } else {
            prepareNewGame();
        }
    }

    final void prepareNewGame() {
        // Clears the stored game info before opening team formation.
        preferencesStorage.cleanGameInfo();
        getNavigator().navigateToTeamsFormation(getView().getContext());
    }

    public void showTutorial() {
        getNavigator().navigateToTutorial(getView().getContext());
    }

}
