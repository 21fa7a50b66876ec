/*
 * Binds the game_play_timer layout, a progress bar and a text view, by inflating it into a
 * required parent and binding against that parent. bind resolves duration_left_progress then
 * duration_left_text and throws, naming the first one absent.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class GamePlayTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar durationLeftProgress;

  @NonNull
  public final TextView durationLeftText;

  private GamePlayTimerBinding(@NonNull View rootView,
      @NonNull ProgressBar durationLeftProgress, @NonNull TextView durationLeftText) {
    this.rootView = rootView;
    this.durationLeftProgress = durationLeftProgress;
    this.durationLeftText = durationLeftText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException labelled
    // parent instead of a failure inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflate attaches to the non-null parent here, the returned binding's getRoot is the
    // parent passed in, not a view created by this call.
    inflater.inflate(R.layout.game_play_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static GamePlayTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration_left_progress;
      ProgressBar durationLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (durationLeftProgress == null) {
        break missingId;
      }

      id = R.id.duration_left_text;
      TextView durationLeftText = ViewBindings.findChildViewById(rootView, id);
      if (durationLeftText == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View, including the parent from inflate, is accepted as
      // the root.
      return new GamePlayTimerBinding(rootView, durationLeftProgress, durationLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
