package com.ixvinix.alias.infrastructure.view.tutorialview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.ixvinix.alias.R
import app.appset.TutorialViewBinding

/**
 * Tutorial overlay that starts hidden. Its texts come from XML attributes, and tapping the second
 * text completes it.
 */
class GameTutorialView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: TutorialViewBinding

    init {
        // Inflated into this view itself, so the children found below belong to it.
        LayoutInflater.from(context).inflate(2131558482, this)

        val header = ViewBindings.findChildViewById<TextView>(this, 2131361975)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131361975))
        val description = ViewBindings.findChildViewById<TextView>(this, 2131362115)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362115))
        val second = ViewBindings.findChildViewById<TextView>(this, 2131362117)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362117))

        binding = TutorialViewBinding(this, header, description, second)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.GameTutorialView
        ).run {
            try {
                // Indexes follow R.styleable.GameTutorialView: 0 fills description and 1 fills
                // second. An unset attribute gives null, which leaves the text empty.
                description.text = getString(0)
                second.text = getString(1)
            } finally {
                // Recycled in finally so the TypedArray is returned even if setting the text
                // throws.
                recycle()
            }
        }

        // Callers must make it visible themselves.
        visibility = View.GONE
    }

    /**
     * Replaces any listener set earlier on the second text.
     */
    fun setCompleteListener(completeListener: () -> Unit) {
        (binding.second as TextView).setOnClickListener {
            completeListener.invoke()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
