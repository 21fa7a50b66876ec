/*
 * Empty abstract Parcelable parent; subclasses supply describeContents and writeToParcel
 * themselves.
 */
package com.ixvinix.alias.infrastructure.dialog.inputtext;

import android.os.Parcelable;

public abstract class InputTextDialogContext implements Parcelable {

}
