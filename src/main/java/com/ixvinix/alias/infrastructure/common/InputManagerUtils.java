/*
 * Shows and hides the soft keyboard through the system input method service. Showing first focuses
 * the view, then waits a short delay before asking for the keyboard. Hiding uses the window token
 * of either the focused view or the view given.
 */
package com.ixvinix.alias.infrastructure.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputManagerUtils {
  /**
   * The delay in milliseconds before the keyboard is shown.
   */
  private static final int KEYBOARD_CHANGE_STATE_DELAY = 200;

  public static void showKeyboard(Context context, View view) {
    view.requestFocus();

    // new Handler() binds to the calling thread's Looper, so this must be called on a thread that
    // has one, usually the main thread.
    new Handler().postDelayed(() -> {
      final InputMethodManager inputMethodManager = (InputMethodManager) context
          .getSystemService(Context.INPUT_METHOD_SERVICE);

      inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }, KEYBOARD_CHANGE_STATE_DELAY);
  }

  public static void hideKeyboard(Activity activity) {
    // With no focused view there is no window token to pass, so nothing is hidden.
    if (activity.getCurrentFocus() != null) {
      hideKeyboard(activity, activity.getCurrentFocus());
    }
  }

  public static void hideKeyboard(Context context, View view) {
    InputMethodManager inputManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flags of 0 add no extra hide conditions.
    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
