/*
 * Ends a turn on the results screen: the constructor loads round state, the turn's GameInfo, teams
 * and settings from storage, and builds a TeamScoreCalculator from the missed-word penalty
 * setting. getSourceDataForTeamsList picks the teams whose scores the turn touched. continueGame
 * applies those scores, decides whether the next turn is a stealing turn, checks for a winner and
 * navigates to victory or preparation. Both navigations save gameInfo and set isGameSaved; leaving
 * any other way lets stop() keep the current GameInfo in storage.
 */
package com.ixvinix.alias.pages.game.results;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.analytic.TrackManager;
import com.ixvinix.alias.infrastructure.presenter.PagePresenter;
import com.ixvinix.alias.navigation.PageNavigator;
import com.ixvinix.alias.pages.game.GameInfo;
import com.ixvinix.alias.pages.game.GameWord;
import com.ixvinix.alias.pages.game.RoundInfo;
import com.ixvinix.alias.pages.gamesettings.GameSettings;
import com.ixvinix.alias.pages.teams.Team;
import com.ixvinix.alias.pages.tutorial.GameTutorialProgress;
import com.ixvinix.alias.storage.PreferencesStorage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ResultsPresenter extends PagePresenter<ResultsView> {

    /**
     * A team earns a stealing turn when its total lands on a positive multiple of this, such as
     * 10, 20 or 30.
     */
    private static final int TEAM_SCORE_MULTIPLE_FOR_STEALING_MODE = 10;

    private RoundInfo roundInfo;

    private GameInfo gameInfo;

    private List<Team> teams;

    private int scoreForVictory;

    private TeamScoreCalculator teamScoreCalculator;

    private int currentTeamPosition;

    /**
     * Set once a navigation from continueGame has saved gameInfo, so stop() does not save it a
     * second time.
     */
    private boolean isGameSaved;

    private boolean stealingModeEnabled;

    /**
     * Filled by getSourceDataForTeamsList and read by updateGameInfo, so it must be built before
     * continueGame or no team's score is updated; insertion order keeps the current team first.
     */
    private Set<Team> changedScoreTeams = new LinkedHashSet<>();

    private final PreferencesStorage preferencesStorage;

    @Inject
    public ResultsPresenter(PageNavigator navigator, TrackManager trackManager, PreferencesStorage preferencesStorage) {
        super(navigator, trackManager);
        this.preferencesStorage = preferencesStorage;
        initializeFields();
    }

    private void initializeFields() {
        roundInfo = preferencesStorage.getRoundInfo();
        gameInfo = preferencesStorage.getGameInfo();
        teams = preferencesStorage.getTeams();
        currentTeamPosition = roundInfo.getGame();

        GameSettings gameSettings = preferencesStorage.getGameSettings();
        teamScoreCalculator = new TeamScoreCalculator(gameSettings.isMissedWordPenaltyEnabled());
        scoreForVictory = gameSettings.getScoreForVictory();
        stealingModeEnabled = gameSettings.isStealingModeEnabled();
    }

    @Override
    public void start() {
        showGameTutorialIfNeeded();
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    @Override
    public void stop() {
        if (!isGameSaved) {
            saveGameChanges();
        }
    }

    public List<Team> getTeams() {
        return teams;
    }

    public int getCurrentTeamPosition() {
        return currentTeamPosition;
    }

    List<Team> getSourceDataForTeamsList() {
        changedScoreTeams.clear();
        // The current team is always included even if it guessed nothing; other teams join only
        // through common words they guessed, and the set drops repeats.
        changedScoreTeams.add(teams.get(currentTeamPosition));
        for (GameWord gameWord : gameInfo.getCompletedWords()) {
            if (gameWord.isGuess() && gameWord.isCommon()) {
                changedScoreTeams.add(teams.get(gameWord.getGuessedTeamPosition()));
            }
        }
        return new ArrayList<>(changedScoreTeams);
    }

    void continueGame() {
        // Scores and round state change first because the winner check reads the new totals and
        // the advanced game index.
        updateGameInfo();
        if (isWinnerExist()) {
            roundInfo.setGameComplete(true);
            getTrackManager().reportRoundsCount(roundInfo.getRound());
            navigateToVictory();
        } else {
            navigateToPreparation();
        }
        preferencesStorage.setRoundInfo(roundInfo);
    }

    public TeamScoreCalculator getTeamScoreCalculator() {
        return teamScoreCalculator;
    }

    // A winner exists only once a full round is over and a single team holds the top score at or above the victory score.
    private boolean isWinnerExist() {
        boolean winnerExist = false;
        // Only checked when the game index is 0 and the next turn is not a stealing turn. With a
        // victory score of 30, totals 32, 35, 20 leave 35 held once, a winner; totals 35, 35 clear
        // the flag on the tie.
        if (roundInfo.getGame() == 0 && !roundInfo.isStealingMode()) {
            boolean scoreForVictoryExist, maxScoreExist;
            scoreForVictoryExist = maxScoreExist = false;
            int currentMaxScore = 0;
            for (Team team : teams) {
                if (team.getTotalScore() >= scoreForVictory) {
                    scoreForVictoryExist = true;
                    if (team.getTotalScore() == currentMaxScore) {
                        maxScoreExist = false;
                    }
                    if (team.getTotalScore() > currentMaxScore) {
                        currentMaxScore = team.getTotalScore();
                        maxScoreExist = true;
                    }
                }
            }
            if (scoreForVictoryExist && maxScoreExist) {
                winnerExist = true;
            }
        }
        return winnerExist;
    }

    private void updateGameInfo() {
        for (Team team : changedScoreTeams) {
            team.updateScore();
        }

        // The navigation that follows saves this null, dropping the finished turn's GameInfo.
        gameInfo = null;
        Team currentTeam = teams.get(currentTeamPosition);
        boolean nextGameStealingMode = isNextGameStealingMode(currentTeam);
        roundInfo.setStealingMode(nextGameStealingMode);

        // A stealing turn does not advance the round, so the same game index, and thus the same
        // team, plays next; recording the total stops that total from granting another stealing
        // turn.
        if (nextGameStealingMode) {
            currentTeam.setLastStealingModePlayingScore(currentTeam.getTotalScore());
        } else {
            roundInfo.next(teams.size());
        }

        preferencesStorage.setTeams(teams);
    }

    private void saveGameChanges() {
        preferencesStorage.setGameInfo(gameInfo);
    }

    private boolean isNextGameStealingMode(Team team) {
        return stealingModeEnabled
                && !roundInfo.isStealingMode()
                && team.getTotalScore() > 0
                && team.getTotalScore() % TEAM_SCORE_MULTIPLE_FOR_STEALING_MODE == 0
                && team.getLastStealingModePlayingScore() != team.getTotalScore();
    }

    private void navigateToPreparation() {
        saveGameChanges();
        isGameSaved = true;
        getNavigator().navigateToGamePreparation(getView().getContext());
    }

    private void navigateToVictory() {
        saveGameChanges();
        isGameSaved = true;
        getNavigator().navigateToVictory(getView().getContext());
    }

    public void navigateToMenu() {
        getNavigator().navigateToMenu(getView().getContext());
    }

    private void showGameTutorialIfNeeded() {
        if (!preferencesStorage.getGameTutorialProgress().isResultsTutorialCompleted()) {
            getView().showTutorial();
        }
    }

    public void completeGameTutorial() {
        GameTutorialProgress gameTutorialProgress = preferencesStorage.getGameTutorialProgress();
        gameTutorialProgress.setResultsTutorialCompleted(true);
        preferencesStorage.setGameTutorialProgress(gameTutorialProgress);
        getView().hideTutorial();
    }
}
