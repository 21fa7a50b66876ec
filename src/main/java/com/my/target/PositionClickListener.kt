package com.my.target

import android.view.View
import results.TeamResultsAdapter

/**
 * Click listener whose action is selected by [b]; [d] is the target and [c] the position
 * passed on.
 */
class PositionClickListener(
    @JvmField val d: Any?,
    @JvmField val c: Int,
    @JvmField val b: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any b other than 0 takes the else branch, so d must then be a TeamResultsAdapter or the
        // cast throws ClassCastException.
        when (b) {
            0 -> {
                val target = d as g_2.a
                g_2.a.a(
                    target,
                    c,
                    view
                )
            }
            else -> (d as TeamResultsAdapter).onTeamClick.invoke(c)
        }
    }
}
