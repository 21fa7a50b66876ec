package com.ixvinix.alias.infrastructure.view.tutorialview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GameTutorialBinding

/**
 * Tutorial overlay that starts hidden. Its texts come from XML attributes, and tapping its complete
 * text completes it.
 */
class GameTutorialView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    val binding: GameTutorialBinding

    init {
        // Inflated into this view itself, so the children found below belong to it.
        LayoutInflater.from(context).inflate(R.layout.game_tutorial, this)

        binding = GameTutorialBinding.bind(this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.GameTutorialView
        ).run {
            try {
                // An unset attribute gives null, which leaves the text empty.
                binding.gameTutorialFirstMessage.text = getString(R.styleable.GameTutorialView_firstMessage)
                binding.gameTutorialSecondMessage.text = getString(R.styleable.GameTutorialView_secondMessage)
            } finally {
                // Recycled in finally so the TypedArray is returned even if setting the text
                // throws.
                recycle()
            }
        }

        // Callers must make it visible themselves.
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Replaces any listener set earlier on the complete text.
     */
    fun setCompleteListener(completeListener: () -> Unit) {
        binding.completeGameTutorial.setOnClickListener {
            completeListener.invoke()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
