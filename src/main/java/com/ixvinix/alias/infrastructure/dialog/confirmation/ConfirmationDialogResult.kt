/*
 * Carries a dialog's confirmed flag and an optional parcelable payload across a Parcel.
 */
package com.ixvinix.alias.infrastructure.dialog.confirmation

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ConfirmationDialogResult(
    val confirmed: Boolean,
    val payload: Parcelable?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as an int before the payload, so a reader must take them in this
        // order.
        out.writeInt(if (confirmed) 1 else 0)
        out.writeParcelable(payload, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationDialogResult> = ParcelCreator(14)
    }
}
