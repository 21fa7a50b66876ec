/*
 * Inflates a layout holding a menu button and a teams list, and keeps typed references to both.
 * Both inflate overloads end in bind, which looks up each required child by id and then either
 * builds the binding or throws an exception naming the first id it could not find.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class VictoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton navigateToMenu;

  @NonNull
  public final RecyclerView teams;

  /**
   * Private so that instances only come from bind, which has already checked that every view is
   * non-null.
   */
  private VictoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton navigateToMenu, @NonNull RecyclerView teams) {
    this.rootView = rootView;
    this.navigateToMenu = navigateToMenu;
    this.teams = teams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VictoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VictoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.victory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VictoryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so after a break it names the missing view: if
    // navigate_to_menu is found but teams is not, the message names teams.
    missingId: {
      id = R.id.navigate_to_menu;
      AppCompatButton navigateToMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigateToMenu == null) {
        break missingId;
      }

      id = R.id.teams;
      RecyclerView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VictoryFragmentBinding((ConstraintLayout) rootView, navigateToMenu, teams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
