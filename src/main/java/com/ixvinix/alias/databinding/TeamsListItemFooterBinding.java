/*
 * Binds the footer row of the team list, whose root ConstraintLayout is itself the addTeam view,
 * so bind needs no child lookup and cannot fail on a missing id.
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

public final class TeamsListItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addTeam;

  private TeamsListItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addTeam) {
    this.rootView = rootView;
    this.addTeam = addTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsListItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teams_list_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsListItemFooterBinding bind(@NonNull View rootView) {
    // With no lookup to fail first, this explicit check is what rejects a null root, using the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // addTeam and rootView hold the same object, so a click listener set on addTeam is set on the
    // whole row.
    ConstraintLayout addTeam = (ConstraintLayout) rootView;

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new TeamsListItemFooterBinding((ConstraintLayout) rootView, addTeam);
  }
}
