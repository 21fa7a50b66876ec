/*
 * Empty marker result whose arrival under the rate-app key is the whole message. The parcel holds
 * one placeholder int, written as 1 and read and discarded by createFromParcel, so writer and
 * reader stay in step.
 */
package com.ixvinix.alias.infrastructure.dialog.rateapp

import android.os.Parcel
import android.os.Parcelable

class RateAppDialogResult() : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RateAppDialogResult> {
            override fun createFromParcel(parcel: Parcel): RateAppDialogResult {
                parcel.readInt()
                return RateAppDialogResult()
            }

            override fun newArray(size: Int): Array<RateAppDialogResult?> {
                return arrayOfNulls(size)
            }
        }
    }

}
