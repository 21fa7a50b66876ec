/*
 * The minimal page contract: close the page, expose its Context and report its fragment name.
 */
package com.ixvinix.alias.infrastructure.view;

import android.content.Context;

public interface PresentationView {

    void finish();

    Context getContext();

    String getFragmentName();
}
