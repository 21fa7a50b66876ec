/*
 * Wraps the inflated game_settings_toggle_button layout, exposing its root ConstraintLayout, the
 * details, subtitle and title text views and the SwitchCompat toggle. Callers get an instance from
 * inflate, which creates the views, or from bind, for a view tree that already exists; both end in
 * the same id lookups.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class GameSettingsToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  private GameSettingsToggleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView details, @NonNull TextView subtitle, @NonNull TextView title, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.details = details;
    this.subtitle = subtitle;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingsToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingsToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the layout root that bind expects; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.game_settings_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingsToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block is the single exit: each lookup that returns null breaks to the throw
    // with id set to that lookup, and the return runs only when all four succeed.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new GameSettingsToggleButtonBinding((ConstraintLayout) rootView, details, subtitle, title, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
