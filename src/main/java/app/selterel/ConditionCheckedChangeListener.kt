/*
 * Reacts to a condition checkbox being toggled by reporting the new state, with the row's section,
 * index and adapter position, through the adapter's onConditionStateChanged callback, then
 * restyling the row's icon and description.
 */
package app.selterel

import Y5.L_2
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.gamesettings.condition.Condition

class ConditionCheckedChangeListener(
    private val owner: ConditionListAdapter,
    private val condition: Condition,
    private val section: Int,
    private val index: Int,
    private val position: Int,
    private val icon: ImageView,
    private val description: TextView,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val stateListener: L_2 = owner.onConditionStateChanged
        stateListener.a(condition, isChecked, section, index, position)

        // The style follows condition.isEnabled as read after the callback has run, not isChecked,
        // so it shows whatever state the callback left in the condition.
        if (condition.isEnabled) {
            icon.clearColorFilter()
            icon.alpha = 1.0f
            description.setTextColor(ContextCompat.getColor(owner.context, R.color.foreground_primary))
        } else {
            owner.applyDisabledStyle(icon, description)
        }
    }
}
