/*
 * Shows one row per category with its name, complexity text, optional tag, examples and word
 * count, and picks the background and text colours by whether the category has its own background
 * image. initialize must run before the RecyclerView asks for items, because getItemCount and
 * onBindViewHolder read lateinit fields that throw until they are set. Clicking a row passes its
 * category to the stored callback.
 */
package com.ixvinix.alias.pages.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.CategoriesFragmentListItemBinding

class CategoriesAdapter(
    private val context: Context
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: CategoriesFragmentListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private lateinit var categories: List<Category>
    private lateinit var onCategoryClick: (Category) -> Unit

    /**
     * Stores the list by reference and sends no notification, so replacing the list after rows are
     * shown needs a separate notify call.
     */
    fun initialize(
        categories: List<Category>,
        onCategoryClick: (Category) -> Unit
    ) {
        this.categories = categories
        this.onCategoryClick = onCategoryClick
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        CategoriesFragmentListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = with(categories[position]) {
        holder.binding.name.text = name
        // complexity!! throws NullPointerException for a category without a complexity.
        holder.binding.complexity.text = context.getString(complexity!!.stringId)

        // The local copy lets the null check smart-cast the value used in the branch.
        val tag = tag
        if (tag != null) {
            // Visibility is set in both branches because holders are recycled.
            holder.binding.tag.visibility = View.VISIBLE
            holder.binding.tag.setText(tag.nameId)
            holder.binding.tag.setBackgroundResource(tag.backgroundId)
        } else {
            holder.binding.tag.visibility = View.GONE
        }

        // A category without examples gets an empty text, so a recycled row shows no stale ones.
        holder.binding.examples.text = examples
        holder.binding.wordsCount.text = wordsCount.toString()

        // Both branches set background and text colours, because a recycled holder keeps whatever
        // the previous category set.
        // backgroundId 0 means the category has no image of its own.
        if (backgroundId != 0) {
            holder.itemView.setBackgroundResource(backgroundId)
            holder.binding.examples.setTextColor(
                ContextCompat.getColor(context, R.color.examplesText)
            )
            holder.binding.wordsCount.setTextColor(
                ContextCompat.getColor(context, R.color.wordsCountTextOnBackgroundImage)
            )
        } else {
            holder.itemView.setBackgroundResource(R.drawable.main_buttons_background)
            holder.binding.examples.setTextColor(
                ContextCompat.getColor(context, R.color.examplesTextOnPrimaryColor)
            )
            holder.binding.wordsCount.setTextColor(
                ContextCompat.getColor(context, R.color.wordsCountTextOnPrimaryColor)
            )
        }

        // Sets a new listener on each bind that captures this row's category, so a recycled holder
        // never reports the previous one.
        holder.itemView.setOnClickListener { onCategoryClick(this) }
    }
}
