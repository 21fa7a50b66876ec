/*
 * Shows every LanguageDescriptor value as a row with its title and icon, in declaration order.
 * Tapping a row passes that row's descriptor to the callback set by initialize.
 */
package com.ixvinix.alias.infrastructure.dialog.languagepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvinix.alias.databinding.DialogLanguagePickerListItemBinding
import com.ixvinix.alias.language.LanguageDescriptor

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /**
     * Read only when a row is clicked, so a click before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onLanguageClick: (LanguageDescriptor) -> Unit

    fun initialize(
        onLanguageClick: (LanguageDescriptor) -> Unit
    ) {
        this.onLanguageClick = onLanguageClick
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = LanguageDescriptor.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DialogLanguagePickerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position indexes the enum values directly, matching getItemCount; for example,
        // position 0 is the first declared value.
        val descriptor = LanguageDescriptor.values()[position]
        holder.binding.name.setText(descriptor.title)
        holder.binding.icon.setImageResource(descriptor.iconResourceId)
        holder.itemView.setOnClickListener { onLanguageClick(descriptor) }
    }

    class ViewHolder(val binding: DialogLanguagePickerListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
