/*
 * Navigation directions from the game settings screen to the language picker dialog, carrying a
 * title string resource and an optional dialog context in the argument bundle.
 */
package gamesettings

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.dialog.languagepicker.LanguagePickerDialogContext
import java.io.Serializable

data class LanguagePickerNavAction(
    @StringRes val title: Int,
    val dialogContext: LanguagePickerDialogContext?
) : NavDirections {
    override val actionId: Int = R.id.action_gameSettingsFragment_to_languagePickerDialog
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("title", this.title)
            // Chooses how LanguagePickerDialogContext is stored: Parcelable is tried first, then
            // Serializable, and if it is neither, the dialogContext key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
                result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
                result.putSerializable("dialogContext", this.dialogContext as Serializable?)
            }

            return result
        }

    override fun toString(): String =
        "ActionGameSettingsFragmentToLanguagePickerDialog(title=$title, dialogContext=$dialogContext)"
}
