package com.ixvinix.alias.pages.game.gameplay.gamearea

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GamePlayGameAreaBinding

class GamePlayGameAreaView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_STATE = 0
        private const val SWIPE_DISTANCE_DP = 48
    }
    val binding: GamePlayGameAreaBinding

    /**
     * Inflating into this view makes the layout's children its own. Each required child is then
     * checked, and a missing one throws NullPointerException naming its resource.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.game_play_game_area, this)
        binding = GamePlayGameAreaBinding.bind(this)
    }

    val wordPaddingLarge = context.resources.getDimensionPixelSize(R.dimen.spacing_m)
    val wordPaddingSmall = context.resources.getDimensionPixelSize(R.dimen.spacing_xs)
    val wordPaddingMedium = context.resources.getDimensionPixelSize(R.dimen.spacing_s)

    var animatorSet: AnimatorSet? = null

    /**
     * A vertical drag at least this long is a swipe: up means guessed, down means skipped.
     */
    private val swipeDistance = SWIPE_DISTANCE_DP * resources.displayMetrics.density

    private var touchStartY = 0f

    /**
     * The word follows the finger over touch_area and fades as it moves away. On release a drag
     * past swipeDistance calls the listener with true for up (guessed) and false for down
     * (skipped); a shorter one puts the word back.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnSwipeListener(onSwipeListener: (Boolean) -> Unit) {
        binding.touchArea.setOnTouchListener { _, event ->
            val distance = event.y - touchStartY
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchStartY = event.y
                MotionEvent.ACTION_MOVE -> binding.gameWord.apply {
                    translationY = distance
                    alpha = 1.0f - minOf(Math.abs(distance) / (swipeDistance * 2), 0.8f)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.gameWord.translationY = 0f
                    if (event.actionMasked == MotionEvent.ACTION_UP && Math.abs(distance) >= swipeDistance) {
                        onSwipeListener(distance < 0)
                    } else {
                        binding.gameWord.alpha = 1.0f
                    }
                }
            }
            true
        }
    }

    fun setGameWord(gameWord: String) {
        binding.gameWord.apply {
            // Splits on single spaces: "cat" gives one part and one line, "ice cream" gives two
            // parts and allows two lines. An empty word also yields one part.
            val words = gameWord.split(" ")

            maxLines = if (words.size == 1) {
                1
            } else {
                2
            }

            text = gameWord
            // Bring the word to full opacity and full size
            val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f)
            val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f)
            // A new set is built on every call. The single-value animators start from the view's
            // current alpha and scale, so a word already at 1.0 shows no change.
            val animators = AnimatorSet()
            animators.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
            animators.duration = 200
            animators.start()
        }
    }
}
