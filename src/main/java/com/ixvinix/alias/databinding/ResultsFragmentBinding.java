/*
 * Gives typed access to the results screen's views: a continue button, a GameTutorialView, the
 * gameWords and teams lists, a footer image, a title and three Guidelines, all under one
 * ConstraintLayout root. Either inflate overload loads the layout and passes the root to bind.
 * bind resolves all nine children in a fixed order and only then calls the private constructor, so
 * an instance never exists with a missing view. bind can also wrap a view inflated elsewhere, as
 * long as that view has every required id.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView;

public final class ResultsFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the very view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueGame;

  /**
   * Guidelines only position other views, yet bind requires this one and the two others, so
   * removing any of them from the layout makes binding throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final GameTutorialView gameTutorial;

  @NonNull
  public final RecyclerView gameWords;

  @NonNull
  public final ImageView resultsFooter;

  @NonNull
  public final TextView resultsTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final RecyclerView teams;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ResultsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueGame, @NonNull Guideline endGuideline,
      @NonNull GameTutorialView gameTutorial, @NonNull RecyclerView gameWords,
      @NonNull ImageView resultsFooter, @NonNull TextView resultsTitle,
      @NonNull Guideline startGuideline, @NonNull RecyclerView teams,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.continueGame = continueGame;
    this.endGuideline = endGuideline;
    this.gameTutorial = gameTutorial;
    this.gameWords = gameWords;
    this.resultsFooter = resultsFooter;
    this.resultsTitle = resultsTitle;
    this.startGuideline = startGuideline;
    this.teams = teams;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent still supplies the root's
    // layout params. The manual add below lets bind receive the inflated root instead of the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.results_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continueGame;
      AppCompatButton continueGame = ViewBindings.findChildViewById(rootView, id);
      if (continueGame == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.gameTutorial;
      GameTutorialView gameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorial == null) {
        break missingId;
      }

      id = R.id.gameWords;
      RecyclerView gameWords = ViewBindings.findChildViewById(rootView, id);
      if (gameWords == null) {
        break missingId;
      }

      id = R.id.results_footer;
      ImageView resultsFooter = ViewBindings.findChildViewById(rootView, id);
      if (resultsFooter == null) {
        break missingId;
      }

      id = R.id.resultsTitle;
      TextView resultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultsTitle == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.teams;
      RecyclerView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, and it throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ResultsFragmentBinding((ConstraintLayout) rootView, continueGame, endGuideline,
          gameTutorial, gameWords, resultsFooter, resultsTitle, startGuideline, teams,
          topGuideline);
    }
    // getResourceName yields the package:type/entry form, so a layout without the teams list
    // produces a message ending in id/teams rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
