/*
 * Binds a list row layout with five child views: name, score, a score caption, a tag and a winner
 * info view. As in the other bindings, inflate passes the new view to bind, which resolves all
 * five children in a fixed order and stops at the first one that is missing.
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

public final class VictoryTeamsWinnerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tag;

  /**
   * Typed as a plain View, so any widget with this id matches, while the four TextView fields need
   * their child to be a TextView.
   */
  @NonNull
  public final View winnerInfo;

  private VictoryTeamsWinnerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull TextView score, @NonNull TextView scoreText,
      @NonNull TextView tag, @NonNull View winnerInfo) {
    this.rootView = rootView;
    this.name = name;
    this.score = score;
    this.scoreText = scoreText;
    this.tag = tag;
    this.winnerInfo = winnerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VictoryTeamsWinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VictoryTeamsWinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView does the attaching, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.victory_teams_winner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VictoryTeamsWinnerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so if name, score and score_text are found but tag is
    // not, the message names tag and winner_info is never checked.
    missingId: {
      id = R.id.name;
      // A child whose id matches but is not a TextView throws ClassCastException here, because the
      // generic result is cast on assignment.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.winner_info;
      View winnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (winnerInfo == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new VictoryTeamsWinnerListItemBinding((ConstraintLayout) rootView, name, score,
          scoreText, tag, winnerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
