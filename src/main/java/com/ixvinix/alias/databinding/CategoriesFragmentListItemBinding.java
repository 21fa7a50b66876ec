/*
 * Binds one categories list item: it inflates categories_fragment_list_item or wraps an existing
 * view, then finds five TextViews by id under its ConstraintLayout root. An instance is built only
 * in bind, after all five are found, so each public field is non-null on any instance.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;

public final class CategoriesFragmentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView complexity;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView examples;

  @NonNull
  public final TextView wordsCount;

  private CategoriesFragmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull TextView complexity, @NonNull TextView tag, @NonNull TextView examples, @NonNull TextView wordsCount) {
    this.rootView = rootView;
    this.name = name;
    this.complexity = complexity;
    this.tag = tag;
    this.examples = examples;
    this.wordsCount = wordsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false keeps the inflater from attaching, and the
    // optional addView below does it instead.
    View root = inflater.inflate(R.layout.categories_fragment_list_item, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still set to
    // that child's id; a missing tag stops before examples and wordsCount are searched.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.complexity;
      TextView complexity = ViewBindings.findChildViewById(rootView, id);
      if (complexity == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.examples;
      TextView examples = ViewBindings.findChildViewById(rootView, id);
      if (examples == null) {
        break missingId;
      }

      id = R.id.wordsCount;
      TextView wordsCount = ViewBindings.findChildViewById(rootView, id);
      if (wordsCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new CategoriesFragmentListItemBinding((ConstraintLayout) rootView, name, complexity, tag, examples, wordsCount);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
