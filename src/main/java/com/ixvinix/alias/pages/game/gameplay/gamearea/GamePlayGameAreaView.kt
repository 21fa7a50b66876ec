package com.ixvinix.alias.pages.game.gameplay.gamearea

import B8.GamePlayBinding
import F7.CategoryClickListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.play_billing.G_2
import com.ixvinix.alias.R
import n4.GameAreaHelper

class GamePlayGameAreaView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_STATE = 0
    }
    val binding: GamePlayBinding

    /**
     * Inflating into this view makes the layout's children its own. Each required child is then
     * checked, and a missing one throws NullPointerException naming its resource.
     */
    init {
        LayoutInflater.from(context).inflate(2131558472, this)
        val wordView = G_2.p(this, 2131362119) as TextView? ?: run {
            val missingId = 2131362119
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        val view = G_2.p(this, 2131362692) ?: run {
            val missingId = 2131362692
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        binding = GamePlayBinding(16, this, wordView, view)
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs after the init block and binding
     * is already assigned when the helper receives this.
     */
    val layoutHelper = GameAreaHelper(this)

    val wordPaddingLarge = context.resources.getDimensionPixelSize(R.dimen.spacing_m)
    val wordPaddingSmall = context.resources.getDimensionPixelSize(R.dimen.spacing_xs)
    val wordPaddingMedium = context.resources.getDimensionPixelSize(R.dimen.spacing_s)

    var wordListener: CategoryClickListener? = null

    var resultListener: CategoryClickListener? = null

    var animatorSet: AnimatorSet? = null

    fun setGameWord(gameWord: String) {
        (binding.firstView as TextView).apply {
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
