/*
 * Shows a titled list dialog and returns the chosen language through the navigation back stack
 * instead of a direct callback. The title and an opaque extra parcelable come from navigation
 * arguments. setUpViews builds the list with a divider and a SettingsAdapter. The adapter's click
 * listener stores a LanguagePickerDialogResult in the previous entry's saved state under
 * "LanguagePickerDialog.result" and then dismisses the dialog.
 */
package com.ixvinix.alias.infrastructure.dialog.languagepicker

import androidx.viewbinding.ViewBinding
import basedialog.BaseBindingDialog
import databinding.PickerDialogBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.alias.R
import decoration.DividerDecoration
import app.ui.picker.LanguagePickerDialogArgs
import app.ui4.SettingsAdapter

class LanguagePickerDialog : BaseBindingDialog<PickerDialogBinding>() {

    lateinit var languageAdapter: SettingsAdapter
    /**
     * Resolved lazily from the fragment arguments, so it can only be read once arguments are
     * attached, as they are by setUpViews time.
     */
    private val navArgs by navArgs<LanguagePickerDialogArgs>()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PickerDialogBinding.inflate(inflater, container)
    }

    override fun setUpViews() {
        // The !! means setUpViews may only run while the binding is set, or it throws.
        with(binding!!) {
            title.text = navArgs.title

            val layoutManager = LinearLayoutManager(context)
            list.layoutManager = layoutManager

            val dividerItemDecoration = DividerDecoration(context, layoutManager.orientation)
            // The drawable replaces the decoration's divider only when the resource resolves; a
            // null result leaves the divider it already had.
            ContextCompat.getDrawable(requireContext(), R.drawable.dialog_divider)
                ?.let { dividerItemDecoration.divider = it }
            list.addItemDecoration(dividerItemDecoration)

            languageAdapter = SettingsAdapter(2)
            // Hands the picked language back to the previous screen
            languageAdapter.clickListener = { language ->
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("LanguagePickerDialog.result", LanguagePickerDialogResult(language, navArgs.extra))
                dismiss()
            }
            languageAdapter.notifyDataSetChanged()

            list.adapter = languageAdapter
        }
    }

}
