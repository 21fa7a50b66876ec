package com.ixvinix.alias.pages.game.gameplay.gamearea

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GamePlayGameAreaBinding

class GamePlayGameAreaView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_STATE = 0
    }
    val binding: GamePlayGameAreaBinding

    /**
     * Inflating into this view makes the layout's children its own. Each required child is then
     * checked, and a missing one throws NullPointerException naming its resource.
     */
    init {
        LayoutInflater.from(context).inflate(2131558472, this)
        binding = GamePlayGameAreaBinding.bind(this)
    }

    val wordPaddingLarge = context.resources.getDimensionPixelSize(R.dimen.spacing_m)
    val wordPaddingSmall = context.resources.getDimensionPixelSize(R.dimen.spacing_xs)
    val wordPaddingMedium = context.resources.getDimensionPixelSize(R.dimen.spacing_s)

    var animatorSet: AnimatorSet? = null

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
