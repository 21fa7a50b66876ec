/*
 * Shows grouped game conditions in a RecyclerView: each group gets a header holder with the
 * group's title, one item holder per list item and an empty footer. getItemViewType picks one of
 * three item layouts, onCreateItemViewHolder inflates it, and onBindItemViewHolder dispatches by
 * holder class to a shared routine that fills the icon, description and checkbox and applies the
 * enabled or disabled look. User actions leave through four callbacks stored by initialize, which
 * therefore has to run before any row can be clicked.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.ConditionSettingsListItemAddConditionBinding
import com.ixvinix.alias.databinding.ConditionSettingsListItemConditionBinding
import com.ixvinix.alias.databinding.ConditionSettingsListItemCustomConditionBinding
import com.ixvinix.alias.databinding.ConditionSettingsListItemFooterBinding
import com.ixvinix.alias.databinding.ConditionSettingsListItemHeaderBinding
import com.ixvinix.alias.infrastructure.group.adapter.Group
import com.ixvinix.alias.infrastructure.group.adapter.GroupedItemsAdapter
import com.ixvinix.alias.pages.gamesettings.condition.Condition
import com.ixvinix.alias.pages.gamesettings.condition.ConditionGroup

/**
 * Adapts grouped game conditions to list view holders.
 */
class ConditionSettingsAdapter(
    private val context: Context
) : GroupedItemsAdapter<ConditionGroup, ConditionListItem>() {

    //region View holders
    class HeaderHolder(val binding: ConditionSettingsListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Keeps only the root view, since the add row has nothing to bind but its click.
     */
    class AddConditionHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Custom rows share the icon, description and checkbox of ConditionHolder but also have a
     * remove button and a long-click action.
     */
    class CustomConditionHolder(val binding: ConditionSettingsListItemCustomConditionBinding) : RecyclerView.ViewHolder(binding.root)
    class ConditionHolder(val binding: ConditionSettingsListItemConditionBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Footer rows are inflated and left static; onBindFooterViewHolder sets nothing on them.
     */
    class FooterHolder(view: View) : RecyclerView.ViewHolder(view)
    //endregion

    companion object {
        //region View types
        private const val ADD_CUSTOM_CONDITION_VIEW_TYPE = 0
        /**
         * Values 1 and 2 split ConditionContentListItem rows by group, and 0 is the add row; any
         * other value makes onCreateItemViewHolder throw.
         */
        private const val CUSTOM_CONDITION_VIEW_TYPE = 1
        private const val CONDITION_VIEW_TYPE = 2
        //endregion

        //region Images alphas
        private const val SELECTED_IMAGE_ALPHA = 1.0f
        /**
         * Alpha of a disabled condition's icon, paired with a grayscale filter; an enabled icon
         * gets full opacity.
         */
        private const val DEFAULT_IMAGE_ALPHA = 0.8f
        //endregion
    }

    //region Callbacks
    private lateinit var onAddCustomConditionClick: () -> Unit
    /**
     * All four callbacks are lateinit and set only in initialize; a click on a bound row before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var onRemoveCustomConditionClick: (condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int) -> Unit
    private lateinit var onCustomConditionLongClick: (condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int) -> Unit
    private lateinit var onConditionStateChanged: (condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int, enabled: Boolean) -> Unit
    //endregion

    //region ViewHoldersCreation
    override fun onCreateHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ConditionSettingsListItemHeaderBinding
        .inflate(inflater, parent, false)
        .run { HeaderHolder(this) }

    /**
     * Inflates the layout for a type returned by getItemViewType; header and footer rows are
     * created by their own factories.
     */
    override fun onCreateItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        //region Add Condition
        ADD_CUSTOM_CONDITION_VIEW_TYPE -> ConditionSettingsListItemAddConditionBinding
            .inflate(inflater, parent, false)
            .root.run { AddConditionHolder(this) }
        //endregion
        //region Custom Condition
        CUSTOM_CONDITION_VIEW_TYPE -> ConditionSettingsListItemCustomConditionBinding
            .inflate(inflater, parent, false)
            .run { CustomConditionHolder(this) }
        //endregion
        //region Condition
        CONDITION_VIEW_TYPE -> ConditionSettingsListItemConditionBinding
            .inflate(inflater, parent, false)
            .run { ConditionHolder(this) }
        //endregion
        //region Illegal type of list item
        else -> throw IllegalArgumentException("Illegal type of list item")
        //endregion
    }

    override fun onCreateFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ConditionSettingsListItemFooterBinding
        .inflate(inflater, parent, false)
        .root.run { FooterHolder(this) }
    //endregion

    //region ViewHoldersBinding
    override fun getItemViewType(item: ConditionListItem): Int {
        // Only a condition in the CUSTOM group gets the custom holder with remove and long-click
        // actions; any other list item besides the hint (the add row) throws.
        return when (item) {
            //region Add Condition
            is ConditionHintListItem -> ADD_CUSTOM_CONDITION_VIEW_TYPE
            //endregion
            //region Condition
            is ConditionContentListItem -> if (item.condition.group == ConditionGroup.CUSTOM) CUSTOM_CONDITION_VIEW_TYPE else CONDITION_VIEW_TYPE
            //endregion
            //region Illegal type of list item
            else -> throw IllegalArgumentException("Illegal type of list item")
            //endregion
        }
    }

    /**
     * The cast assumes the holder came from onCreateHeaderViewHolder; any other holder throws
     * ClassCastException.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, header: ConditionGroup, groupIndex: Int) {
        (holder as HeaderHolder).binding.title.setText(header.titleResourceId)
    }

    /**
     * Dispatches on the holder's class, not on the item; for both condition holders the item is
     * cast to ConditionContentListItem, so a hint item reaching one of them throws
     * ClassCastException.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: ConditionListItem, groupIndex: Int, itemIndex: Int) {
        when (holder) {
            //region Add Condition
            is AddConditionHolder -> holder.itemView.setOnClickListener {
                // The lambda reads the field at click time, so the callback from the latest
                // initialize call is the one used.
                onAddCustomConditionClick()
            }
            //endregion
            //region Custom Condition
            is CustomConditionHolder -> {
                onBindCustomConditionItemViewHolder(holder, (item as ConditionContentListItem).condition, groupIndex, itemIndex)
            }
            //endregion
            //region Condition
            is ConditionHolder -> {
                // The position passed here is read at bind time and stays in the checkbox listener
                // until the row is bound again.
                onBindConditionItemViewHolder(
                    holder,
                    (item as ConditionContentListItem).condition,
                    groupIndex,
                    itemIndex,
                    holder.absoluteAdapterPosition
                )
            }
            //endregion
            //region Illegal type of list item
            else -> throw IllegalArgumentException("Illegal type of list item")
            //endregion
        }
    }

    /**
     * Binds the shared icon, description and checkbox first, then adds the two actions that only
     * custom rows have.
     */
    private fun onBindCustomConditionItemViewHolder(
        holder: CustomConditionHolder,
        condition: Condition,
        groupIndex: Int,
        itemIndex: Int
    ) {
        onBindConditionItemViewHolder(holder, condition, groupIndex, itemIndex, holder.absoluteAdapterPosition)
        holder.binding.remove.setOnClickListener {
            // Unlike groupIndex and itemIndex, which were captured at bind time,
            // absoluteAdapterPosition is read when the click happens.
            onRemoveCustomConditionClick(condition, groupIndex, itemIndex, holder.absoluteAdapterPosition)
        }
        // Returning true consumes the long press, so it is not also delivered as a click that
        // would toggle the checkbox.
        holder.itemView.setOnLongClickListener {
            onCustomConditionLongClick(condition, groupIndex, itemIndex, holder.absoluteAdapterPosition)
            return@setOnLongClickListener true
        }
    }

    /**
     * Two overloads exist because the custom and plain rows use different binding types that
     * expose the same icon, description and available views; each unpacks them into the view-based
     * routine.
     */
    private fun onBindConditionItemViewHolder(
        holder: CustomConditionHolder,
        condition: Condition,
        groupIndex: Int,
        itemIndex: Int,
        absolutePosition: Int
    ) {
        with(holder.binding) {
            onBindConditionItemViewHolder(holder.itemView, icon, description, available, condition, groupIndex, itemIndex, absolutePosition)
        }
    }

    private fun onBindConditionItemViewHolder(
        holder: ConditionHolder,
        condition: Condition,
        groupIndex: Int,
        itemIndex: Int,
        absolutePosition: Int
    ) {
        with(holder.binding) {
            onBindConditionItemViewHolder(holder.itemView, icon, description, available, condition, groupIndex, itemIndex, absolutePosition)
        }
    }

    /**
     * Shared by both condition rows; the checkbox listener and row click it installs capture this
     * condition and these indices, so a rebind replaces them.
     */
    private fun onBindConditionItemViewHolder(
        view: View,
        icon: ImageView,
        descriptionView: TextView,
        available: CheckBox,
        condition: Condition,
        groupIndex: Int,
        itemIndex: Int,
        absolutePosition: Int
    ) {
        icon.setImageResource(condition.iconResourceId)
        // A custom condition has a literal description and no resource id; a built-in one has its
        // string resource.
        if (condition.descriptionResourceId != 0) {
            descriptionView.setText(condition.descriptionResourceId)
        } else {
            descriptionView.text = condition.description
        }
        // Dropping the listener of a recycled row before setting isChecked keeps the previous
        // condition's callback from firing with this row's value.
        available.setOnCheckedChangeListener(null)
        available.isChecked = condition.isEnabled
        // Example: a disabled condition gets a grayscale icon at alpha 0.8 and the disable text
        // color before any user input.
        if (condition.isEnabled) {
            setEnabledStyle(icon, descriptionView)
        } else {
            setDisabledStyle(icon, descriptionView)
        }
        // After the callback runs, the look is re-read from condition.isEnabled rather than from
        // checked, so the style shows whatever state the callback leaves on the condition.
        available.setOnCheckedChangeListener { _, checked ->
            onConditionStateChanged(condition, groupIndex, itemIndex, absolutePosition, checked)
            if (condition.isEnabled) {
                setEnabledStyle(icon, descriptionView)
            } else {
                setDisabledStyle(icon, descriptionView)
            }
        }
        // Tapping anywhere on the row toggles the checkbox, which fires the listener above, so row
        // taps and checkbox taps take the same path.
        view.setOnClickListener {
            available.toggle()
        }
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder, groupIndex: Int) {}
    /**
     * Saturation 0 turns the icon fully grayscale; with alpha 0.8 and the disable color this marks
     * the condition as off.
     */
    private fun setDisabledStyle(icon: ImageView, description: TextView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0F)
        val filter = ColorMatrixColorFilter(matrix)
        icon.colorFilter = filter
        icon.alpha = DEFAULT_IMAGE_ALPHA
        description.setTextColor(ContextCompat.getColor(context, R.color.disable))
    }

    /**
     * Undoes setDisabledStyle; clearing the filter restores the icon's colors on recycled rows
     * that were last styled as disabled.
     */
    private fun setEnabledStyle(icon: ImageView, description: TextView) {
        icon.clearColorFilter()
        icon.alpha = SELECTED_IMAGE_ALPHA
        description.setTextColor(ContextCompat.getColor(context, R.color.enable))
    }
    //endregion

    fun initialize(
        groupedConditions: List<Group<ConditionGroup, ConditionListItem>>,
        onAddCustomConditionClick: () -> Unit,
        onRemoveCustomConditionClick: (condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int) -> Unit,
        onCustomConditionLongClick: (condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int) -> Unit,
        onConditionStateChanged: (condition: Condition, groupIndex: Int, itemIndex: Int, absolutePosition: Int, enabled: Boolean) -> Unit
    ) {
        // The data source is set before the callbacks; binding only installs listeners, so the
        // callbacks need to exist only by the time the user first interacts.
        setDataSource(groupedConditions)
        this.onAddCustomConditionClick = onAddCustomConditionClick
        this.onRemoveCustomConditionClick = onRemoveCustomConditionClick
        this.onCustomConditionLongClick = onCustomConditionLongClick
        this.onConditionStateChanged = onConditionStateChanged
    }
}
