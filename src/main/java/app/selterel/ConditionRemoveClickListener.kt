/*
 * Forwards a tap on a custom condition's remove button to the adapter's
 * onRemoveCustomConditionClick callback, taking the holder's adapter position when the tap happens
 * rather than when the row was bound.
 */
package app.selterel

import android.view.View
import com.ixvinix.alias.pages.gamesettings.condition.Condition

class ConditionRemoveClickListener(
    private val owner: ConditionListAdapter,
    private val condition: Condition,
    private val section: Int,
    private val index: Int,
    private val holder: CustomConditionViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.onRemoveCustomConditionClick.accept(condition, section, index, holder.absoluteAdapterPosition)
    }
}
