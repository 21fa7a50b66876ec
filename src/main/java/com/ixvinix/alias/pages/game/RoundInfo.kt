/*
 * Tracks which game of which round is playing, counting from zero, with copies counted from one
 * for display. next advances to the following game, or after the last game of a round starts the
 * next round, which redraws whether that round has a condition; init makes the first round's draw.
 * gameCondition picks a random condition on every read.
 */
package com.ixvinix.alias.pages.game

import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency
import java.util.Random

class RoundInfo(conditionFrequency: ConditionFrequency, private val availableConditions: List<Condition>) {

    var game = 0

    var round = 0

    val gameForShow: Int
        get() = game + FIRST_GAME_UI_INDEX

    val roundForShow: Int
        get() = round + FIRST_ROUND_UI_INDEX

    private val conditionRoundChance = conditionFrequency.conditionRoundChance

    var isCurrentRoundWithCondition = false

    /**
     * Set by the results page: the team that just played plays one more game, a stealing one.
     */
    var isStealingMode = false

    var isGameComplete = false

    init {
        updateModeStates()
    }

    fun next(gamesPerRound: Int) {
        // With 3 games per round, games 0 and 1 advance to the next game, and game 2 starts a new
        // round at game 0.
        if (game < gamesPerRound - 1) {
            nextGame()
        } else {
            nextRound()
        }
    }

    private fun nextGame() {
        game++
    }

    private fun nextRound() {
        game = 0
        round++
        updateModeStates()
    }

    private fun updateModeStates() {
        isCurrentRoundWithCondition = Random().nextFloat() < conditionRoundChance
    }

    val gameCondition
        get() = if (isCurrentRoundWithCondition && availableConditions.isNotEmpty()) {
            availableConditions[Random().nextInt(availableConditions.size)]
        } else null

    companion object {
        private const val FIRST_ROUND_UI_INDEX = 1
        private const val FIRST_GAME_UI_INDEX = 1
    }
}
