package com.ixvinix.alias.infrastructure.dialog.inputtext

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import databinding.DialogInputTextBinding
import dialogs.BaseBindingDialog
import inputtextdialog.InputButtonListener
import inputtextdialog.InputEditorActionListener
import inputtextdialog.InputTextDialogArgs

class InputTextDialog : BaseBindingDialog<DialogInputTextBinding>() {
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        DialogInputTextBinding.inflate(inflater, group, false)

    val args: InputTextDialogArgs by navArgs()

    override fun bindContent() {
        with(binding) {
            title.setText(args.title)
            // Caller flags are added on top of plain text with sentence capitalisation, so they
            // cannot remove either.
            inputField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or args.inputFlags)
            val defaultValue = args.defaultValue
            if (defaultValue != null) {
                inputField.setText(defaultValue)
                // Puts the cursor after the prefilled text.
                inputField.setSelection(defaultValue.length)
            }
            if (args.hint != null) inputField.setHint(args.hint)
            // args.maxLength is an integer resource id, resolved here to the actual limit.
            inputField.setMaxCharacters(requireContext().resources.getInteger(args.maxLength))
            inputField.setOnEditorActionListener(InputEditorActionListener(this@InputTextDialog))
            // Here positive passes 0 and negative 1, the reverse of ConfirmationDialog.
            positiveButton.setOnClickListener(InputButtonListener(this@InputTextDialog, 0))
            negativeButton.setOnClickListener(InputButtonListener(this@InputTextDialog, 1))
            inputField.requestFocus()
        }
        // Opens the keyboard together with the focused field.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    /**
     * Checks length, then emptiness; on either failure it sets the field error and leaves the
     * dialog open.
     */
    fun submit() {
        with(binding) {
            // U is the field's own length check
            if (!inputField.U) {
                val maxLength = requireContext().resources.getInteger(args.maxLength)
                val error = getString(
                    args.invalidLengthError,
                    maxLength,
                    requireContext().resources.getQuantityString(2131820546, maxLength)
                )
                inputField.error = error
                return
            }

            // Trimming makes whitespace-only input count as empty and strips surrounding spaces
            // from the result.
            val input = inputField.text.toString().trim()
            if (input.isEmpty()) {
                val error = getString(args.emptyError)
                inputField.error = error
                return
            }

            // Receivers must read "InputTextDialog.result"; if a step returns null the result is
            // dropped, yet the dialog still closes.
            findNavController()
                .h()
                ?.b()
                ?.d("InputTextDialog.result", InputTextDialogResult(input, args.payload))
            dismiss()
        }
    }
}
