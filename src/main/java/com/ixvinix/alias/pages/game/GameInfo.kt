package com.ixvinix.alias.pages.game

import com.ixvinix.alias.pages.gamesettings.condition.Condition
import java.util.concurrent.TimeUnit

class GameInfo(gameDuration: Int, var condition: Condition?) {

    /**
     * Kept in milliseconds: a 60-second game starts at 60000.
     */
    var remainingDuration = TimeUnit.SECONDS.toMillis(gameDuration.toLong())

    var currentGameWord: GameWord? = null
    var completedWords = mutableListOf<GameWord>()
    var isConditionInfoAlreadyShown = false

    /**
     * Throws if no current word is set.
     */
    fun makeCurrentGameWordCommon() {
        currentGameWord!!.isCommon = true
    }

    /**
     * Moves the current word into completedWords and clears it, so a second call before a new word
     * is set throws.
     */
    fun processGameWord() {
        completedWords.add(currentGameWord!!)
        currentGameWord = null
    }
}
