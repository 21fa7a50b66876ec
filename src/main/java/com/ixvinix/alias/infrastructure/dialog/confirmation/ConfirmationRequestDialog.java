/*
 * Shows a confirmation dialog whose title, message and optional button texts come from string
 * resource ids in its argument bundle, while the click actions live only in fields set after
 * construction. newInstance builds the bundle. onViewCreated then calls initializeView, which
 * reads the bundle into the injected text views and wires both buttons. Each button runs its
 * action if one was set and then dismisses. Callers set the actions between newInstance and show.
 */
package com.ixvinix.alias.infrastructure.dialog.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.common.Action;
import com.ixvinix.alias.infrastructure.dialog.BaseDialogFragment;

import roboguice.inject.InjectView;

public class ConfirmationRequestDialog extends BaseDialogFragment {

  /**
   * Bundle keys. Title and message are always written, and the two button keys only when a text id
   * was given.
   */
  private static final String TITLE_ID_KEY = "titleResourceId";
  private static final String MESSAGE_ID_KEY = "messageResourceId";
  private static final String POSITIVE_BUTTON_ID_KEY = "positiveButtonId";
  private static final String NEGATIVE_BUTTON_ID_KEY = "negativeButtonId";

  @InjectView(R.id.title) private TextView title;
  @InjectView(R.id.message) private TextView message;
  @InjectView(R.id.positive_button) private TextView positiveButton;
  @InjectView(R.id.negative_button) private TextView negativeButton;

  private Action onPositiveButtonClickAction;
  private Action onNegativeButtonClickAction;

  /**
   * A null button id leaves its key out of the bundle, so the layout's own button text stays. For
   * example, newInstance(t, m, null, n) stores three keys, and only the negative button gets new
   * text.
   */
  public static ConfirmationRequestDialog newInstance(int titleResourceId, int messageResourceId,
      Integer positiveButtonTextResourceId, Integer negativeButtonTextResourceId) {
    Bundle args = new Bundle();
    args.putInt(TITLE_ID_KEY, titleResourceId);
    args.putInt(MESSAGE_ID_KEY, messageResourceId);
    if (positiveButtonTextResourceId != null) {
      args.putInt(POSITIVE_BUTTON_ID_KEY, positiveButtonTextResourceId);
    }
    if (negativeButtonTextResourceId != null) {
      args.putInt(NEGATIVE_BUTTON_ID_KEY, negativeButtonTextResourceId);
    }
    ConfirmationRequestDialog fragment = new ConfirmationRequestDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_confirmation_request, container);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the base call, and the injected text views are read only from here on.
    initializeView();
  }

  private void initializeView() {
    // getInt needs no default here because newInstance always stores both the title and message
    // keys.
    title.setText(getArguments().getInt(TITLE_ID_KEY));
    message.setText(getArguments().getInt(MESSAGE_ID_KEY));
    initializePositiveButton();
    initializeNegativeButton();
  }

  public void setOnPositiveButtonClickAction(Action onPositiveButtonClickAction) {
    this.onPositiveButtonClickAction = onPositiveButtonClickAction;
  }

  private void initializePositiveButton() {
    if (getArguments().containsKey(POSITIVE_BUTTON_ID_KEY)) {
      positiveButton.setText(getArguments().getInt(POSITIVE_BUTTON_ID_KEY));
    }
    // The positive action runs before dismiss. A dialog recreated from its arguments (a turned
    // device) has no action, and the button then only closes it.
    positiveButton.setOnClickListener(v -> {
      if (onPositiveButtonClickAction != null) {
        onPositiveButtonClickAction.apply();
      }
      this.dismiss();
    });
  }

  public void setOnNegativeButtonClickAction(Action onNegativeButtonClickAction) {
    this.onNegativeButtonClickAction = onNegativeButtonClickAction;
  }

  private void initializeNegativeButton() {
    if (getArguments().containsKey(NEGATIVE_BUTTON_ID_KEY)) {
      negativeButton.setText(getArguments().getInt(NEGATIVE_BUTTON_ID_KEY));
    }
    // As with the positive button, a missing action leaves a click that only dismisses.
    negativeButton.setOnClickListener(v -> {
      if (onNegativeButtonClickAction != null) {
        onNegativeButtonClickAction.apply();
      }
      this.dismiss();
    });
  }


}
