/*
 * Populates @InjectView fields by reflection when the dialog's view is created, so subclasses can
 * use them once this onViewCreated has run.
 */
package com.ixvinix.alias.infrastructure.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;

import roboguice.inject.InjectView;

/**
 * Base of the app's dialogs: once the dialog's view exists, each field marked with @InjectView
 * gets the view with that id.
 */
public class BaseDialogFragment extends DialogFragment {

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectViews(view);
  }

  private void injectViews(View view) {
    // Scans each class from the runtime type up to, but not including, BaseDialogFragment, because
    // getDeclaredFields skips inherited fields.
    for (Class<?> type = getClass(); type != BaseDialogFragment.class; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        InjectView injectView = field.getAnnotation(InjectView.class);
        if (injectView != null) {
          field.setAccessible(true);
          try {
            // Each field gets whatever findViewById returns for the annotation's id within the
            // dialog's view.
            field.set(this, view.findViewById(injectView.value()));
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}
