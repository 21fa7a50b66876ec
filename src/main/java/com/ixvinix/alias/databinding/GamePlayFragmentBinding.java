/*
 * Binds the game_play_fragment layout, a ConstraintLayout holding the gameplay screen: text and
 * icon views, plain block views, custom game-area, timer and tutorial views, and a nested
 * GameTutorialGamePlayBinding. inflate builds the tree detached, optionally adds it to a parent,
 * and calls bind. bind looks up every child by ID in field order, binds the nested tutorial
 * through its own bind, and only then constructs the instance. As a result, either every field is
 * set or an exception is thrown and nothing is returned.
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
import com.ixvinix.alias.infrastructure.view.tutorialview.GameTutorialView;
import com.ixvinix.alias.pages.game.gameplay.gamearea.GamePlayGameAreaView;
import com.ixvinix.alias.pages.game.gameplay.timer.GamePlayTimerView;

public final class GamePlayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View bottomBlock;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageView conditionIcon;

  @NonNull
  public final TextView conditionInfoComplete;

  @NonNull
  public final TextView conditionInfoDescription;

  @NonNull
  public final ImageView conditionInfoIcon;

  @NonNull
  public final ConstraintLayout conditionInfoLayout;

  @NonNull
  public final TextView currentTeam;

  @NonNull
  public final GamePlayGameAreaView gameArea;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; it is built from the
   * view found under game_tutorial.
   */
  @NonNull
  public final GameTutorialGamePlayBinding gameTutorial;

  @NonNull
  public final TextView guessedGameWordsCount;

  @NonNull
  public final TextView missedGameWordsCount;

  @NonNull
  public final TextView pause;

  @NonNull
  public final TextView start;

  /**
   * Located directly as a GameTutorialView, not through a nested binding like gameTutorial.
   */
  @NonNull
  public final GameTutorialView stealingTutorial;

  /**
   * Looked up here as a child view; this class does not call GamePlayTimerBinding itself.
   */
  @NonNull
  public final GamePlayTimerView timer;

  @NonNull
  public final View topBlock;

  private GamePlayFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBlock,
      @NonNull TextView bottomTitle, @NonNull ImageView conditionIcon,
      @NonNull TextView conditionInfoComplete, @NonNull TextView conditionInfoDescription,
      @NonNull ImageView conditionInfoIcon, @NonNull ConstraintLayout conditionInfoLayout,
      @NonNull TextView currentTeam, @NonNull GamePlayGameAreaView gameArea,
      @NonNull GameTutorialGamePlayBinding gameTutorial, @NonNull TextView guessedGameWordsCount,
      @NonNull TextView missedGameWordsCount, @NonNull TextView pause, @NonNull TextView start,
      @NonNull GameTutorialView stealingTutorial, @NonNull GamePlayTimerView timer, @NonNull View topBlock) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.bottomTitle = bottomTitle;
    this.conditionIcon = conditionIcon;
    this.conditionInfoComplete = conditionInfoComplete;
    this.conditionInfoDescription = conditionInfoDescription;
    this.conditionInfoIcon = conditionInfoIcon;
    this.conditionInfoLayout = conditionInfoLayout;
    this.currentTeam = currentTeam;
    this.gameArea = gameArea;
    this.gameTutorial = gameTutorial;
    this.guessedGameWordsCount = guessedGameWordsCount;
    this.missedGameWordsCount = missedGameWordsCount;
    this.pause = pause;
    this.start = start;
    this.stealingTutorial = stealingTutorial;
    this.timer = timer;
    this.topBlock = topBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied: the parent only provides layout
    // parameters, and the optional addView below does the attaching, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.game_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; any break leaves it naming the first missing child,
    // checked in the order bottom_block, bottom_title and so on down to top_block.
    missingId: {
      id = R.id.bottom_block;
      View bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.condition_icon;
      ImageView conditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionIcon == null) {
        break missingId;
      }

      id = R.id.condition_info_complete;
      TextView conditionInfoComplete = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoComplete == null) {
        break missingId;
      }

      id = R.id.condition_info_description;
      TextView conditionInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoDescription == null) {
        break missingId;
      }

      id = R.id.condition_info_icon;
      ImageView conditionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoIcon == null) {
        break missingId;
      }

      id = R.id.condition_info_layout;
      // A nested ConstraintLayout inside the root, found like any other child.
      ConstraintLayout conditionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionInfoLayout == null) {
        break missingId;
      }

      id = R.id.current_team;
      TextView currentTeam = ViewBindings.findChildViewById(rootView, id);
      if (currentTeam == null) {
        break missingId;
      }

      id = R.id.game_area;
      // The lookup result is cast to the declared type at assignment, so a view under game_area of
      // a different class throws ClassCastException here rather than the missing-ID error.
      GamePlayGameAreaView gameArea = ViewBindings.findChildViewById(rootView, id);
      if (gameArea == null) {
        break missingId;
      }

      id = R.id.game_tutorial;
      // Looked up as a plain View; its typed children are resolved by
      // GameTutorialGamePlayBinding.bind on the next line.
      View gameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorial == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly, bypassing the missing-ID handling
      // below, and the remaining lookups never run.
      GameTutorialGamePlayBinding binding_gameTutorial = GameTutorialGamePlayBinding.bind(gameTutorial);

      id = R.id.guessed_game_words_count;
      TextView guessedGameWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (guessedGameWordsCount == null) {
        break missingId;
      }

      id = R.id.missed_game_words_count;
      TextView missedGameWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (missedGameWordsCount == null) {
        break missingId;
      }

      id = R.id.pause;
      TextView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stealing_tutorial;
      GameTutorialView stealingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (stealingTutorial == null) {
        break missingId;
      }

      id = R.id.timer;
      GamePlayTimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top_block;
      View topBlock = ViewBindings.findChildViewById(rootView, id);
      if (topBlock == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; reaching here means all seventeen
      // lookups succeeded.
      return new GamePlayFragmentBinding((ConstraintLayout) rootView, bottomBlock, bottomTitle,
          conditionIcon, conditionInfoComplete, conditionInfoDescription, conditionInfoIcon,
          conditionInfoLayout, currentTeam, gameArea, binding_gameTutorial, guessedGameWordsCount,
          missedGameWordsCount, pause, start, stealingTutorial, timer, topBlock);
    }
    // Converts the numeric ID left in id into its resource name, so the message names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
