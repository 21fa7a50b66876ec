/*
 * Presenter for the team setup page. On start it shows the teams tutorial until that tutorial is
 * marked done. When moving on, it saves the chosen teams and reports their count before opening
 * game settings. Completing the tutorial stores the flag through PreferencesStorage and then hides
 * the tutorial.
 */
package com.ixvinix.alias.pages.teams;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.List;

public class TeamsPresenter extends PagePresenter<TeamsView> {

    private final PreferencesStorage preferencesStorage;

    @Inject
    public TeamsPresenter(PageNavigator navigator, TrackManager trackManager,
                          PreferencesStorage preferencesStorage) {
        super(navigator, trackManager);
        this.preferencesStorage = preferencesStorage;
    }

    @Override
    public void start() {
        showGameTutorialIfNeeded();
    }

    /**
     * Returns null when no teams are saved, including after PreferencesStorage.cleanGameInfo.
     */
    public List<Team> getTeams() {
        return preferencesStorage.getTeams();
    }

    public void navigateToMenu() {
        getNavigator().navigateToMenu(getView().getContext());
    }

    void navigateToGameSettings(List<Team> teams) {
        // Saving happens before navigating, so the stored list is already updated when the next
        // page opens.
        preferencesStorage.setTeams(teams);
        getTrackManager().reportTeamsCount(teams.size());
        getNavigator().navigateToGameSettings(getView().getContext());
    }

    private void showGameTutorialIfNeeded() {
        GameTutorialProgress tutorialProgress = preferencesStorage.getGameTutorialProgress();
        if (!tutorialProgress.isTeamsTutorialCompleted())
            getView().showTutorial();
    }

    public void completeGameTutorial() {
        GameTutorialProgress tutorialProgress = preferencesStorage.getGameTutorialProgress();
        tutorialProgress.setTeamsTutorialCompleted(true);
        preferencesStorage.setGameTutorialProgress(tutorialProgress);
        getView().hideTutorial();
    }
}
