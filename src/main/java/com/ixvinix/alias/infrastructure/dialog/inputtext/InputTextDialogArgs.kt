/*
 * Carries the arguments of a text-input dialog and converts them to and from a Bundle or a
 * SavedStateHandle, using the constructor parameter names as keys. toBundle pairs with fromBundle
 * and toSavedStateHandle pairs with fromSavedStateHandle, so each reader must use the same keys as
 * its writer or the round trip loses values. The readers throw IllegalArgumentException when
 * title, maxLength or either error-message id is absent, and fall back to null or 0 for text,
 * hint, inputType and dialogContext. How dialogContext is stored depends on whether its class is
 * Parcelable or Serializable, which is checked at run time.
 */
package com.ixvinix.alias.infrastructure.dialog.inputtext

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class InputTextDialogArgs(
    @StringRes val title: Int,
    val maxLength: Int,
    @StringRes val emptyInputErrorMessage: Int,
    @StringRes val inputMoreThanMaxLengthErrorMessage: Int,
    val text: String? = null,
    val hint: String? = null,
    val inputType: Int = 0,
    val dialogContext: InputTextDialogContext? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putString("text", this.text)
        result.putString("hint", this.hint)
        result.putInt("inputType", this.inputType)
        result.putInt("maxLength", this.maxLength)
        result.putInt("emptyInputErrorMessage", this.emptyInputErrorMessage)
        result.putInt("inputMoreThanMaxLengthErrorMessage", this.inputMoreThanMaxLengthErrorMessage)
        // The Parcelable check runs first, so a class that implements both interfaces is stored as
        // Parcelable. If the class implements neither, no dialogContext key is written and
        // fromBundle yields null.
        if (Parcelable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
            result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
            result.putSerializable("dialogContext", this.dialogContext as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["text"] = this.text
        result["hint"] = this.hint
        result["inputType"] = this.inputType
        result["maxLength"] = this.maxLength
        result["emptyInputErrorMessage"] = this.emptyInputErrorMessage
        result["inputMoreThanMaxLengthErrorMessage"] = this.inputMoreThanMaxLengthErrorMessage
        // This follows the same Parcelable-first order as toBundle, so both writers treat a given
        // class the same way.
        if (Parcelable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
            result["dialogContext"] = this.dialogContext as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
            result["dialogContext"] = this.dialogContext as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputTextDialogArgs {
            // The class loader is set before any value is read, so the Bundle can rebuild
            // dialogContext using this app's classes.
            bundle.classLoader = InputTextDialogArgs::class.java.classLoader
            val title: Int
            // containsKey is checked because getInt returns 0 for a missing key, and a title of 0
            // would otherwise pass through unnoticed.
            if (bundle.containsKey("title")) {
                title = bundle.getInt("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A key stored with a null value still counts as present, so text can come back null
            // on both branches.
            val text: String? = if (bundle.containsKey("text")) {
                bundle.getString("text")
            } else {
                null
            }
            val hint: String? = if (bundle.containsKey("hint")) {
                bundle.getString("hint")
            } else {
                null
            }
            // When the key is absent, the value defaults to 0, the same as the constructor
            // default, instead of throwing like the required ints.
            val inputType: Int = if (bundle.containsKey("inputType")) {
                bundle.getInt("inputType")
            } else {
                0
            }
            val maxLength: Int
            // maxLength is required in the same way as title, and a missing key is reported by
            // name in the exception.
            if (bundle.containsKey("maxLength")) {
                maxLength = bundle.getInt("maxLength")
            } else {
                throw IllegalArgumentException("Required argument \"maxLength\" is missing and does not have an android:defaultValue")
            }
            val emptyInputErrorMessage: Int
            if (bundle.containsKey("emptyInputErrorMessage")) {
                emptyInputErrorMessage = bundle.getInt("emptyInputErrorMessage")
            } else {
                throw IllegalArgumentException("Required argument \"emptyInputErrorMessage\" is missing and does not have an android:defaultValue")
            }
            val inputMoreThanMaxLengthErrorMessage: Int
            if (bundle.containsKey("inputMoreThanMaxLengthErrorMessage")) {
                inputMoreThanMaxLengthErrorMessage = bundle.getInt("inputMoreThanMaxLengthErrorMessage")
            } else {
                throw IllegalArgumentException("Required argument \"inputMoreThanMaxLengthErrorMessage\" is missing and does not have an android:defaultValue")
            }

            // If the key is absent, the result is null. The type check below only looks at the
            // class, not the stored value.
            val dialogContext: InputTextDialogContext?
            if (!bundle.containsKey("dialogContext")) {
                dialogContext = null
            } else {
                if (Parcelable::class.java.isAssignableFrom(InputTextDialogContext::class.java) || Serializable::class.java.isAssignableFrom(
                        InputTextDialogContext::class.java
                    )
                ) {
                    // bundle.get returns whatever object was stored under the key. The cast
                    // accepts null but throws ClassCastException if an object of another type is
                    // there.
                    dialogContext = bundle.get("dialogContext") as InputTextDialogContext?
                } else {
                    throw UnsupportedOperationException(
                        InputTextDialogContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            // Values are passed in constructor order, with the four required ints first, not in
            // the order they were read.
            return InputTextDialogArgs(
                title,
                maxLength,
                emptyInputErrorMessage,
                inputMoreThanMaxLengthErrorMessage,
                text,
                hint,
                inputType,
                dialogContext
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InputTextDialogArgs {
            // The SavedStateHandle path checks the same required keys as fromBundle but adds a
            // rule: a key that is present with a null value is also rejected.
            val title: Int
            val tmpTitle : Int?
            if (savedStateHandle.contains("title")) {
                // The value is captured with also, so the null test and the later assignment use a
                // single read from the handle.
                if (savedStateHandle.get<Int?>("title").also {
                        tmpTitle = it
                    } == null) {
                    throw IllegalArgumentException("Argument \"title\" of type reference does not support null values")
                }
                // The null check above has already passed at this point, so !! cannot throw here.
                title = tmpTitle!!
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Unlike the ints, text and hint accept a stored null because their fields are
            // nullable.
            val text: String? = if (savedStateHandle.contains("text")) {
                savedStateHandle["text"]
            } else {
                null
            }
            val hint: String? = if (savedStateHandle.contains("hint")) {
                savedStateHandle["hint"]
            } else {
                null
            }
            val inputType: Int
            val tmpInputType : Int?
            if (savedStateHandle.contains("inputType")) {
                if (savedStateHandle.get<Int?>("inputType").also {
                        tmpInputType = it
                    } == null) {
                    throw IllegalArgumentException("Argument \"inputType\" of type integer does not support null values")
                }
                inputType = tmpInputType!!
            } else {
                inputType = 0
            }

            val maxLength: Int
            val tmpMaxLength : Int?
            if (savedStateHandle.contains("maxLength")) {
                if (savedStateHandle.get<Int?>("maxLength").also {
                        tmpMaxLength = it
                    } == null) {
                    throw IllegalArgumentException("Argument \"maxLength\" of type reference does not support null values")
                }
                maxLength = tmpMaxLength!!
            } else {
                throw IllegalArgumentException("Required argument \"maxLength\" is missing and does not have an android:defaultValue")
            }

            val emptyInputErrorMessage: Int
            val tmpEmptyInputErrorMessage : Int?
            if (savedStateHandle.contains("emptyInputErrorMessage")) {
                if (savedStateHandle.get<Int?>("emptyInputErrorMessage").also {
                        tmpEmptyInputErrorMessage = it
                    } == null) {
                    throw IllegalArgumentException("Argument \"emptyInputErrorMessage\" of type reference does not support null values")
                }
                emptyInputErrorMessage = tmpEmptyInputErrorMessage!!
            } else {
                throw IllegalArgumentException("Required argument \"emptyInputErrorMessage\" is missing and does not have an android:defaultValue")
            }

            val inputMoreThanMaxLengthErrorMessage: Int
            val tmpInputMoreThanMaxLengthErrorMessage : Int?
            if (savedStateHandle.contains("inputMoreThanMaxLengthErrorMessage")) {
                if (savedStateHandle.get<Int?>("inputMoreThanMaxLengthErrorMessage").also {
                        tmpInputMoreThanMaxLengthErrorMessage = it
                    } == null) {
                    throw IllegalArgumentException("Argument \"inputMoreThanMaxLengthErrorMessage\" of type reference does not support null values")
                }
                inputMoreThanMaxLengthErrorMessage = tmpInputMoreThanMaxLengthErrorMessage!!
            } else {
                throw IllegalArgumentException("Required argument \"inputMoreThanMaxLengthErrorMessage\" is missing and does not have an android:defaultValue")
            }

            val dialogContext: InputTextDialogContext?
            if (!savedStateHandle.contains("dialogContext")) {
                dialogContext = null
            } else {
                // The type check mirrors fromBundle, so both readers reject the same unsupported
                // class before reading.
                if (Parcelable::class.java.isAssignableFrom(InputTextDialogContext::class.java) || Serializable::class.java.isAssignableFrom(InputTextDialogContext::class.java)) {
                    dialogContext = savedStateHandle["dialogContext"]
                } else {
                    throw UnsupportedOperationException(InputTextDialogContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            // The arguments follow the same constructor order as in fromBundle, so both readers
            // build identical objects from the same values.
            return InputTextDialogArgs(
                title,
                maxLength,
                emptyInputErrorMessage,
                inputMoreThanMaxLengthErrorMessage,
                text,
                hint,
                inputType,
                dialogContext
            )
        }
    }
}
