/*
 * Shows a dialog with a single text field, set up from arguments that newInstance packs into a
 * Bundle and onCreateView reads back. Submitting, by the positive button or the keyboard's editor
 * action, first checks the length limit and then that the trimmed text is not empty. On failure it
 * shows the matching error message from the arguments. Otherwise it passes the trimmed text to the
 * listener and dismisses. The listener lives only in a field set through setOnTextInputListener
 * and is not stored in the arguments.
 */
package com.ixvinix.alias.infrastructure.dialog.inputtext

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixvinix.alias.databinding.DialogInputTextBinding
import com.ixvinix.alias.infrastructure.common.Action1

class InputTextDialog : DialogFragment() {

    private lateinit var binding: DialogInputTextBinding

    private var onTextInputListener: Action1<String>? = null

    fun setOnTextInputListener(onTextInputListener: Action1<String>) {
        this.onTextInputListener = onTextInputListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInputTextBinding.inflate(inflater, container, false)
        val args = requireArguments()
        with(binding) {
            title.text = args.getString(TITLE_KEY)
            // The given input type is OR-ed onto plain text with sentence capitalization;
            // newInstance stores 0 when none is passed, which leaves just those two flags.
            text.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or args.getInt(INPUT_TYPE_KEY))
            val defaultValue = args.getString(TEXT_KEY)
            if (defaultValue != null) {
                text.setText(defaultValue)
                // Places the cursor after the pre-filled text.
                text.setSelection(defaultValue.length)
            }
            if (args.getString(HINT_KEY) != null) text.setHint(args.getString(HINT_KEY))
            text.setMaxCharacters(args.getInt(LENGTH_KEY))
            // Any editor action, whatever its id, triggers a submit and is reported as handled.
            text.setOnEditorActionListener { _, _, _ ->
                submit()
                true
            }
            positiveButton.setOnClickListener { submit() }
            negativeButton.setOnClickListener { dismiss() }
            text.requestFocus()
        }
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        return binding.root
    }

    fun submit() {
        with(binding) {
            // The length check runs first, so overlong input that is only whitespace shows the
            // length error rather than the empty error.
            if (!text.isCharactersCountValid) {
                text.error = requireArguments().getString(LENGTH_ERROR_KEY)
                return
            }

            val input = text.text.toString().trim()
            if (input.isEmpty()) {
                text.error = requireArguments().getString(EMPTY_ERROR_KEY)
                return
            }

            // With no listener set, the dialog still dismisses and the text is dropped.
            onTextInputListener?.apply(input)
            dismiss()
        }
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val INPUT_TYPE_KEY = "inputType"
        private const val TEXT_KEY = "text"
        private const val HINT_KEY = "hint"
        private const val LENGTH_KEY = "length"
        private const val EMPTY_ERROR_KEY = "emptyErrorMessage"
        private const val LENGTH_ERROR_KEY = "lengthErrorMessage"

        @JvmStatic
        fun newInstance(
            title: String?,
            inputType: Int?,
            text: String?,
            hint: String?,
            length: Int,
            emptyErrorMessage: String?,
            lengthErrorMessage: String?
        ) = InputTextDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putInt(INPUT_TYPE_KEY, inputType ?: 0)
                putString(TEXT_KEY, text)
                putString(HINT_KEY, hint)
                putInt(LENGTH_KEY, length)
                putString(EMPTY_ERROR_KEY, emptyErrorMessage)
                putString(LENGTH_ERROR_KEY, lengthErrorMessage)
            }
        }
    }
}
