/*
 * Writes a single value into one part of the gameplay screen, chosen by type: the title, the
 * subtitle, the timer text, the timer progress or the current word.
 */
package app.gameplay

import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment
import kotlin.jvm.internal.Lambda

class GamePlayViewUpdater(
    val fragment: GamePlayFragment,
    val type: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                // Title and subtitle accept null, but the timer and word paths cast to non-null
                // types, so they throw on null or on a value of the wrong type.
                fragment.binding!!.titleText.text = value as String?
            }
            1 -> {
                fragment.binding!!.subtitleText.text = value as String?
            }
            2 -> {
                fragment.binding!!.timer.setTime(value as String)
            }
            3 -> {
                fragment.binding!!.timer.setProgressBarValue(value as Int)
            }
            else -> {
                fragment.binding!!.gameArea.setGameWord(value as String)
            }
        }
        return Unit
    }

}
