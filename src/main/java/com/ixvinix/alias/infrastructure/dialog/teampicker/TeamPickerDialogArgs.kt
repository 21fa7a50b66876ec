/*
 * Holds the team picker dialog's arguments: a required Team array, a title, a cancelable flag and
 * an optional context. It converts them to and from a Bundle or SavedStateHandle. Writers and
 * readers share the keys "teams", "title", "isCancelable" and "dialogContext". Readers use the
 * constructor defaults when title, isCancelable or dialogContext is absent, but throw
 * IllegalArgumentException when "teams" is missing or null. The context is stored as Parcelable or
 * Serializable, chosen at runtime from its class, with Parcelable tried first.
 */
package com.ixvinix.alias.infrastructure.dialog.teampicker

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixvinix.alias.pages.teams.Team
import java.io.Serializable

data class TeamPickerDialogArgs(
    val teams: Array<Team>,
    val title: Int = 2131952103,
    val isCancelable: Boolean = true,
    val dialogContext: TeamPickerDialogContext? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        // Team must be Parcelable for this call to compile, which also lets the readers cast each
        // element back to Team.
        result.putParcelableArray("teams", this.teams)
        result.putBoolean("isCancelable", this.isCancelable)
        // If the context class implements neither interface, no "dialogContext" entry is written,
        // and both readers then return a null context.
        if (Parcelable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result.putParcelable("dialogContext", this.dialogContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result.putSerializable("dialogContext", this.dialogContext as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["teams"] = this.teams
        result["isCancelable"] = this.isCancelable
        if (Parcelable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result["dialogContext"] = this.dialogContext as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
            result["dialogContext"] = this.dialogContext as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamPickerDialogArgs {
            // Sets the class loader so the Team elements and a Parcelable context, both app
            // classes, can be unmarshalled.
            bundle.setClassLoader(TeamPickerDialogArgs::class.java.classLoader)
            var `title`: Int
            if (bundle.containsKey("title")) {
                `title` = bundle.getInt("title")
            } else {
                `title` = 2131952103
            }
            val `teams`: Array<Team>?
            if (bundle.containsKey("teams")) {
                // getParcelableArray returns Parcelable elements, so each one is cast to Team and
                // copied into a new typed array. For example, two stored teams come back as an
                // Array<Team> of size 2 in the same order. An element of another class throws
                // ClassCastException.
                `teams` = bundle.getParcelableArray("teams")?.map { it as Team }?.toTypedArray()
                if (`teams` == null) {
                    throw IllegalArgumentException("Argument \"teams\" is marked as non-null " + "but was passed a null value.")
                }
            } else {
                // There is no default for teams, so every caller must supply them.
                throw IllegalArgumentException("Required argument \"teams\" is missing and " + "does not have an android:defaultValue")
            }
            val `isCancelable`: Boolean
            if (bundle.containsKey("isCancelable")) {
                `isCancelable` = bundle.getBoolean("isCancelable")
            } else {
                // An absent flag means the dialog is cancelable, matching the constructor default.
                `isCancelable` = true
            }
            var `dialogContext`: TeamPickerDialogContext?
            if (bundle.containsKey("dialogContext")) {
                // Reached only when the key exists; a class that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException instead of yielding null.
                if (Parcelable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java) || Serializable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
                    `dialogContext` =
                        bundle.get("dialogContext") as TeamPickerDialogContext?
                } else {
                    throw UnsupportedOperationException(TeamPickerDialogContext::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `dialogContext` = null
            }
            // Arguments are passed in constructor order with teams first, which differs from the
            // order the keys are written; key order does not matter.
            return TeamPickerDialogArgs(`teams`, `title`, `isCancelable`, `dialogContext`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TeamPickerDialogArgs {
            val `title`: Int
            if (savedStateHandle.contains("title")) {
                // A "title" key holding null throws, while an absent key gets the default.
                `title` = savedStateHandle["title"]
                        ?:
                        throw IllegalArgumentException("Argument \"title\" of type reference does not support null values")
            } else {
                `title` = 2131952103
            }
            val `teams`: Array<Team>?
            if (savedStateHandle.contains("teams")) {
                // The value is read as Array<Parcelable> and rebuilt element by element into a
                // fresh Array<Team>. Missing or null teams throw below, as in fromBundle.
                `teams` = savedStateHandle.get<Array<Parcelable>>("teams")?.map { it as Team }?.toTypedArray()
                if (`teams` == null) {
                    throw IllegalArgumentException("Argument \"teams\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"teams\" is missing and "
                        + "does not have an android:defaultValue")
            }
            val `isCancelable`: Boolean
            if (savedStateHandle.contains("isCancelable")) {
                // Unlike an absent key, a stored null flag throws IllegalArgumentException.
                `isCancelable` = savedStateHandle["isCancelable"]
                        ?: throw IllegalArgumentException("Argument \"isCancelable\" "
                        + "of type boolean does not support null values")
            } else {
                `isCancelable` = true
            }
            var `dialogContext`: TeamPickerDialogContext?
            if (savedStateHandle.contains("dialogContext")) {
                if (Parcelable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java) || Serializable::class.java.isAssignableFrom(TeamPickerDialogContext::class.java)) {
                    // A stored null is accepted here and gives a null context.
                    `dialogContext` = savedStateHandle["dialogContext"]
                } else {
                    throw UnsupportedOperationException(TeamPickerDialogContext::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `dialogContext` = null
            }
            return TeamPickerDialogArgs(`teams`, `title`, `isCancelable`, `dialogContext`)
        }
    }
}
