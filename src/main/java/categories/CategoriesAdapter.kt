/*
 * Binds a list of categories into RecyclerView rows. onCreateViewHolder inflates the row layout
 * and checks that every required child view exists. onBindViewHolder fills in the name,
 * complexity, tag, examples and word count, then picks one of two colour schemes depending on
 * whether the category names a background. The list and the click callback are lateinit and are
 * set from outside. Both must be assigned before the RecyclerView asks for a count or binds a row,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixvinix.alias.pages.categories.Category
import databinding.CategoryItemBinding

class CategoriesAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is read on every getItemCount and bind call, and it is a plain var with no setter,
     * so reassigning it does not by itself refresh any rows.
     */
    lateinit var categories: List<Category>
    /**
     * The bound row's category is passed to this callback on each click.
     */
    lateinit var listener: (Category) -> Unit

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a CategoryViewHolder, so this cast holds for every
        // row.
        holder as CategoryViewHolder
        val category = categories[position]

        with(holder.binding) {
            (name as TextView).text = category.name

            // The complexity value carries a string resource id, which is resolved here against
            // the adapter's context.
            val complexityText = context.getString(category.complexity.stringId)
            (complexity as TextView).text = complexityText

            val categoryTag = category.tag
            val tagView = tag as TextView
            // Rows are recycled, so the tag is hidden explicitly rather than left over from an
            // earlier binding, and GONE also removes its space from the layout.
            if (categoryTag != null) {
                tagView.visibility = View.VISIBLE
                tagView.setText(categoryTag.nameId)
                tagView.setBackgroundResource(categoryTag.backgroundId)
            } else {
                tagView.visibility = View.GONE
            }

            val examplesView = examples as TextView
            // A category without examples gets an empty text, so a recycled row shows no stale ones.
            examplesView.text = category.examples

            val wordsCountView = wordsCount as TextView
            wordsCountView.text = category.wordsCount.toString()

            // A null name keeps a fixed background with one pair of text colours, while a named
            // background swaps in that drawable with a second pair.
            if (category.backgroundResourceName == null) {
                holder.itemView.setBackgroundResource(2131230858)
                examplesView.setTextColor(ContextCompat.getColor(context, 2131099708))
                wordsCountView.setTextColor(ContextCompat.getColor(context, 2131099715))
            } else {
                // The name is turned back into an id within the app's drawable type; getIdentifier
                // returns 0 when no such drawable exists, and setBackgroundResource(0) then clears
                // the background.
                holder.itemView.setBackgroundResource(context.resources.getIdentifier(
                    category.backgroundResourceName, "drawable", context.packageName))
                examplesView.setTextColor(ContextCompat.getColor(context, 2131099709))
                wordsCountView.setTextColor(ContextCompat.getColor(context, 2131099716))
            }
        }

        // A fresh listener is set on every bind so that a click reports the category now shown,
        // not the one the recycled view held before.
        holder.itemView.setOnClickListener { listener(category) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558433, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131361936
        if ((ViewBindings.findChildViewById(view, 2131361936) as Guideline?) != null) {
            missingId = 2131361976
            val complexity = ViewBindings.findChildViewById(view, 2131361976) as TextView?
            if (complexity != null) {
                missingId = 2131362073
                if ((ViewBindings.findChildViewById(view, 2131362073) as Guideline?) != null) {
                    missingId = 2131362077
                    val examples = ViewBindings.findChildViewById(view, 2131362077) as TextView?
                    if (examples != null) {
                        missingId = 2131362433
                        val name = ViewBindings.findChildViewById(view, 2131362433) as TextView?
                        if (name != null) {
                            missingId = 2131362627
                            if ((ViewBindings.findChildViewById(view, 2131362627) as Guideline?) != null) {
                                missingId = 2131362640
                                val tag = ViewBindings.findChildViewById(view, 2131362640) as TextView?
                                if (tag != null) {
                                    missingId = 2131362691
                                    if ((ViewBindings.findChildViewById(view, 2131362691) as Guideline?) != null) {
                                        missingId = 2131362742
                                        val wordsCount = ViewBindings.findChildViewById(view, 2131362742) as TextView?
                                        if (wordsCount != null) {
                                            // Every lookup succeeded at this point. The root must
                                            // be a ConstraintLayout or this cast throws
                                            // ClassCastException, and the guidelines are only
                                            // checked for presence, not passed into the binding.
                                            val layout = view as ConstraintLayout
                                            val binding = CategoryItemBinding(
                                                layout, complexity, examples, name, tag, wordsCount, 2)
                                            return CategoryViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returned null, and the reported name comes from the id
        // last stored in missingId.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
