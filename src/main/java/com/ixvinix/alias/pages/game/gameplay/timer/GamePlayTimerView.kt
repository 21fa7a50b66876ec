package com.ixvinix.alias.pages.game.gameplay.timer

import B8.GamePlayBinding
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.play_billing.G_2

class GamePlayTimerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: GamePlayBinding

    init {
        LayoutInflater.from(context).inflate(2131558473, this)
        val progressBar = G_2.p(this, 2131362059) as ProgressBar? ?: run {
            val missingId = 2131362059
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        val timeView = G_2.p(this, 2131362060) as TextView? ?: run {
            val missingId = 2131362060
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        // firstView holds the progress bar and secondView the time text. The setters below cast by
        // that position, so swapping these arguments makes them throw ClassCastException.
        binding = GamePlayBinding(17, this, progressBar, timeView)
    }

    var progressAnimator: ObjectAnimator? = null

    /**
     * ProgressBar clamps the value to its own min and max range.
     */
    fun setProgressBarValue(value: Int) {
        (binding.firstView as ProgressBar).progress = value
    }

    fun setTime(time: String) {
        (binding.secondView as TextView).text = time
    }
}
