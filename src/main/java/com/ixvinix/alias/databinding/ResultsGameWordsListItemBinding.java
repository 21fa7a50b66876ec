/*
 * Binds one row of the results word list, exposing a CheckBox named guess and a TextView named
 * word under a ConstraintLayout root. The inflate overloads load the row layout and hand it to
 * bind, which checks both children before building the instance.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class ResultsGameWordsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox guess;

  @NonNull
  public final TextView word;

  private ResultsGameWordsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox guess, @NonNull TextView word) {
    this.rootView = rootView;
    this.guess = guess;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsGameWordsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsGameWordsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.results_game_words_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsGameWordsListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // guess is looked up before word, so a row missing both reports guess.
      id = R.id.guess;
      CheckBox guess = ViewBindings.findChildViewById(rootView, id);
      if (guess == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ResultsGameWordsListItemBinding((ConstraintLayout) rootView, guess, word);
    }
    // Turns the failing id into its resource name for the message, for example one ending in
    // id/word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
