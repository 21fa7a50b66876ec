/*
 * Counts guessed and missed words for one team's turn. The constructor replays the already
 * completed words, and the presenter calls update for each new decision.
 */
package com.ixvinix.alias.pages.game.gameplay;

import com.ixvinix.alias.pages.game.GameWord;

import java.util.List;

public class TeamGameWordsStatusCounter {

    private int teamPosition;
    private int guessedGameWordsCount;
    private int missedGameWordsCount;

    TeamGameWordsStatusCounter(int teamPosition, List<GameWord> completedGameWords) {
        this.teamPosition = teamPosition;
        for (GameWord gameWord : completedGameWords) {
            update(gameWord);
        }
    }

    public int getTeamPosition() {
        return teamPosition;
    }

    public int getGuessedGameWordsCount() {
        return guessedGameWordsCount;
    }

    public int getMissedGameWordsCount() {
        return missedGameWordsCount;
    }

    /**
     * Every unguessed word counts as missed; a guessed word counts only when credited to this
     * team, so a common word guessed by another team counts in neither total.
     */
    void update (GameWord gameWord) {
        if (!gameWord.isGuess()) {
            missedGameWordsCount++;
        } else if (gameWord.getGuessedTeamPosition() == teamPosition) {
            guessedGameWordsCount++;
        }
    }
}
