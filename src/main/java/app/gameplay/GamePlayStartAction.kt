/*
 * Provides the presenter-bound steps of a round, chosen by kind. The start path sets the status to
 * IN_PROGRESS, swaps the start overlay for the game controls, enables touches on the word area,
 * animates the timer bar and starts a countdown timer. The bar and the countdown both use
 * remainingDuration, so they run for the same time. The other kinds play sounds, pause the game,
 * reset the view after a last word, or mark the gameplay tutorial as done.
 */
package app.gameplay

import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment
import com.ixvinix.alias.pages.game.gameplay.GameStatus
import kotlin.jvm.internal.Lambda

class GamePlayStartAction(
    val presenter: GamePlayPresenter,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * kind selects the action, and 3 starts or resumes the round.
     */
    override fun invoke(): Any = when (kind) {

        0 -> presenter.let {
            // The reset happens only in the last-word phase; otherwise this does nothing.
            if (it.status == GameStatus.LAST_WORD) {
                (it.view as GamePlayFragment).resetState()
            }
        }

        1 -> presenter.playSound(2131886094, 0)

        2 -> presenter.playSound(2131886093, 1)

        3 -> presenter.let {
            // The status is set before onStatusChanged is called, so that call already sees
            // IN_PROGRESS.
            it.status = GameStatus.IN_PROGRESS
            it.onStatusChanged()
            val fragment = it.view as GamePlayFragment
            fragment.binding!!.startOverlay.visibility = View.GONE
            fragment.binding!!.gameControls.visibility = View.VISIBLE

            val gameArea = fragment.binding!!.gameArea
            val gameAreaBinding = gameArea.binding
            (gameAreaBinding.primaryView as TextView).visibility = View.VISIBLE
            (gameAreaBinding.secondaryView as View).setOnTouchListener(gameArea.wordTouchListener)

            val timer = fragment.binding!!.timer
            val gameInfo = it.gameInfo
            val remainingDuration = gameInfo.remainingDuration
            val timerBinding = timer.binding
            val progressBar = timerBinding.primaryView as ProgressBar
            // Animates the progress bar from its current value to the end over the remaining time
            val animator = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                progressBar.progress,
                (timerBinding.primaryView as ProgressBar).max,
            )
            // Because the animation starts from the current progress, a resumed round continues
            // from where it stopped; for example, progress 40 of 100 with 30 s left animates from
            // 40 to 100 over 30 s.
            animator.duration = remainingDuration
            animator.interpolator = LinearInterpolator()
            animator.start()
            timer.progressAnimator = animator

            it.timer = GameCountdownTimer(it, gameInfo.remainingDuration).start()
            fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.playSound(2131886092, 1)
        }

        4 -> presenter.pauseGame(true)

        else -> presenter.let {
            val preferences = it.preferences
            // The progress is loaded, flagged and saved back, so the completed tutorial stays
            // recorded.
            val progress = preferences.loadTutorialProgress()
            progress.isGamePlayTutorialCompleted = true
            preferences.saveTutorialProgress(progress)
            ((it.view as GamePlayFragment).binding!!.tutorial.root as ConstraintLayout).visibility = View.GONE
        }
    }


}
