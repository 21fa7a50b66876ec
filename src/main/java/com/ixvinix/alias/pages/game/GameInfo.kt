package com.ixvinix.alias.pages.game

import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.pages.teams.Team
import com.ixvinix.alias.storage.PreferencesStorage
import org.joda.time.Duration

/**
 * One team's turn, stored as JSON while it is played and until its results are confirmed.
 */
class GameInfo(val teams: List<Team>, roundInfo: RoundInfo, gameDuration: Duration, preferencesStorage: PreferencesStorage) {

    val currentTeamPosition = roundInfo.game

    /**
     * Drawn once per turn: RoundInfo picks a new random condition on each read.
     */
    val condition: Condition? = roundInfo.gameCondition

    /**
     * Kept in milliseconds: a 60-second game starts at 60000.
     */
    private var remainingDurationMillis = gameDuration.millis

    var remainingDuration: Duration
        get() = Duration.millis(remainingDurationMillis)
        set(value) {
            remainingDurationMillis = value.millis
        }

    var currentGameStatus = if (roundInfo.isStealingMode) GameStatus.STEALING else GameStatus.NOT_STARTED

    /**
     * A stealing game plays this many common words, then ends.
     */
    private var availableCommonGameWordsCount = STEALING_MODE_COMMON_GAME_WORDS_COUNT

    var currentGameWord: GameWord? = null
    var completedWords = mutableListOf<GameWord>()
    var isConditionInfoAlreadyShowing = false

    val isGamePlayInProgress: Boolean
        get() = currentGameStatus != GameStatus.COMPLETED

    /**
     * Throws if no current word is set.
     */
    fun makeCurrentGameWordCommon() {
        currentGameWord!!.isCommon = true
    }

    /**
     * Time is up: the current word is the last one, and with a common last word every team may guess it.
     */
    fun enableLastWordMode(commonLastWordEnabled: Boolean) {
        currentGameStatus = GameStatus.LAST_WORD
        if (commonLastWordEnabled) {
            makeCurrentGameWordCommon()
        }
    }

    fun decreaseAvailableCommonGameWordsCount() {
        availableCommonGameWordsCount--
    }

    /**
     * Moves the current word into completedWords and clears it, so a second call before a new word
     * is set throws. The last word, and the last common word of a stealing game, end the turn.
     */
    fun processGameWord() {
        completedWords.add(currentGameWord!!)
        currentGameWord = null
        if (currentGameStatus == GameStatus.LAST_WORD
                || currentGameStatus == GameStatus.STEALING && availableCommonGameWordsCount <= 0) {
            currentGameStatus = GameStatus.COMPLETED
        }
    }

    companion object {
        private const val STEALING_MODE_COMMON_GAME_WORDS_COUNT = 5
    }
}
