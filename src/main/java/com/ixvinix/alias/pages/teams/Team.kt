package com.ixvinix.alias.pages.teams

import java.io.Serializable

/**
 * A team's score in the turn being played is kept apart in gameScore until updateScore adds it to
 * totalScore, so the results page can still correct it.
 */
class Team(var name: String) : Serializable {

    var isCustomName = false

    var totalScore = 0

    var gameScore = 0

    /**
     * The total score at which the team last played a stealing game, so the same score does not
     * trigger another one.
     */
    var lastStealingModePlayingScore = 0

    fun changeGameScore(points: Int) {
        gameScore += points
    }

    fun updateScore() {
        totalScore += gameScore
        gameScore = 0
    }
}
