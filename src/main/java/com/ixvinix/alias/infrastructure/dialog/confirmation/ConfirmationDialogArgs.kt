/*
 * Carries the arguments of a confirmation dialog: string resource ids for the title, the message
 * and the two buttons, plus an optional ConfirmationDialogContext. The values can be read from and
 * written to either a Bundle (fromBundle/toBundle) or a SavedStateHandle
 * (fromSavedStateHandle/toSavedStateHandle), and both use the same keys. Title and message are
 * required, and reading throws IllegalArgumentException if either is absent. Confirm and refuse
 * fall back to the platform OK and Cancel strings, and dialogContext falls back to null.
 */
package com.ixvinix.alias.infrastructure.dialog.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The defaults here match the fallbacks the readers below use, so a missing key and an omitted
 * constructor argument give the same value.
 */
data class ConfirmationDialogArgs(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val confirm: Int = android.R.string.ok,
        @StringRes val refuse: Int = android.R.string.cancel,
        val dialogContext: ConfirmationDialogContext? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationDialogArgs {
            // The bundle gets this class's loader so that a Parcelable or Serializable
            // dialogContext can be rebuilt with the app's classes.
            bundle.classLoader = ConfirmationDialogArgs::class.java.classLoader
            val __title : Int
            // The key check is needed because getInt returns 0 for an absent key, which could not
            // be told apart from a stored 0.
            if (bundle.containsKey("title")) {
                __title = bundle.getInt("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __message : Int
            if (bundle.containsKey("message")) {
                __message = bundle.getInt("message")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __confirm : Int
            // An absent optional key takes the default, e.g. a bundle with only title and message
            // gives confirm = android.R.string.ok.
            if (bundle.containsKey("confirm")) {
                __confirm = bundle.getInt("confirm")
            } else {
                __confirm = android.R.string.ok
            }
            val __refuse : Int
            if (bundle.containsKey("refuse")) {
                __refuse = bundle.getInt("refuse")
            } else {
                __refuse = android.R.string.cancel
            }
            val __context : ConfirmationDialogContext?
            if (bundle.containsKey("dialogContext")) {
                // The test looks at the declared class, not at the stored value, so it gives the
                // same answer on every call. If the type implemented neither interface, any bundle
                // holding the key would throw, even one holding null.
                if (Parcelable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
                    // The cast is to a nullable type, so a key stored with a null value yields
                    // null instead of failing.
                    __context = bundle.get("dialogContext") as ConfirmationDialogContext?
                } else {
                    throw UnsupportedOperationException(ConfirmationDialogContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __context = null
            }
            return ConfirmationDialogArgs(__title, __message, __confirm, __refuse, __context)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmationDialogArgs {
            val __title : Int?
            if (savedStateHandle.contains("title")) {
                // A SavedStateHandle can hold a key whose value is null. For the Int arguments
                // that case throws, rather than falling back to a default as an absent key does.
                __title = savedStateHandle.get<Int?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" of type reference does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __message : Int?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle.get<Int?>("message")
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" of type reference does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val __confirm : Int?
            if (savedStateHandle.contains("confirm")) {
                __confirm = savedStateHandle.get<Int?>("confirm")
                if (__confirm == null) {
                    throw IllegalArgumentException("Argument \"confirm\" of type reference does not support null values")
                }
            } else {
                // Only a missing key reaches this default; a key present with a null value has
                // already thrown above.
                __confirm = android.R.string.ok
            }
            val __refuse : Int?
            if (savedStateHandle.contains("refuse")) {
                __refuse = savedStateHandle.get<Int?>("refuse")
                if (__refuse == null) {
                    throw IllegalArgumentException("Argument \"refuse\" of type reference does not support null values")
                }
            } else {
                __refuse = android.R.string.cancel
            }
            val __context : ConfirmationDialogContext?
            if (savedStateHandle.contains("dialogContext")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
                    // Unlike the Int arguments, a null context stored under the key is accepted.
                    __context = savedStateHandle.get<ConfirmationDialogContext?>("dialogContext")
                } else {
                    throw UnsupportedOperationException(ConfirmationDialogContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __context = null
            }
            return ConfirmationDialogArgs(__title, __message, __confirm, __refuse, __context)
        }
    }
    /**
     * Writes all four ids unconditionally, so a Bundle built here always satisfies the
     * required-key checks in fromBundle.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("title", this.title)
        __result.putInt("message", this.message)
        __result.putInt("confirm", this.confirm)
        __result.putInt("refuse", this.refuse)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. If it implemented neither, the key would be left out and a later read would
        // give null.
        if (Parcelable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
            __result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
            __result.putSerializable("dialogContext", this.dialogContext as Serializable?)
        }
        return __result
    }

    /**
     * Mirrors toBundle with the same keys and type checks, so the result can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("title", this.title)
        __result.set("message", this.message)
        __result.set("confirm", this.confirm)
        __result.set("refuse", this.refuse)
        if (Parcelable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
            // A null dialogContext is still stored under its key, which fromSavedStateHandle
            // accepts as null.
            __result.set("dialogContext", this.dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmationDialogContext::class.java)) {
            __result.set("dialogContext", this.dialogContext as Serializable?)
        }
        return __result
    }
}
