/*
 * Binds the teams screen: a GameTutorialView, a moveOn button and a teams RecyclerView placed in a
 * ConstraintLayout root. inflate loads that layout and calls bind, which looks up the three
 * children in order and throws if any is absent. As a result, each public field is non-null for
 * the life of the instance. This teams list belongs to a different layout from the one in
 * ResultsFragmentBinding, even though both are found through R.id.teams.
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
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView;

public final class TeamsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameTutorialView gameTutorial;

  @NonNull
  public final AppCompatButton moveOn;

  @NonNull
  public final RecyclerView teams;

  /**
   * Private; instances exist only once bind has resolved all three views.
   */
  private TeamsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameTutorialView gameTutorial, @NonNull AppCompatButton moveOn,
      @NonNull RecyclerView teams) {
    this.rootView = rootView;
    this.gameTutorial = gameTutorial;
    this.moveOn = moveOn;
    this.teams = teams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; the parent, when given, only sets
    // layout params.
    View root = inflater.inflate(R.layout.teams_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The tutorial view is resolved first, so a layout lacking it fails before moveOn or teams
      // are checked.
      id = R.id.gameTutorial;
      GameTutorialView gameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorial == null) {
        break missingId;
      }

      id = R.id.moveOn;
      AppCompatButton moveOn = ViewBindings.findChildViewById(rootView, id);
      if (moveOn == null) {
        break missingId;
      }

      id = R.id.teams;
      RecyclerView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TeamsFragmentBinding((ConstraintLayout) rootView, gameTutorial, moveOn, teams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
