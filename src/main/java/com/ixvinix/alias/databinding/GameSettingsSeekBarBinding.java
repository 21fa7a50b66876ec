/*
 * Wraps the inflated game_settings_seek_bar layout, exposing its root ConstraintLayout and the
 * currentValue, seekBar, subtitle and title views. The inflate overloads build the view tree and
 * defer to bind, which resolves every child by id before constructing the binding, so a binding
 * either holds all four views or is never made.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class GameSettingsSeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private GameSettingsSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentValue, @NonNull SeekBar seekBar, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.seekBar = seekBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingsSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root in XML are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingsSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_settings_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingsSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order; a null from any of them jumps past the return with id
    // left on the failed lookup, so if seekBar is absent the error names R.id.seekBar's resource.
    missingId: {
      id = R.id.currentValue;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GameSettingsSeekBarBinding((ConstraintLayout) rootView, currentValue, seekBar, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
