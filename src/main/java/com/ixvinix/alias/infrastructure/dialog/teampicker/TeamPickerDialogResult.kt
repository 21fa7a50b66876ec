/*
 * Parcelable result holding an optional team position and an opaque extra parcelable. Because an
 * int cannot be null, a presence flag is written before the position, and createFromParcel reads
 * back flag, optional int, then extra, in the order they were written.
 */
package com.ixvinix.alias.infrastructure.dialog.teampicker

import android.os.Parcel
import android.os.Parcelable

/**
 * resultTeamPosition is null when the dialog was cancelled.
 */
class TeamPickerDialogResult(
    val resultTeamPosition: Int?,
    val extra: Parcelable?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the team value is present
        if (resultTeamPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: position 3 writes 1 and then 3, while null writes only 0, so the reader
            // must not take a second int.
            dest.writeInt(resultTeamPosition)
        }
        dest.writeParcelable(extra, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamPickerDialogResult> {
            override fun createFromParcel(parcel: Parcel): TeamPickerDialogResult {
                // Only a non-zero flag makes the reader consume the next int as the position.
                val resultTeamPosition = if (parcel.readInt() == 0) null else parcel.readInt()
                // Uses this class's loader so that extras of the app's own Parcelable types can be
                // found.
                val extra = parcel.readParcelable<Parcelable>(TeamPickerDialogResult::class.java.classLoader)
                return TeamPickerDialogResult(resultTeamPosition, extra)
            }

            override fun newArray(size: Int): Array<TeamPickerDialogResult?> {
                return arrayOfNulls(size)
            }
        }
    }

}
