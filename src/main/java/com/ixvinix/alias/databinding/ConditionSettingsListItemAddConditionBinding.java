/*
 * Wraps the condition_settings_list_item_add_condition layout, whose root ConstraintLayout is the
 * only view exposed. No child lookups are done, so bind succeeds for any non-null
 * ConstraintLayout.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvinix.alias.R;

public final class ConditionSettingsListItemAddConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ConditionSettingsListItemAddConditionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionSettingsListItemAddConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionSettingsListItemAddConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.condition_settings_list_item_add_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionSettingsListItemAddConditionBinding bind(@NonNull View rootView) {
    // This check makes a null root fail at once, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ConditionSettingsListItemAddConditionBinding((ConstraintLayout) rootView);
  }
}
