/*
 * Binds one row of the editable team list: a name TextView and a removeTeam ImageView inside a
 * ConstraintLayout root. inflate and bind follow the same path as the other list-row bindings and
 * fail fast when either child id is absent from the row.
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

public final class TeamsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView removeTeam;

  /**
   * Reached only from bind, after both views were found.
   */
  private TeamsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView removeTeam) {
    this.rootView = rootView;
    this.name = name;
    this.removeTeam = removeTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, since the add below
    // dereferences it.
    View root = inflater.inflate(R.layout.teams_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // name is resolved before removeTeam, so a row without either reports name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.removeTeam;
      ImageView removeTeam = ViewBindings.findChildViewById(rootView, id);
      if (removeTeam == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new TeamsListItemBinding((ConstraintLayout) rootView, name, removeTeam);
    }
    // The message carries the resource name of the missing id, such as one ending in
    // id/removeTeam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
