/*
 * Binds the three text views of the game tutorial layout onto a parent that the caller supplies,
 * so that parent itself becomes the root of the binding. inflate adds the layout's views straight
 * into the parent and then calls bind on that same parent. bind looks up each view by id and fails
 * on the first one it cannot find.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class GameTutorialBinding implements ViewBinding {
  /**
   * Holds the parent view passed to inflate or bind. getRoot returns it as is, not a separate view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView completeGameTutorial;

  @NonNull
  public final TextView gameTutorialFirstMessage;

  @NonNull
  public final TextView gameTutorialSecondMessage;

  private GameTutorialBinding(@NonNull View rootView, @NonNull TextView completeGameTutorial,
      @NonNull TextView gameTutorialFirstMessage, @NonNull TextView gameTutorialSecondMessage) {
    this.rootView = rootView;
    this.completeGameTutorial = completeGameTutorial;
    this.gameTutorialFirstMessage = gameTutorialFirstMessage;
    this.gameTutorialSecondMessage = gameTutorialSecondMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent" before anything is inflated, because
    // both the inflate call and bind need that parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // itself rather than a returned root.
    inflater.inflate(R.layout.game_tutorial, parent);
    return bind(parent);
  }

  @NonNull
  public static GameTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.complete_game_tutorial;
      TextView completeGameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (completeGameTutorial == null) {
        break missingId;
      }

      id = R.id.game_tutorial_first_message;
      TextView gameTutorialFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorialFirstMessage == null) {
        break missingId;
      }

      id = R.id.game_tutorial_second_message;
      TextView gameTutorialSecondMessage = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorialSecondMessage == null) {
        break missingId;
      }

      return new GameTutorialBinding(rootView, completeGameTutorial, gameTutorialFirstMessage,
          gameTutorialSecondMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
