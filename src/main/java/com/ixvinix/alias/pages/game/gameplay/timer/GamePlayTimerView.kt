package com.ixvinix.alias.pages.game.gameplay.timer

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GamePlayTimerBinding

class GamePlayTimerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: GamePlayTimerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.game_play_timer, this)
        binding = GamePlayTimerBinding.bind(this)
    }

    var progressAnimator: ObjectAnimator? = null

    /**
     * Runs the bar linearly from its current value to the end over the remaining time, so a
     * resumed turn continues where the bar stopped.
     */
    fun startProgressAnimation(duration: Long) {
        val progressBar = binding.durationLeftProgress
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progressBar.max).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * The bar keeps the value it reached.
     */
    fun stopProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = null
    }

    /**
     * ProgressBar clamps the value to its own min and max range.
     */
    fun setProgressBarValue(value: Int) {
        binding.durationLeftProgress.progress = value
    }

    fun setTime(time: String) {
        binding.durationLeftText.text = time
    }
}
