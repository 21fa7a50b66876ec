package com.ixvinix.alias.pages.game.gameplay.timer

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.databinding.GamePlayTimerBinding

class GamePlayTimerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: GamePlayTimerBinding

    init {
        LayoutInflater.from(context).inflate(2131558473, this)
        binding = GamePlayTimerBinding.bind(this)
    }

    /**
     * The bar runs linearly from progressStartValue to the end over progressDuration ms from
     * progressStartTime; 0 duration means it stands still.
     */
    private var progressStartValue = 0
    private var progressStartTime = 0L
    private var progressDuration = 0L

    /**
     * Starts the bar from its current value, so a resumed turn continues where the bar stopped.
     * It moves on every time update.
     */
    fun startProgressAnimation(duration: Long) {
        progressStartValue = binding.durationLeftProgress.progress
        progressStartTime = SystemClock.uptimeMillis()
        progressDuration = duration
    }

    /**
     * The bar keeps the value it reached.
     */
    fun stopProgressAnimation() {
        progressDuration = 0L
    }

    /**
     * ProgressBar clamps the value to its own min and max range.
     */
    fun setProgressBarValue(value: Int) {
        binding.durationLeftProgress.progress = value
    }

    fun setTime(time: String) {
        binding.durationLeftText.text = time
        if (progressDuration > 0) {
            val elapsed = minOf(SystemClock.uptimeMillis() - progressStartTime, progressDuration)
            val max = binding.durationLeftProgress.max
            setProgressBarValue(progressStartValue + ((max - progressStartValue) * elapsed / progressDuration).toInt())
        }
    }
}
