package com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker

import E2.RadioImagePickerCellData
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.core.content.ContextCompat
import com.ixvinix.alias.databinding.GameSettingsRadioImagePickerBinding
import com.ixvinix.alias.pages.gamesettings.cells.base.BaseSettingView

class RadioImagePickerSettingView(
    binding: GameSettingsRadioImagePickerBinding
) : BaseSettingView<RadioImagePickerCellData<*>>(binding.root, binding.title, binding.subtitle) {

    /**
     * Fixed set of three slots, in left, mid, right order.
     */
    private val itemsViews = listOf(binding.left, binding.mid, binding.right)
    /**
     * Stays null until the first tap, because initializeView highlights no item.
     */
    private var selectedItem: RadioImagePickerSettingViewItem? = null

    override fun initializeView(cellData: RadioImagePickerCellData<*>) {
        super.initializeView(cellData)
        initializeSettingView(cellData)
    }

    private fun initializeSettingView(cellData: RadioImagePickerCellData<*>) {
        itemsViews.forEach { itemView ->
            itemView.setOnClickListener {
                enableItem(itemView)
            }
        }
    }

    /**
     * Returns false and redraws nothing when the tapped item is already selected. Otherwise the
     * old item is greyed before the new one is highlighted, so at most one item is enabled.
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
            it.description.setTextColor(ContextCompat.getColor(context, 2131099832))
        }
    }

    private fun RadioImagePickerSettingViewItem.enableItem() {
        binding.let {
            // Undoes disableItem by removing the desaturating filter and restoring full opacity.
            it.image.colorFilter = null
            it.image.alpha = 1f
            it.description.setTextColor(ContextCompat.getColor(context, 2131099831))
        }
    }
}
