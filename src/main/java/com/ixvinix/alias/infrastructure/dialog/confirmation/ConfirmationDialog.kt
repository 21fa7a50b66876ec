/*
 * Shows a confirmation dialog whose title, message and two button labels come from navigation
 * arguments. Each button's click goes to a ConfirmationButtonListener built with this dialog and a
 * different number.
 */
package com.ixvinix.alias.infrastructure.dialog.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import confirmationdialog.ConfirmationButtonListener
import confirmationdialog.ConfirmationDialogArgs
import databinding.DialogConfirmationBinding
import dialogs.BaseBindingDialog

class ConfirmationDialog : BaseBindingDialog<DialogConfirmationBinding>() {
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        DialogConfirmationBinding.inflate(inflater, group, false)

    /**
     * navArgs resolves lazily from the fragment's arguments, so args is first read inside
     * bindContent.
     */
    private val args: ConfirmationDialogArgs by navArgs()

    override fun bindContent() {
        binding.title.setText(args.title)
        binding.message.setText(args.message)
        binding.positiveButton.setText(args.positiveButton)
        binding.positiveButton.setOnClickListener(ConfirmationButtonListener(this, 1))
        binding.negativeButton.setText(args.negativeButton)
        binding.negativeButton.setOnClickListener(ConfirmationButtonListener(this, 0))
    }
}
