/*
 * Drives the screen shown before a team's turn: the constructor loads the victory score, round
 * state and team list from preferences storage, and the view reads them through the getters. On
 * start, a round with a condition makes the view show the condition info and, until the condition
 * tutorial is marked complete in storage, the tutorial overlay. completeConditionTutorial persists
 * that flag and hides the overlay. Navigation hands the view's context to the navigator for the
 * game-play or menu page.
 */
package com.ixvinix.alias.pages.game.preparation;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.List;

public class PreparationPresenter extends PagePresenter<PreparationView> {

    /**
     * Loaded once in the constructor, so this instance does not see later storage changes.
     */
    private RoundInfo roundInfo;

    private List<Team> teams;

    private Team currentTeam;

    private int scoreForVictory;

    private final PreferencesStorage preferencesStorage;

    @Inject
    public PreparationPresenter(PageNavigator navigator, TrackManager trackManager, PreferencesStorage preferencesStorage) {
        super(navigator, trackManager);
        this.preferencesStorage = preferencesStorage;
        initializeFields();
    }

    public RoundInfo getRoundInfo() {
        return roundInfo;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public Team getCurrentTeam() {
        return currentTeam;
    }

    public int getScoreForVictory() {
        return scoreForVictory;
    }

    private void initializeFields() {
        GameSettings gameSettings = preferencesStorage.getGameSettings();
        scoreForVictory = gameSettings.getScoreForVictory();

        roundInfo = preferencesStorage.getRoundInfo();
        teams = preferencesStorage.getTeams();

        // The round's game index doubles as the position of the team whose turn it is, so it must
        // lie between 0 and teams.size() - 1 or get throws.
        currentTeam = teams.get(roundInfo.getGame());
    }

    @Override
    public void start() {
        if (roundInfo.isCurrentRoundWithCondition()) {
            getView().showConditionInfo();
            showConditionTutorialIfNeeded();
        }
    }

    void navigateToPlay() {
        getNavigator().navigateToGamePlay(getView().getContext());
    }

    public void navigateToMenu() {
        getNavigator().navigateToMenu(getView().getContext());
    }

    private void showConditionTutorialIfNeeded() {
        if (!preferencesStorage.getGameTutorialProgress().isConditionTutorialCompleted()) {
            getView().showTutorial();
        }
    }

    void completeConditionTutorial() {
        GameTutorialProgress gameTutorialProgress = preferencesStorage.getGameTutorialProgress();
        // The progress object read above is written back whole, so any other flags it holds are
        // kept as read.
        gameTutorialProgress.setConditionTutorialCompleted(true);
        preferencesStorage.setGameTutorialProgress(gameTutorialProgress);
        getView().hideTutorial();
    }
}
