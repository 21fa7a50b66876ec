/*
 * Turns a turn's words into score changes: a guessed word is worth 1 point, and a missed word -1
 * with the penalty setting on or 0 with it off. calculateTeamsScore credits common words only to
 * the team that guessed them and all other words to the current team.
 * calculateOneWordScoreChanging gives the change when one word's state flips.
 */
package com.ixvinix.alias.pages.game.results;

import com.ixvinix.alias.pages.game.GameWord;
import com.ixvinix.alias.pages.teams.Team;

import java.util.List;

class TeamScoreCalculator {

    private final int pointCountForMissedWord;

    private final int pointsCountForGuessedWord;

    TeamScoreCalculator(boolean missedWordPenaltyEnabled) {
        pointsCountForGuessedWord = 1;
        pointCountForMissedWord = missedWordPenaltyEnabled ? -1 : 0;
    }

    public int getPointsCountForGuessedWord() {
        return pointsCountForGuessedWord;
    }

    public int getPointCountForMissedWord() {
        return pointCountForMissedWord;
    }

    void calculateTeamsScore(List<GameWord> gameWords, List<Team> teams, int currentTeamPosition) {
        for (GameWord gameWord : gameWords) {
            if (gameWord.isCommon()) {
                if (gameWord.isGuess()) {
                    Team guessedTeam = teams.get(gameWord.getGuessedTeamPosition());
                    guessedTeam.changeGameScore(pointsCountForGuessedWord);
                }
            } else {
                Team currentTeam = teams.get(currentTeamPosition);
                currentTeam.changeGameScore(gameWord.isGuess() ? pointsCountForGuessedWord : pointCountForMissedWord);
            }
        }
    }

    int calculateOneWordScoreChanging(boolean isNewStateGuessed) {
        int scoreSign = isNewStateGuessed ? 1 : -1;
        // With the penalty, missed to guessed gives 1 - (-1) = 2 and the reverse -2; without it,
        // +1 or -1.
        return (pointsCountForGuessedWord - pointCountForMissedWord) * scoreSign;
    }
}
