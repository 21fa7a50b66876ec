package com.ixvinix.alias.infrastructure.dialog.teampicker;

import android.os.Parcelable;

/**
 * Member-less abstract Parcelable base; each concrete subclass provides its own parceling.
 */
public abstract class TeamPickerDialogContext implements Parcelable {

}
