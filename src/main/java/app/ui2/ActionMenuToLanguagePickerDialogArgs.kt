/*
 * Navigation direction from the action menu to the language picker dialog. A title resource id and
 * an optional context are packed into a Bundle under "title" and "dialogContext", and actionId
 * names the navigation action.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvinix.alias.infrastructure.dialog.languagepicker.LanguagePickerDialogContext
import java.io.Serializable

data class ActionMenuToLanguagePickerDialogArgs(
  val title: Int,
  val dialogContext: LanguagePickerDialogContext?
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("title", this.title)
    // This uses the same parcelable-or-serializable choice as the confirmation arguments. A
    // context type that implements neither interface is left out, and null is stored as a null
    // entry.
    if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
      result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
      result.putSerializable("dialogContext", this.dialogContext as Serializable?)
    }
    return result
  }

  override val actionId: Int get() =
      com.ixvinix.alias.R.id.action_menu_to_languagePickerDialog

  override fun toString(): String =
      "ActionMenuFragmentToLanguagePickerDialog(title=" + title + ", dialogContext=" + dialogContext + ")"
}
