package com.ixvinix.alias.infrastructure.dialog.teampicker

import androidx.viewbinding.ViewBinding
import databinding.PickerDialogBinding
import basedialog.BaseBindingDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.results.TeamsAdapter
import decoration.DividerDecoration
import teampicker.TeamPickerDialogArgs

/**
 * Dialog listing teams. It returns the picked team, or null on cancel, together with the caller's
 * extra.
 */
class TeamPickerDialog : BaseBindingDialog<PickerDialogBinding>() {

    lateinit var teamsAdapter: TeamsAdapter

    private val navArgs by navArgs<TeamPickerDialogArgs>()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PickerDialogBinding.inflate(inflater, container)
    }

    override fun setUpViews() {
        // Cancelling is allowed only when the caller asks for it. When it is false, back presses
        // and outside taps never reach onCancel.
        isCancelable = navArgs.cancelable
        with(binding!!) {
            title.text = navArgs.title

            val layoutManager = LinearLayoutManager(context)
            list.layoutManager = layoutManager

            val dividerItemDecoration = DividerDecoration(context, layoutManager.orientation)
            ContextCompat.getDrawable(requireContext(), 2131230934)
                ?.let { dividerItemDecoration.divider = it }
            list.addItemDecoration(dividerItemDecoration)

            teamsAdapter = TeamsAdapter()
            // Copies the argument array into a list for the adapter.
            teamsAdapter.teams = navArgs.teams.toList()
            // Hands the picked team back to the previous screen
            teamsAdapter.clickListener = { team ->
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("TeamPickerDialog.result", TeamPickerDialogResult(team, navArgs.extra))
                dismiss()
            }
            teamsAdapter.notifyDataSetChanged()

            list.adapter = teamsAdapter
        }
    }

    /**
     * Sends a null team so the caller still gets a result and can tell a cancel apart from a pick.
     */
    override fun onCancel(dialog: DialogInterface) {
        findNavController().run {
            previousBackStackEntry
                ?.savedStateHandle
                ?.set("TeamPickerDialog.result", TeamPickerDialogResult(null, navArgs.extra))
        }
    }

}
