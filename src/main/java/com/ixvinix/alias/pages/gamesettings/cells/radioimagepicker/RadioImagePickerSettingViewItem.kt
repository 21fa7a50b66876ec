/*
 * A FrameLayout that inflates the radio image picker item layout as its single child and keeps a
 * view binding to it. Callers reach the inner views through binding.
 */
package com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvinix.alias.R
import com.ixvinix.alias.databinding.GameSettingsRadioImagePickerItemBinding

class RadioImagePickerSettingViewItem(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    val binding: GameSettingsRadioImagePickerItemBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which is then added
        // explicitly and bound.
        val view: View = LayoutInflater.from(getContext())
            .inflate(R.layout.game_settings_radio_image_picker_item, this, false)
        addView(view)
        // Binding checks that the inflated layout has its required child views
        binding = GameSettingsRadioImagePickerItemBinding.bind(view)
    }

}
