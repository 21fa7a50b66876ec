/*
 * Describes navigation from the condition settings screen to the text-input dialog: actionId names
 * the destination, and arguments packs every property into a new Bundle under a key equal to the
 * property's name, building a fresh Bundle on each read.
 */
package app.selterel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextDialogContext
import java.io.Serializable

data class ActionConditionSettingsFragmentToInputTextDialog(
    val title: Int,
    val maxLength: Int,
    val emptyInputErrorMessage: Int,
    val inputMoreThanMaxLengthErrorMessage: Int,
    val text: String?,
    val hint: String?,
    val inputType: Int,
    val dialogContext: InputTextDialogContext?,
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().apply {
            putInt("maxLength", maxLength)
            putInt("emptyInputErrorMessage", emptyInputErrorMessage)
            putInt("inputMoreThanMaxLengthErrorMessage", inputMoreThanMaxLengthErrorMessage)
            putInt("title", title)
            putString("text", text)
            putString("hint", hint)
            putInt("inputType", inputType)

            // The context goes in as a Parcelable when its class implements Parcelable, otherwise
            // as a Serializable; if it is neither, no dialogContext key is written, and a null
            // context is stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
                putParcelable("dialogContext", dialogContext as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
                putSerializable("dialogContext", dialogContext as Serializable?)
            }
        }

        override val actionId: Int get() = R.id.action_conditionSettingsFragment_to_inputTextDialog
    }
