/*
 * Shows a three-button dialog with an empty argument bundle and a fixed layout. The positive and
 * neutral buttons each run an optional action held in a field and then dismiss. The negative
 * button only dismisses and has no action setter. The click handlers read the action fields at
 * click time, so callers set them after newInstance and before showing.
 */
package com.ixvinix.alias.infrastructure.dialog.link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.common.Action;
import com.ixvinix.alias.infrastructure.dialog.BaseDialogFragment;

import roboguice.inject.InjectView;

public class GooglePlayLinkDialog extends BaseDialogFragment {

  @InjectView(R.id.negative_button) private View negativeButton;
  @InjectView(R.id.neutral_button) private View neutralButton;
  @InjectView(R.id.positive_button) private View positiveButton;

  private Action onPositiveButtonClickListener;
  private Action onNeutralButtonClickListener;

  /**
   * The bundle is empty but still set, so getArguments does not return null for this dialog.
   */
  public static GooglePlayLinkDialog newInstance() {
    Bundle args = new Bundle();
    GooglePlayLinkDialog fragment = new GooglePlayLinkDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_google_play_link, container);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Wiring happens after the base call, and the injected button views are used only from here.
    initializeView();
  }

  public void setOnPositiveButtonClickListener(Action onPositiveButtonClickListener) {
    this.onPositiveButtonClickListener = onPositiveButtonClickListener;
  }

  public void setOnNeutralButtonClickListener(Action onNeutralButtonClickListener) {
    this.onNeutralButtonClickListener = onNeutralButtonClickListener;
  }

  /**
   * A dialog recreated from its arguments (a turned device) has no listeners, and its positive and
   * neutral buttons then only close it.
   */
  private void initializeView() {
    positiveButton.setOnClickListener(v -> {
      if (onPositiveButtonClickListener != null) {
        onPositiveButtonClickListener.apply();
      }
      dismiss();
    });
    neutralButton.setOnClickListener(v -> {
      if (onNeutralButtonClickListener != null) {
        onNeutralButtonClickListener.apply();
      }
      dismiss();
    });
    // Dismissing through this button never calls an action.
    negativeButton.setOnClickListener(v -> dismiss());
  }

}
