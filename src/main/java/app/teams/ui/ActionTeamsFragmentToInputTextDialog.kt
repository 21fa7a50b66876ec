/*
 * Describes the navigation from the teams screen to the text-input dialog. The constructor holds
 * the dialog's settings, and arguments writes each one into a new Bundle under its property name,
 * so the receiving side must read these same keys. actionId names the navigation action that
 * carries them.
 */
package app.teams.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.dialog.inputtext.InputTextDialogContext
import java.io.Serializable

data class ActionTeamsFragmentToInputTextDialog(
    @StringRes val title: Int,
    @IntRange(from = 0) val maxLength: Int,
    @StringRes val emptyInputErrorMessage: Int,
    @StringRes val inputMoreThanMaxLengthErrorMessage: Int,
    val text: String?,
    val hint: String?,
    val inputType: Int,
    val dialogContext: InputTextDialogContext?
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("title", title)
            result.putInt("maxLength", maxLength)
            result.putInt("emptyInputErrorMessage", emptyInputErrorMessage)
            result.putInt("inputMoreThanMaxLengthErrorMessage", inputMoreThanMaxLengthErrorMessage)
            result.putString("text", text)
            result.putString("hint", hint)
            result.putInt("inputType", inputType)
            // The check is made on the declared type, not on the value, so a null dialogContext is
            // still written as a null entry. If the type were neither Parcelable nor Serializable,
            // the key would be left out.
            if (Parcelable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
                result.putParcelable("dialogContext", dialogContext as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
                result.putSerializable("dialogContext", dialogContext as Serializable?)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_teamsFragment_to_inputTextDialog
}
