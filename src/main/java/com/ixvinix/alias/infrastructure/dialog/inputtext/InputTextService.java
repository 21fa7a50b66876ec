/*
 * Shows a text input dialog through the injected FragmentManager. The full requestInputText builds
 * the dialog from the title, input type, initial text, hint, length limit and the two error
 * messages. It then attaches the listener that receives the entered text and shows the dialog.
 */
package com.ixvinix.alias.infrastructure.dialog.inputtext;

import androidx.fragment.app.FragmentManager;

import com.google.inject.Inject;
import com.ixvinix.alias.infrastructure.common.Action1;

public class InputTextService {

  private static final String INPUT_TEXT_DIALOG_TAG = "inputTextDialog";

  private final FragmentManager fragmentManager;

  @Inject public InputTextService(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void requestInputText(String title,
                               String text,
                               String hint,
                               int length,
                               String emptyErrorMessage,
                               String lengthErrorMessage,
                               Action1<String> onTextInputListener) {
    // Passes a null input type and forwards every other argument unchanged.
    requestInputText(title, null, text, hint, length, emptyErrorMessage, lengthErrorMessage, onTextInputListener);
  }

  public void requestInputText(String title,
      Integer inputType,
      String text,
      String hint,
      int length,
      String emptyErrorMessage,
      String lengthErrorMessage,
      Action1<String> onTextInputListener) {
    InputTextDialog inputTextDialog = InputTextDialog.newInstance(title, inputType, text, hint, length,
        emptyErrorMessage, lengthErrorMessage);
    // The listener is set on the instance after newInstance and before show, since it is not
    // passed through newInstance.
    inputTextDialog.setOnTextInputListener(onTextInputListener);
    inputTextDialog.show(fragmentManager, INPUT_TEXT_DIALOG_TAG);
  }

}
