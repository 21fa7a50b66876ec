/*
 * Wraps the game_settings_fragment layout under a ConstraintLayout root. It gives typed access to
 * two GameTutorialViews (gameTutorial, stealingTutorial), the next AppCompatButton and the
 * settings RecyclerView. inflate creates the view tree and passes it to bind, which resolves each
 * child by id and throws on the first that is missing.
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

public final class GameSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameTutorialView gameTutorial;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView settings;

  @NonNull
  public final GameTutorialView stealingTutorial;

  private GameSettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull GameTutorialView gameTutorial, @NonNull AppCompatButton next, @NonNull RecyclerView settings, @NonNull GameTutorialView stealingTutorial) {
    this.rootView = rootView;
    this.gameTutorial = gameTutorial;
    this.next = next;
    this.settings = settings;
    this.stealingTutorial = stealingTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.game_settings_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on break it identifies the missing child; if next is
    // absent, settings and stealingTutorial are never looked up.
    missingId: {
      id = R.id.gameTutorial;
      GameTutorialView gameTutorial = ViewBindings.findChildViewById(rootView, id);
      if (gameTutorial == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.settings;
      RecyclerView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.stealingTutorial;
      GameTutorialView stealingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (stealingTutorial == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a ConstraintLayout.
      return new GameSettingsFragmentBinding((ConstraintLayout) rootView, gameTutorial, next, settings, stealingTutorial);
    }
    // The numeric id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
