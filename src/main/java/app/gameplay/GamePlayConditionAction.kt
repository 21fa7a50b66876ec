/*
 * Runs a deferred action for a game condition, chosen by kind: kind 0 pauses the game and shows
 * the condition, handing the fragment a kind-0 start action; any other kind marks the condition
 * info as shown and applies the condition.
 */
package app.gameplay

import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import kotlin.jvm.internal.Lambda

class GamePlayConditionAction(
    val presenter: GamePlayPresenter,
    val condition: Condition,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {

        0 -> presenter.let {
            it.pauseGame(true)
            val view = it.view as GamePlayFragment
            val startAction = GamePlayStartAction(it, 0)
            view.showCondition(condition, startAction)
        }

        else -> presenter.let {
            it.gameInfo.isConditionInfoAlreadyShown = true
            it.applyCondition(condition)
            // In the last-word phase the fragment is reset after the condition takes effect.
            if (it.status == GameStatus.LAST_WORD) {
                (it.view as GamePlayFragment).resetState()
            }
        }
    }


}
