/*
 * Inflates one row of the teams list and binds its name and score text views. Either inflate
 * overload leads to bind, which finds both texts by id under the row's root and throws an error
 * naming the first one missing.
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

public final class PreparationTeamsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  private PreparationTeamsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull TextView score) {
    this.rootView = rootView;
    this.name = name;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparationTeamsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparationTeamsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list as parent with attachToParent false gives the row layout params from that
    // parent and leaves attaching to the list. Passing true adds the row at once and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.preparation_teams_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparationTeamsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If name is missing, the break happens with id equal to R.id.name, and score is never looked
    // up.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top view is not a ConstraintLayout.
      return new PreparationTeamsListItemBinding((ConstraintLayout) rootView, name, score);
    }
    // The message names the entry, e.g. "com.ixvinix.alias:id/score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
