/*
 * Reacts to clicks on the gameplay screen, choosing its behaviour from the type given at
 * construction; both paths read the fragment's binding, which must be non-null when a click
 * arrives.
 */
package app.gameplay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvinix.alias.pages.game.gameplay.GamePlayFragment

class GamePlayClickListener(
    val fragment: GamePlayFragment,
    val listener: (() -> Any?)?,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.binding!!.startOverlay.visibility = View.VISIBLE
                fragment.binding!!.topBar.visibility = View.VISIBLE
                fragment.binding!!.conditionContainer.visibility = View.GONE
                listener?.invoke()
            }
            else -> {
                // Any non-zero type requires a listener, and a null one throws here before any
                // view is changed.
                val onComplete = listener!!

                // The first click hides step one and shows step two; a later click, with step two
                // already visible, finishes through the listener.
                if ((fragment.binding!!.tutorial.secondStep as ConstraintLayout).visibility == View.GONE) {
                    (fragment.binding!!.tutorial.firstStep as ConstraintLayout).visibility = View.GONE
                    (fragment.binding!!.tutorial.secondStep as ConstraintLayout).visibility = View.VISIBLE
                } else {
                    onComplete.invoke()
                }
            }
        }
    }
}
