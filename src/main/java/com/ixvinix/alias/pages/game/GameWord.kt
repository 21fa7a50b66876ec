/*
 * A turn's word; it counts as guessed once any team position, including 0, is recorded.
 */
package com.ixvinix.alias.pages.game

class GameWord @JvmOverloads constructor(
    var word: String,
    var isCommon: Boolean = false,
) {

    val isGuess: Boolean
        get() = guessedTeamPosition != null

    var guessedTeamPosition: Int? = null
}
