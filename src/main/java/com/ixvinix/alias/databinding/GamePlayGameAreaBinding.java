/*
 * Binds the game_play_game_area layout by inflating it directly into a required parent, then
 * treating that parent as the root. bind finds game_word and touch_area beneath the given root and
 * throws, naming the first one missing.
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

public final class GamePlayGameAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gameWord;

  @NonNull
  public final View touchArea;

  private GamePlayGameAreaBinding(@NonNull View rootView, @NonNull TextView gameWord,
      @NonNull View touchArea) {
    this.rootView = rootView;
    this.gameWord = gameWord;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayGameAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotated non-null parameter at run time, because the layout has to be inflated
    // into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent, and bind searches parent itself.
    inflater.inflate(R.layout.game_play_game_area, parent);
    return bind(parent);
  }

  @NonNull
  public static GamePlayGameAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_word;
      TextView gameWord = ViewBindings.findChildViewById(rootView, id);
      if (gameWord == null) {
        break missingId;
      }

      id = R.id.touch_area;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      // No cast is applied: the root is kept as a plain View, matching the parent-based inflate.
      return new GamePlayGameAreaBinding(rootView, gameWord, touchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
