/*
 * Rebuilds the language picker dialog's navigation arguments from a Bundle. A missing key gives
 * the default title resource or a null context.
 */
package app.ui.picker

import android.os.Bundle
import android.os.Parcelable
import com.ixvinix.alias.R
import com.ixvinix.alias.infrastructure.dialog.languagepicker.LanguagePickerDialogContext
import java.io.Serializable
import navigation.NavigationArgs

data class LanguagePickerDialogArgs(
    @JvmField val title: Int,
    @JvmField val dialogContext: LanguagePickerDialogContext?
) : NavigationArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguagePickerDialogArgs {
            // The class loader is set before reading so that a stored Parcelable context can be
            // unmarshalled with this app's classes.
            bundle.classLoader = LanguagePickerDialogArgs::class.java.classLoader
            // The key is checked first because getInt returns 0 for an absent key, and 0 is not
            // the default title.
            val title = if (bundle.containsKey("title")) {
                 bundle.getInt("title")
            } else {
                R.string.dialog_title_languages
            }
            val dialogContext = if (bundle.containsKey("dialogContext")) {
                // This checks the class, not the stored value, so it gives the same result on
                // every call. A stored value of another type still fails the cast below.
                if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java) ||
                    Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)
                ) {
                    // If the key is present but holds null, the context is null, the same as when
                    // the key is missing.
                    bundle.get("dialogContext") as LanguagePickerDialogContext?
                } else {
                    throw UnsupportedOperationException(
                        LanguagePickerDialogContext::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            return LanguagePickerDialogArgs(title, dialogContext)
        }
    }
}
