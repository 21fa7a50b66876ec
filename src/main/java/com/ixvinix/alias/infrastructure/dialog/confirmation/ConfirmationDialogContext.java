/*
 * Abstract Parcelable base with no members; concrete subclasses implement the parcel methods.
 */
package com.ixvinix.alias.infrastructure.dialog.confirmation;

import android.os.Parcelable;

public abstract class ConfirmationDialogContext implements Parcelable {
}
