/*
 * Displays a sectioned list of game conditions in a RecyclerView: headers, spacers, an
 * add-custom-condition row, and rows for built-in and custom conditions. getItemViewType maps each
 * entry of data to a view type, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder fills rows through bindTo. User actions leave through the callback properties
 * together with the row's section, index and adapter position. The listener classes in this
 * package hold a reference back to the adapter to reach those callbacks and the disabled styling.
 */
package app.selterel

import Y5.L_2
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.appset.TutorialViewBinding
import app.conditionitem.ConditionItemBinding
import app.customconditionitem.CustomConditionItemBinding
import app.gamesettings.ConditionGroup
import app.sectionlist.ContentItem
import app.sectionlist.HeaderItem
import app.sectionlist.ListItem
import app.sectionlist.SpacerItem
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.gamesettings.condition.Condition

class ConditionListAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ListItem>? = null
    /**
     * Rows actually displayed; the item count and every lookup by position read this list, so it
     * must be assigned before the RecyclerView queries the adapter.
     */
    lateinit var data: ArrayList<ListItem>
    /**
     * These callbacks are lateinit, so a click whose callback was never assigned throws
     * UninitializedPropertyAccessException when the matching listener fires.
     */
    lateinit var onAddCustomConditionClick: () -> Unit
    lateinit var onRemoveCustomConditionClick: ConditionCallback
    lateinit var onCustomConditionLongClick: ConditionCallback
    lateinit var onConditionStateChanged: L_2

    /**
     * Fills a condition row with its icon, description, checkbox state and enabled or disabled
     * styling, then installs the listeners; a tap on the row toggles the checkbox, which then
     * fires the checked-change listener.
     */
    fun bindTo(
        view: View,
        ivIcon: ImageView,
        tvDescription: TextView,
        checkBox: CheckBox,
        item: Condition,
        section: Int,
        rowIndex: Int,
        position: Int,
    ) {
        // The drawable is looked up by name at runtime; getIdentifier returns 0 when no drawable
        // has that name.
        val resId = context.resources.getIdentifier(
            item.iconResourceName,
            "drawable",
            context.packageName
        )
        ivIcon.setImageResource(resId)

        // A literal description is set first; if a description resource name is also present, that
        // resource's text replaces it.
        item.description?.let { tvDescription.text = it }
        item.descriptionResourceName?.let {
            val cRes = context.resources.getIdentifier(
                it,
                "string",
                context.packageName
            )
            tvDescription.setText(cRes)
        }

        // The old listener is detached before isChecked is set, so restoring the state of a
        // recycled view does not fire the previous row's listener and report a change the user did
        // not make.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isEnabled
        if (item.isEnabled) {
            ivIcon.clearColorFilter()
            ivIcon.alpha = 1.0f
            tvDescription.setTextColor(ContextCompat.getColor(context, R.color.foreground_primary))
        } else {
            applyDisabledStyle(ivIcon, tvDescription)
        }

        // The new listener captures this row's condition, section, index and bind-time position,
        // and is attached only after the checkbox already shows the stored state.
        checkBox.setOnCheckedChangeListener(
            ConditionCheckedChangeListener(
                owner = this,
                condition = item,
                section = section,
                index = rowIndex,
                position = position,
                icon = ivIcon,
                description = tvDescription,
            ))

        // Kind 1 of SwitchClickListener toggles the checkbox, so a tap anywhere on the row goes
        // through the same checked-change path as a tap on the box.
        view.setOnClickListener(SwitchClickListener(checkBox, 1))
    }

    /** Shows the icon in grayscale and dims the description. */
    fun applyDisabledStyle(icon: ImageView, description: TextView) {
        // A saturation of 0 removes all color through the matrix, and alpha 0.8 fades the icon
        // slightly.
        val matrix = ColorMatrix()
        matrix.setSaturation(0.0f)
        icon.colorFilter = ColorMatrixColorFilter(matrix)
        icon.alpha = 0.8f
        description.setTextColor(ContextCompat.getColor(context, 2131099728))
    }

    override fun getItemCount(): Int = data.size

    /**
     * Headers and spacers get their own types; content items are classified by their ListEntry.
     * Example: an AddCustomConditionEntry gives 0, a ConditionEntry whose group is CUSTOM gives 1,
     * and a ConditionEntry of any other group gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]

        return when (item) {
            is HeaderItem -> HEADER_TYPE
            is SpacerItem -> SPACER_TYPE
            is ContentItem -> {
                val rawData = item.item
                // The cast throws ClassCastException if a content item holds something that is not
                // a ListEntry.
                val data = rawData as ListEntry

                val type = when {
                    data is AddCustomConditionEntry -> ADD_CONDITION_TYPE
                    data is ConditionEntry -> when (data.condition.group) {
                        ConditionGroup.CUSTOM -> CUSTOM_CONDITION_TYPE
                        else -> CONDITION_TYPE
                    }

                    else -> throw IllegalArgumentException("Illegal type of list item")
                }

                require(type != HEADER_TYPE && type != SPACER_TYPE) { "Illegal content item view type" }

                type
            }

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    /**
     * Dispatches first on the list item and then on the holder class, which onCreateViewHolder
     * chose from the same item's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val rawData = data[position]) {
            is HeaderItem -> {
                // A header's payload must be a ConditionGroup; its title resource becomes the
                // header text.
                val header = rawData.header as ConditionGroup
                ((holder as HeaderViewHolder).binding.title as TextView).setText(header.titleResourceId)
            }

            is SpacerItem -> Unit
            is ContentItem -> {
                val dataItem = rawData
                val entry = dataItem.item as ListEntry
                // Section and index locate the condition within its group and are passed to every
                // callback alongside the adapter position.
                val section = dataItem.section
                val rowItem = dataItem.index

                when (holder) {
                    is CustomConditionViewHolder -> {
                        val data = (entry as ConditionEntry).condition
                        // This position is read at bind time and captured in the checked-change
                        // listener, whereas the remove and long-click listeners read
                        // absoluteAdapterPosition from the holder when they fire.
                        val successfulPosition = holder.absoluteAdapterPosition
                        val binding = holder.binding

                        bindTo(
                            holder.itemView,
                            ivIcon = binding.icon as ImageView,
                            tvDescription = binding.description as TextView,
                            checkBox = binding.available as CheckBox,
                            item = data,
                            section = section,
                            rowIndex = rowItem,
                            position = successfulPosition,
                        )

                        // Only custom rows get the remove button and long-press handling.
                        val removeClickListener = ConditionRemoveClickListener(
                            owner = this,
                            condition = data,
                            section = section,
                            index = rowItem,
                            holder = holder,
                        )
                        (binding.removeButton as ImageView).setOnClickListener(removeClickListener)
                        val longClickListener = ConditionLongClickListener(
                            owner = this,
                            condition = data,
                            section = section,
                            index = rowItem,
                            holder = holder,
                        )
                        // The long-click listener returns true, which consumes the press, so the
                        // row's click listener that toggles the checkbox does not also run.
                        holder.itemView.setOnLongClickListener(longClickListener)
                    }

                    is AddConditionViewHolder -> {
                        // Kind 0 of SwitchClickListener calls this adapter's
                        // onAddCustomConditionClick.
                        holder.itemView.setOnClickListener(SwitchClickListener(this, 0))
                    }

                    is ConditionViewHolder -> {
                        val data = (entry as ConditionEntry).condition
                        val successfulPosition = holder.absoluteAdapterPosition
                        val binding = holder.binding

                        bindTo(
                            holder.itemView,
                            ivIcon = binding.icon as ImageView,
                            tvDescription = binding.description as TextView,
                            checkBox = binding.available as CheckBox,
                            item = data,
                            section = section,
                            rowIndex = rowItem,
                            position = successfulPosition,
                        )
                    }

                    else -> throw IllegalArgumentException("Illegal type of list item")
                }
            }

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    /**
     * Inflates the layout for the view type and looks up each required child; a missing child
     * throws NullPointerException naming that resource, so a broken layout fails here rather than
     * at bind time. Unknown view types throw IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            SPACER_TYPE -> {
                // The spacer layout is used as it is, but its root must be a ConstraintLayout for
                // the cast.
                val view = inflater.inflate(2131558438, parent, false)
                    ?: throw NullPointerException("rootView")
                SpacerViewHolder(view as ConstraintLayout)
            }

            HEADER_TYPE -> {
                val view = inflater.inflate(2131558439, parent, false)
                val title = ViewBindings.findChildViewById(view, 2131362680) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362680)
                    )
                HeaderViewHolder(TutorialViewBinding(view as ConstraintLayout, title, 17, false))
            }

            ADD_CONDITION_TYPE -> {
                val view = inflater.inflate(2131558435, parent, false)
                // The add row's image is only checked for presence; the holder keeps just the root
                // view.
                if ((ViewBindings.findChildViewById(view, 2131361890) as ImageView?) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361890)
                    )
                }
                AddConditionViewHolder(view as ConstraintLayout)
            }

            // Custom rows use the same checkbox, description and icon IDs as built-in rows plus a
            // remove button, so bindTo can fill both kinds.
            CUSTOM_CONDITION_TYPE -> {
                val view = inflater.inflate(2131558437, parent, false)
                val available = ViewBindings.findChildViewById(view, 2131361918) as CheckBox?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361918)
                    )
                val description = ViewBindings.findChildViewById(view, 2131362016) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362016)
                    )
                val icon = ViewBindings.findChildViewById(view, 2131362140) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362140)
                    )
                val removeButton = ViewBindings.findChildViewById(view, 2131362536) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362536)
                    )
                val binding = CustomConditionItemBinding(
                    view as ConstraintLayout,
                    available,
                    description,
                    icon,
                    removeButton,
                    1
                )
                CustomConditionViewHolder(binding)
            }

            CONDITION_TYPE -> {
                val view = inflater.inflate(2131558436, parent, false)
                val available = ViewBindings.findChildViewById(view, 2131361918) as CheckBox?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361918)
                    )
                val description = ViewBindings.findChildViewById(view, 2131362016) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362016)
                    )
                val icon = ViewBindings.findChildViewById(view, 2131362140) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362140)
                    )
                val binding = ConditionItemBinding(view as ConstraintLayout, available, description, icon, 4)
                ConditionViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Illegal type of list item")
            }
        }
    }

    /**
     * Header and spacer types are negative and content types run from 0 to 2, so all five values
     * are distinct.
     */
    companion object {
        private const val HEADER_TYPE = -1
        private const val SPACER_TYPE = -2
        private const val ADD_CONDITION_TYPE = 0
        private const val CUSTOM_CONDITION_TYPE = 1
        private const val CONDITION_TYPE = 2
    }
}
