/*
 * Carries a picked language and an opaque caller-supplied parcelable between screens. The language
 * is written as its name and rebuilt with LanguageDescriptor.valueOf, so both ends must agree on
 * those names.
 */
package com.ixvinix.alias.infrastructure.dialog.languagepicker

import android.os.Parcel
import android.os.Parcelable
import com.ixvinix.alias.language.LanguageDescriptor

class LanguagePickerDialogResult(
    val language: LanguageDescriptor,
    val extra: Parcelable?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language.name)
        // The extra may be null; writeParcelable and readParcelable carry the null through.
        dest.writeParcelable(extra, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguagePickerDialogResult> {
            override fun createFromParcel(parcel: Parcel): LanguagePickerDialogResult {
                return LanguagePickerDialogResult(
                    LanguageDescriptor.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Parcelable>(LanguagePickerDialogResult::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<LanguagePickerDialogResult?> {
                return arrayOfNulls(size)
            }
        }
    }

}
