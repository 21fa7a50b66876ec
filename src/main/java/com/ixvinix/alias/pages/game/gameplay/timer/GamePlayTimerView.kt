package com.ixvinix.alias.pages.game.gameplay.timer

import android.animation.ObjectAnimator
import android.content.Context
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

    var progressAnimator: ObjectAnimator? = null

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
