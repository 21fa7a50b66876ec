/*
 * Click listener that forwards each click to the stored function. The kind value does not change
 * that: every branch invokes onClick.
 */
package app.ui2

import android.view.View
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView

@Suppress("UNUSED_EXPRESSION")
class OnClickInvoker(
    val kind: Int,
    val onClick: () -> Unit
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so one invoker behaves the same whichever view it is attached
     * to.
     */
    override fun onClick(view: View?) {
        when(kind) {
            0 -> onClick.invoke()
            1 -> onClick.invoke()
            2 -> onClick.invoke()
            3 -> onClick.invoke()
            4 -> onClick.invoke()
            5 -> onClick.invoke()
            6 -> onClick.invoke()
            7 -> {
                GameTutorialView.DEFAULT_STYLE
                onClick.invoke()
            }
            8 -> onClick.invoke()
            9 -> onClick.invoke()
           10 -> onClick.invoke()
           11 -> onClick.invoke()
           12 -> onClick.invoke()
           13 -> onClick.invoke()
            else -> onClick.invoke()
        }
    }
}
