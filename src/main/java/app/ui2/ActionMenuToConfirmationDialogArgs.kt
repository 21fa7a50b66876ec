/*
 * Navigation direction from the action menu to the confirmation dialog. Resource ids for the
 * title, message and two buttons, plus an optional context, become the Bundle and action id that
 * the navigation library reads when this object is passed to navigate.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixvinix.alias.infrastructure.dialog.confirmation.ConfirmationDialogContext
import java.io.Serializable

/**
 * These are navigation arguments for the confirmation dialog. arguments stores each field under a
 * fixed key.
 */
data class ActionMenuToConfirmationDialogArgs(
  val title: Int,
  val message: Int,
  val confirmText: Int,
  val refuseText: Int,
  val dialogContext: ConfirmationDialogContext?
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("title", this.title)
    result.putInt("message", this.message)
    // The button texts go under the keys "confirm" and "refuse", not under their property names,
    // so whatever reads this Bundle has to use these keys.
    result.putInt("confirm", this.confirmText)
    result.putInt("refuse", this.refuseText)
    // The class check decides between parcelable and serializable storage. A null context is still
    // written under the key in either branch, but a context type that implements neither interface
    // leaves dialogContext out of the Bundle entirely.
    if (Parcelable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
      result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
      result.putSerializable("dialogContext", this.dialogContext as Serializable?)
    }
    return result
  }

  override val actionId: Int get() =
      com.ixvinix.alias.R.id.action_menu_to_confirmationDialog

  override fun toString(): String =
      "ActionMenuFragmentToConfirmationDialog(title=" + title + ", message=" + message + ", confirm=" + confirmText +
          ", refuse=" + refuseText + ", dialogContext=" + dialogContext + ")"
}
