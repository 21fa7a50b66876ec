/*
 * Carries the text entered in a dialog and an optional parcelable payload across a Parcel.
 */
package com.ixvinix.alias.infrastructure.dialog.inputtext

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class InputTextDialogResult(
    val enteredText: String,
    val payload: Parcelable?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The text is written before the payload, so a reader must take them in the same order.
        out.writeString(enteredText)
        out.writeParcelable(payload, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputTextDialogResult> = ParcelCreator(15)
    }
}
