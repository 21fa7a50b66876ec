package com.ixvinix.alias.pages.gamesettings.cells.base

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one settings cell: shows the cell's title and subtitle; subclasses bind the control.
 */
abstract class BaseSettingView<T : SettingCellData>(
    root: View,
    private val title: TextView,
    private val subtitle: TextView
) : RecyclerView.ViewHolder(root) {

    open fun initializeView(cellData: T) {
        title.setText(cellData.titleResourceId)
        subtitle.setText(cellData.subtitleResourceId)
    }
}
