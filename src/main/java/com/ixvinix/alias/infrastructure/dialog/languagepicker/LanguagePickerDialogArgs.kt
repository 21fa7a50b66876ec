/*
 * Holds the language picker dialog's arguments, a title Int and an optional context, and moves
 * them to and from a Bundle or SavedStateHandle under the keys "title" and "dialogContext". The
 * to- methods write and the companion's from- methods read the same keys. When a key is absent,
 * the readers fall back to the constructor's title default and to a null context. Whether the
 * context is stored as Parcelable or Serializable is decided at runtime from its class.
 */
package com.ixvinix.alias.infrastructure.dialog.languagepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both readers repeat this default number when "title" is missing, so changing it means updating
 * all three places.
 */
data class LanguagePickerDialogArgs(
    val title: Int = 2131951877,
    val dialogContext: LanguagePickerDialogContext? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        // Parcelable is checked first, so a class implementing both is stored as Parcelable. If it
        // implements neither, no "dialogContext" entry is written and reading back gives null.
        if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
            result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
            result.putSerializable("dialogContext", this.dialogContext as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
            result["dialogContext"] = this.dialogContext as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
            result["dialogContext"] = this.dialogContext as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguagePickerDialogArgs {
            // Sets the class loader so that a Parcelable context of an app class can be
            // unmarshalled below.
            bundle.setClassLoader(LanguagePickerDialogArgs::class.java.classLoader)
            var `title`: Int
            if (bundle.containsKey("title")) {
                `title` = bundle.getInt("title")
            } else {
                `title` = 2131951877
            }
            var `dialogContext`: LanguagePickerDialogContext?
            if (bundle.containsKey("dialogContext")) {
                // Reached only when the key exists; a class that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException here instead of yielding null.
                if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java) || Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
                    `dialogContext` =
                        bundle.get("dialogContext") as LanguagePickerDialogContext?
                } else {
                    throw UnsupportedOperationException(LanguagePickerDialogContext::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `dialogContext` = null
            }
            return LanguagePickerDialogArgs(title, dialogContext)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LanguagePickerDialogArgs {
            val `title`: Int
            if (savedStateHandle.contains("title")) {
                // A "title" key holding null throws IllegalArgumentException, while an absent key
                // gets the default.
                `title` = savedStateHandle["title"]
                        ?:
                        throw IllegalArgumentException("Argument \"title\" of type reference does not support null values")
            } else {
                `title` = 2131951877
            }
            var `dialogContext`: LanguagePickerDialogContext?
            if (savedStateHandle.contains("dialogContext")) {
                if (Parcelable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java) || Serializable::class.java.isAssignableFrom(LanguagePickerDialogContext::class.java)) {
                    // A stored null is accepted here and yields a null context.
                    `dialogContext` = savedStateHandle["dialogContext"]
                } else {
                    throw UnsupportedOperationException(LanguagePickerDialogContext::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `dialogContext` = null
            }
            return LanguagePickerDialogArgs(title, dialogContext)
        }
    }
}
