/*
 * Forwards a long press on a custom condition row to the adapter's onCustomConditionLongClick
 * callback with the condition, its section and index, and the holder's adapter position at the
 * moment of the press.
 */
package app.selterel

import android.view.View
import com.ixvinix.alias.pages.gamesettings.condition.Condition

class ConditionLongClickListener(
    private val owner: ConditionListAdapter,
    private val condition: Condition,
    private val section: Int,
    private val index: Int,
    private val holder: CustomConditionViewHolder,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        owner.onCustomConditionLongClick.accept(condition, section, index, holder.absoluteAdapterPosition)
        return true
    }
}
