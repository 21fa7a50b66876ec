/*
 * Inflates the menu screen layout and binds its three buttons for a new game, continuing and the
 * tutorial, plus the background, logo and language-switch images. Calls flow from either inflate
 * overload to bind. bind checks each of the six views by id in alphabetical order and throws for
 * the first one absent, so a returned binding never holds a null view.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatButton continueGame;

  @NonNull
  public final ImageView languageSwitcher;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton newGame;

  @NonNull
  public final AppCompatButton tutorial;

  private MenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull AppCompatButton continueGame,
      @NonNull ImageView languageSwitcher, @NonNull ImageView logo,
      @NonNull AppCompatButton newGame, @NonNull AppCompatButton tutorial) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.continueGame = continueGame;
    this.languageSwitcher = languageSwitcher;
    this.logo = logo;
    this.newGame = newGame;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching. The result's root stands alone until
    // the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    // When attaching, the root is added with addView after inflation rather than by the inflater.
    // A null parent at this point throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so the code after the block always sees the id that
    // failed. For example, with continue_game missing, background_image passes, id becomes
    // R.id.continue_game, and the break skips the other four lookups.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.continue_game;
      // A view found under this id that is not an AppCompatButton fails here with
      // ClassCastException, not with the missing-view message.
      AppCompatButton continueGame = ViewBindings.findChildViewById(rootView, id);
      if (continueGame == null) {
        break missingId;
      }

      id = R.id.language_switcher;
      ImageView languageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitcher == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_game;
      AppCompatButton newGame = ViewBindings.findChildViewById(rootView, id);
      if (newGame == null) {
        break missingId;
      }

      id = R.id.tutorial;
      AppCompatButton tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      return new MenuFragmentBinding((ConstraintLayout) rootView, backgroundImage, continueGame,
          languageSwitcher, logo, newGame, tutorial);
    }
    // The message carries the full name, e.g. "com.ixvinix.alias:id/new_game".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
