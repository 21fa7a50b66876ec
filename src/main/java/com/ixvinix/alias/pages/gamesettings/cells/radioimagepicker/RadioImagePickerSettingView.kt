/*
 * Binds a three-slot image picker: the left, mid and right views show cellData.items by index,
 * with at most one slot highlighted. Binding resets the selection, fills or hides each slot, greys
 * every shown slot, then highlights the one equal to cellData.selectedItem. selectedItem is the
 * state shared by binding and clicks: enableItem moves the highlight and returns whether it
 * changed, and only a change is reported.
 */
package com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GameSettingsRadioImagePickerBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

class RadioImagePickerSettingView(
    binding: GameSettingsRadioImagePickerBinding
) : BaseSettingView<RadioImagePickerSettingCellData<Any?>>(binding.root, binding.title, binding.subtitle) {

    /**
     * Slot order matches item index, so items needs at least three entries.
     */
    private val itemsViews = listOf(binding.left, binding.mid, binding.right)
    /**
     * Null only before the first bind; initializeView highlights the selected item.
     */
    private var selectedItem: RadioImagePickerSettingViewItem? = null

    override fun initializeView(cellData: RadioImagePickerSettingCellData<Any?>) {
        super.initializeView(cellData)
        initializeSettingView(cellData)
    }

    private fun initializeSettingView(cellData: RadioImagePickerSettingCellData<Any?>) {
        // Without this reset, a highlight kept from an earlier bind could make enableItem see no
        // change and skip the slot.
        selectedItem = null
        itemsViews.forEachIndexed { index, itemView ->
            val item = cellData.items[index]
            // A null item leaves its slot empty and untappable.
            if (item == null) {
                itemView.visibility = View.INVISIBLE
                itemView.setOnClickListener(null)
                return@forEachIndexed
            }
            itemView.visibility = View.VISIBLE
            itemView.binding.image.setImageResource(cellData.extractIconResourceIdFunction.apply(item))
            val descriptionFunction = cellData.extractDescriptionResourceIdFunction
            if (descriptionFunction == null) {
                // Clearing the text keeps a reused slot from showing an earlier description.
                itemView.binding.description.text = null
            } else {
                itemView.binding.description.setText(descriptionFunction.apply(item))
            }
            // If no item equals selectedItem, every slot stays grey; with duplicates, the later
            // slot wins.
            itemView.disableItem()
            if (item == cellData.selectedItem) {
                enableItem(itemView)
            }
            itemView.setOnClickListener {
                // Tapping the already highlighted slot returns false, so nothing is reported.
                if (enableItem(itemView)) {
                    cellData.onPickerValueChangedAction.apply(item)
                }
            }
        }
    }

    /**
     * With A highlighted, tapping B greys A, stores and brightens B, and returns true; tapping B
     * again returns false.
     */
    private fun enableItem(selectedItem: RadioImagePickerSettingViewItem?) = if (this.selectedItem == selectedItem) {
        false
    } else {
        this.selectedItem?.disableItem()
        this.selectedItem = selectedItem
        this.selectedItem?.enableItem()
        true
    }

    // Greys out the item: desaturated, translucent image and dimmed description colour
    private fun RadioImagePickerSettingViewItem.disableItem() {
        binding.let {
            it.image.colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0f) }
            )
            it.image.alpha = 0.8f
            it.description.setTextColor(ContextCompat.getColor(context, R.color.colorUnselectedItem))
        }
    }

    private fun RadioImagePickerSettingViewItem.enableItem() {
        binding.let {
            it.image.colorFilter = null
            it.image.alpha = 1f
            it.description.setTextColor(ContextCompat.getColor(context, R.color.colorSelectedItem))
        }
    }
}
