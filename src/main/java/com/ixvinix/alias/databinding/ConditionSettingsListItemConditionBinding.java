/*
 * Binds a condition row from condition_settings_list_item_condition: a CheckBox, a description
 * TextView and an ImageView, found by id under a ConstraintLayout root. Both inflate overloads
 * funnel into bind, and bind constructs only once all three are found, so callers never see a null
 * field.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class ConditionSettingsListItemConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox available;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * Private, with bind as its only caller, which keeps every field non-null.
   */
  private ConditionSettingsListItemConditionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox available, @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.available = available;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionSettingsListItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionSettingsListItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching; the parent, if any, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.condition_settings_list_item_condition, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionSettingsListItemConditionBinding bind(@NonNull View rootView) {
    int id;
    // Searches run available, description, icon, and a miss breaks out with id still holding that
    // child's id; a missing description leaves icon unsearched and the message names description.
    missingId: {
      id = R.id.available;
      CheckBox available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ConditionSettingsListItemConditionBinding((ConstraintLayout) rootView, available, description, icon);
    }
    // getResourceName yields a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
