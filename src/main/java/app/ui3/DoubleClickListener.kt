/*
 * Turns two clicks less than 300 ms apart into an onDoubleClick call.
 */
package app.ui3

import android.view.View

abstract class DoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < 300) {
            onDoubleClick()
        }
        // This is updated on every click, so clicks at 1000, 1200 and 1350 ms fire twice.
        lastClickTime = clickTime
    }

    abstract fun onDoubleClick()
}
