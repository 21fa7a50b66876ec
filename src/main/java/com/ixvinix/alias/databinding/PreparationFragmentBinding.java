/*
 * Inflates the pre-game preparation screen and binds twenty views: titles and texts, condition and
 * score icons, a start button, a team list, a tutorial view, and the guidelines and barriers that
 * position them. Either inflate overload ends in bind, which walks the ids in alphabetical order
 * of their names and throws for the first one not found under the root. The constructor's
 * parameter order must match the argument order in bind's final call. Many neighbouring parameters
 * share a type, so a swap would compile without any error.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView;

public final class PreparationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout inside the root. bind finds it by id like the other views,
   * whereas the root is only cast.
   */
  @NonNull
  public final ConstraintLayout conditionInfo;

  @NonNull
  public final TextView conditionTitle;

  /**
   * This is a custom view from the project. bind only checks that a view with this id exists and
   * has this type.
   */
  @NonNull
  public final GameTutorialView conditionTutorial;

  @NonNull
  public final TextView currentTeam;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView endConditionIcon;

  /**
   * Guidelines and barriers are layout helpers held here like any other view. Removing one from
   * the layout therefore makes bind throw as well.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView preparationSubtitle;

  @NonNull
  public final TextView preparationTitle;

  @NonNull
  public final ImageView ratingFooter;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView scoreForVictory;

  @NonNull
  public final Barrier scoreForVictoryBarrier;

  @NonNull
  public final ImageView scoreForVictoryIcon;

  @NonNull
  public final ImageView startConditionIcon;

  @NonNull
  public final AppCompatButton startGame;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Only the list view itself is bound here; nothing in this binding sets an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView teams;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The twenty views follow the root in the same alphabetical order that bind uses. Several
   * TextViews and ImageViews sit side by side, so the compiler cannot catch a wrong order among
   * them.
   */
  private PreparationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conditionInfo, @NonNull TextView conditionTitle,
      @NonNull GameTutorialView conditionTutorial, @NonNull TextView currentTeam,
      @NonNull TextView details, @NonNull ImageView endConditionIcon, @NonNull Guideline endGuideline,
      @NonNull Barrier headerBarrier, @NonNull TextView preparationSubtitle,
      @NonNull TextView preparationTitle, @NonNull ImageView ratingFooter,
      @NonNull TextView ratingTitle, @NonNull TextView scoreForVictory,
      @NonNull Barrier scoreForVictoryBarrier, @NonNull ImageView scoreForVictoryIcon,
      @NonNull ImageView startConditionIcon, @NonNull AppCompatButton startGame,
      @NonNull Guideline startGuideline, @NonNull RecyclerView teams,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.conditionInfo = conditionInfo;
    this.conditionTitle = conditionTitle;
    this.conditionTutorial = conditionTutorial;
    this.currentTeam = currentTeam;
    this.details = details;
    this.endConditionIcon = endConditionIcon;
    this.endGuideline = endGuideline;
    this.headerBarrier = headerBarrier;
    this.preparationSubtitle = preparationSubtitle;
    this.preparationTitle = preparationTitle;
    this.ratingFooter = ratingFooter;
    this.ratingTitle = ratingTitle;
    this.scoreForVictory = scoreForVictory;
    this.scoreForVictoryBarrier = scoreForVictoryBarrier;
    this.scoreForVictoryIcon = scoreForVictoryIcon;
    this.startConditionIcon = startConditionIcon;
    this.startGame = startGame;
    this.startGuideline = startGuideline;
    this.teams = teams;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so the root and every view found under
    // it belong to one tree.
    return rootView;
  }

  @NonNull
  public static PreparationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while attaching stays
    // off. attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.preparation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparationFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With twenty checks in a row, only the first absent id is reported. If both details and teams
    // are missing, the message names details, and teams only shows up after the layout is fixed
    // and bound again.
    missingId: {
      id = R.id.condition_info;
      ConstraintLayout conditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfo == null) {
        break missingId;
      }

      id = R.id.condition_title;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      id = R.id.condition_tutorial;
      // If the layout held two views with this id, only the first one found under the root would
      // be bound.
      GameTutorialView conditionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (conditionTutorial == null) {
        break missingId;
      }

      id = R.id.current_team;
      TextView currentTeam = ViewBindings.findChildViewById(rootView, id);
      if (currentTeam == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.end_condition_icon;
      ImageView endConditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (endConditionIcon == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Each id must resolve to a view of the declared type. A mismatched type at any step throws
      // ClassCastException at the assignment instead of the missing-view error.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.preparation_subtitle;
      TextView preparationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (preparationSubtitle == null) {
        break missingId;
      }

      id = R.id.preparation_title;
      TextView preparationTitle = ViewBindings.findChildViewById(rootView, id);
      if (preparationTitle == null) {
        break missingId;
      }

      id = R.id.rating_footer;
      ImageView ratingFooter = ViewBindings.findChildViewById(rootView, id);
      if (ratingFooter == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.score_for_victory;
      // score_for_victory is looked up before its barrier and icon because the order is
      // alphabetical, not the position on screen.
      TextView scoreForVictory = ViewBindings.findChildViewById(rootView, id);
      if (scoreForVictory == null) {
        break missingId;
      }

      id = R.id.score_for_victory_barrier;
      Barrier scoreForVictoryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreForVictoryBarrier == null) {
        break missingId;
      }

      id = R.id.score_for_victory_icon;
      ImageView scoreForVictoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreForVictoryIcon == null) {
        break missingId;
      }

      id = R.id.start_condition_icon;
      ImageView startConditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (startConditionIcon == null) {
        break missingId;
      }

      id = R.id.start_game;
      // The start button is bound like any other view. No listener is set here, so click handling
      // belongs to whoever holds the binding.
      AppCompatButton startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.teams;
      RecyclerView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      // top_guideline is checked last, so reaching its break means all nineteen earlier views were
      // found.
      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing view is reported before
      // a wrong root type.
      return new PreparationFragmentBinding((ConstraintLayout) rootView, conditionInfo,
          conditionTitle, conditionTutorial, currentTeam, details, endConditionIcon, endGuideline,
          headerBarrier, preparationSubtitle, preparationTitle, ratingFooter, ratingTitle,
          scoreForVictory, scoreForVictoryBarrier, scoreForVictoryIcon, startConditionIcon,
          startGame, startGuideline, teams, topGuideline);
    }
    // getResourceName gives "package:type/entry", e.g. "com.ixvinix.alias:id/top_guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
