/*
 * Builds and shows confirmation dialogs through the injected FragmentManager. The two shorter
 * requestConfirmation overloads fill in nulls and delegate to the six-argument one. Null button
 * text ids keep the layout's default texts, and a null action makes that button only close the
 * dialog.
 */
package com.ixvinix.alias.infrastructure.dialog.confirmation;

import androidx.fragment.app.FragmentManager;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.common.Action;

public class ConfirmationRequestService {

  private static final String CONFIRMATION_REQUEST_DIALOG_TAG = "confirmationRequestDialog";

  private final FragmentManager fragmentManager;

  @Inject
  public ConfirmationRequestService(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void requestConfirmation(int titleResourceId, int messageResourceId,
      Action onPositiveButtonClickAction) {
    // Passes a null negative action, so the negative button only dismisses.
    requestConfirmation(titleResourceId, messageResourceId, onPositiveButtonClickAction, null);
  }

  public void requestConfirmation(int titleResourceId, int messageResourceId,
      Action onPositiveButtonClickAction, Action onNegativeButtonClickAction) {
    requestConfirmation(titleResourceId, messageResourceId, null, null, onPositiveButtonClickAction,
        onNegativeButtonClickAction);
  }

  public void requestConfirmation(int titleResourceId, int messageResourceId,
      Integer positiveButtonTitleResourceId, Integer negativeButtonTitleResourceId,
      Action onPositiveButtonClickAction, Action onNegativeButtonClickAction) {
    ConfirmationRequestDialog confirmationRequestDialog =
        ConfirmationRequestDialog.newInstance(titleResourceId, messageResourceId,
            positiveButtonTitleResourceId, negativeButtonTitleResourceId);
    // The actions are set on the instance before show because they are not part of the argument
    // bundle.
    confirmationRequestDialog.setOnPositiveButtonClickAction(onPositiveButtonClickAction);
    confirmationRequestDialog.setOnNegativeButtonClickAction(onNegativeButtonClickAction);
    // Every dialog is shown under the same tag.
    confirmationRequestDialog.show(fragmentManager, CONFIRMATION_REQUEST_DIALOG_TAG);
  }

}
