/*
 * Inflates the game-play tutorial layout and holds typed references to its two screens, two
 * messages, completion text and swipe image, all checked once when bound. Either inflate overload
 * ends in bind. bind looks up six views by id under the root, treats the root itself as the
 * tutorial block, and throws on the first view it cannot find. The root must be a
 * ConstraintLayout, and the same object is stored both as rootView and as gameTutorialBlock.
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

public final class GameTutorialGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeGameTutorial;

  /**
   * This is the same object as rootView: bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout gameTutorialBlock;

  @NonNull
  public final TextView gameTutorialFirstMessage;

  @NonNull
  public final ConstraintLayout gameTutorialFirstScreen;

  @NonNull
  public final TextView gameTutorialSecondMessage;

  @NonNull
  public final ConstraintLayout gameTutorialSecondScreen;

  @NonNull
  public final ImageView swipe;

  private GameTutorialGamePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeGameTutorial, @NonNull ConstraintLayout gameTutorialBlock,
      @NonNull TextView gameTutorialFirstMessage,
      @NonNull ConstraintLayout gameTutorialFirstScreen,
      @NonNull TextView gameTutorialSecondMessage,
      @NonNull ConstraintLayout gameTutorialSecondScreen, @NonNull ImageView swipe) {
    this.rootView = rootView;
    this.completeGameTutorial = completeGameTutorial;
    this.gameTutorialBlock = gameTutorialBlock;
    this.gameTutorialFirstMessage = gameTutorialFirstMessage;
    this.gameTutorialFirstScreen = gameTutorialFirstScreen;
    this.gameTutorialSecondMessage = gameTutorialSecondMessage;
    this.gameTutorialSecondScreen = gameTutorialSecondScreen;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTutorialGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTutorialGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attaching is done by hand below, so the returned
    // root is the layout's own view, not the parent. A non-null parent still lets the inflater
    // build layout params for that root.
    View root = inflater.inflate(R.layout.game_tutorial_game_play, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException because
    // there is nothing to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTutorialGamePlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so breaking out of the labelled block leaves it on the view that
    // was missing. For example, if the first screen is absent, id is
    // R.id.game_tutorial_first_screen at the break, and the message names that entry.
    missingId: {
      id = R.id.complete_game_tutorial;
      TextView completeGameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (completeGameTutorial == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when every view is present.
      ConstraintLayout gameTutorialBlock = (ConstraintLayout) rootView;

      id = R.id.game_tutorial_first_message;
      TextView gameTutorialFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorialFirstMessage == null) {
        break missingId;
      }

      id = R.id.game_tutorial_first_screen;
      ConstraintLayout gameTutorialFirstScreen = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorialFirstScreen == null) {
        break missingId;
      }

      id = R.id.game_tutorial_second_message;
      TextView gameTutorialSecondMessage = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorialSecondMessage == null) {
        break missingId;
      }

      id = R.id.game_tutorial_second_screen;
      ConstraintLayout gameTutorialSecondScreen = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorialSecondScreen == null) {
        break missingId;
      }

      id = R.id.swipe;
      ImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new GameTutorialGamePlayBinding((ConstraintLayout) rootView, completeGameTutorial,
          gameTutorialBlock, gameTutorialFirstMessage, gameTutorialFirstScreen,
          gameTutorialSecondMessage, gameTutorialSecondScreen, swipe);
    }
    // getResourceName gives "package:type/entry", e.g. "com.ixvinix.alias:id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
