/*
 * Wraps the condition_settings_list_item_footer layout, holding its root as a plain View with no
 * children looked up. bind rejects only a null root, so any view type is accepted.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvinix.alias.R;

public final class ConditionSettingsListItemFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ConditionSettingsListItemFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionSettingsListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionSettingsListItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params.
    View root = inflater.inflate(R.layout.condition_settings_list_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionSettingsListItemFooterBinding bind(@NonNull View rootView) {
    // Fails at once with the message rootView on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is to View itself, so unlike a cast to a narrower root type it cannot throw
    // ClassCastException.
    return new ConditionSettingsListItemFooterBinding((View) rootView);
  }
}
