/*
 * Hands out random strings from a resource array without repeating any. Subclasses name the array
 * and a fallback string resource. Each call removes one random entry until the list is empty, and
 * after that every call returns the fallback.
 */
package com.ixvinix.alias.infrastructure.common;

import android.content.Context;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class StringsProvider {
  private final Context context;
  private final List<String> availableStrings;

  @Inject
  public StringsProvider(Context context) {
    this.context = context;
    // The array is copied into an ArrayList because Arrays.asList is fixed-size and remove on it
    // would throw.
    availableStrings =
        new ArrayList<>(Arrays.asList(context.getResources().getStringArray(
            getSourceArrayResourceId())));
  }

  protected List<String> getAvailableStrings() {
    return availableStrings;
  }

  public String getAvailableName() {
    return availableStrings.isEmpty() ? context.getString(getDefaultStringResourceId())
        : availableStrings.remove(new Random().nextInt(availableStrings.size()));
  }

  protected String getDefaultStringResource() {
    return context.getString(getDefaultStringResourceId());
  }

  /**
   * This is called from the base constructor before subclass fields are set, so it must not read
   * subclass instance state.
   */
  protected abstract int getSourceArrayResourceId();

  protected abstract int getDefaultStringResourceId();
}
