/*
 * Wraps the inflated game_settings_radio_image_picker_item layout: its root ConstraintLayout plus
 * the description text view and the image view as fields. Both inflate overloads inflate the
 * layout unattached, add it to the parent only on request, and pass the root to bind, which looks
 * up each child by id and builds the binding.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class GameSettingsRadioImagePickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  private GameSettingsRadioImagePickerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingsRadioImagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingsRadioImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; the
    // optional addView below does any attaching.
    View root = inflater.inflate(R.layout.game_settings_radio_image_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingsRadioImagePickerItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order, description then image; the first one not found breaks out with id
    // still holding it, so the exception below names that resource.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new GameSettingsRadioImagePickerItemBinding((ConstraintLayout) rootView, description, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
