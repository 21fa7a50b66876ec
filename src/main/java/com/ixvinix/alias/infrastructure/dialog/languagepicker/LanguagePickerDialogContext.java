/*
 * Abstract Parcelable type declaring nothing; subclasses must implement its parcel methods.
 */
package com.ixvinix.alias.infrastructure.dialog.languagepicker;

import android.os.Parcelable;

public abstract class LanguagePickerDialogContext implements Parcelable {

}
