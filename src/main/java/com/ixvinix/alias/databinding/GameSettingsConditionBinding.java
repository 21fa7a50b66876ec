/*
 * Binds a game-settings condition cell from game_settings_condition. It holds a SeekBar, an
 * ImageView and four TextViews (details, subtitle, title, valueDescription) under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind, which finds
 * the six children by id in a fixed order and only then invokes the private constructor. A caller
 * therefore gets either a binding whose every field is non-null or a NullPointerException naming
 * the first absent id.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class GameSettingsConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueDescription;

  @NonNull
  public final ImageView valueIcon;

  private GameSettingsConditionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView details, @NonNull SeekBar seekBar, @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView valueDescription, @NonNull ImageView valueIcon) {
    this.rootView = rootView;
    this.details = details;
    this.seekBar = seekBar;
    this.subtitle = subtitle;
    this.title = title;
    this.valueDescription = valueDescription;
    this.valueIcon = valueIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout params while
    // leaving attachment to the code below.
    View root = inflater.inflate(R.layout.game_settings_condition, parent, false);
    // A null parent combined with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingsConditionBinding bind(@NonNull View rootView) {
    int id;
    // The search order is details, seekBar, subtitle, title, valueDescription, valueIcon, and id
    // is overwritten before each lookup, so a break reports the first miss; a missing title leaves
    // valueDescription and valueIcon unchecked.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.valueDescription;
      TextView valueDescription = ViewBindings.findChildViewById(rootView, id);
      if (valueDescription == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GameSettingsConditionBinding((ConstraintLayout) rootView, details, seekBar, subtitle, title, valueDescription, valueIcon);
    }
    // getResourceName maps the int id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
