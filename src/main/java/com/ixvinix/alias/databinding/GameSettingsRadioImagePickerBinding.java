/*
 * Binds the game_settings_radio_image_picker layout, with five children under a ConstraintLayout
 * root: three RadioImagePickerSettingViewItem views (left, mid and right) and the subtitle and
 * title TextViews. inflate builds the tree and defers to bind, which finds the five children by id
 * in order. The binding is constructed only after all are found, so each field of any instance is
 * non-null.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.gamesettings.cells.radioimagepicker.RadioImagePickerSettingViewItem;

public final class GameSettingsRadioImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioImagePickerSettingViewItem left;

  @NonNull
  public final RadioImagePickerSettingViewItem mid;

  @NonNull
  public final RadioImagePickerSettingViewItem right;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private GameSettingsRadioImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull RadioImagePickerSettingViewItem left, @NonNull RadioImagePickerSettingViewItem mid, @NonNull RadioImagePickerSettingViewItem right, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.left = left;
    this.mid = mid;
    this.right = right;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingsRadioImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingsRadioImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take the parent's layout params;
    // attachment itself is done by hand.
    View root = inflater.inflate(R.layout.game_settings_radio_image_picker, parent, false);
    // parent has to be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingsRadioImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go left, mid, right, subtitle, title, and a miss exits with id set to that child; if
    // mid is missing, the error names mid and right is never searched.
    missingId: {
      id = R.id.left;
      RadioImagePickerSettingViewItem left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mid;
      RadioImagePickerSettingViewItem mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.right;
      RadioImagePickerSettingViewItem right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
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

      // This cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new GameSettingsRadioImagePickerBinding((ConstraintLayout) rootView, left, mid, right, subtitle, title);
    }
    // Converts the failing id to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
