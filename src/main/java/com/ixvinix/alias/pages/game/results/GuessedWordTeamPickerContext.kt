/*
 * A Parcelable context for the team picker dialog that carries only the index of a guessed word.
 * describeContents reports no special contents, and CREATOR rebuilds instances from the parcel.
 */
package com.ixvinix.alias.pages.game.results

import android.os.Parcel
import android.os.Parcelable
import com.ixvinix.alias.infrastructure.dialog.teampicker.TeamPickerDialogContext
import m2.TeamPickerCreator

class GuessedWordTeamPickerContext(val guessedWordIndex: Int) : TeamPickerDialogContext() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only guessedWordIndex, so CREATOR must read back exactly one int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(guessedWordIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuessedWordTeamPickerContext> = TeamPickerCreator(5)
    }
}
