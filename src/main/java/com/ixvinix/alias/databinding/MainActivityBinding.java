/*
 * Inflates the main activity layout and binds its toolbar, navigation host container, banner ad
 * view and an advertisement frame. Both inflate paths end in bind, which looks up the four views
 * by id under the root in a fixed order and throws an error naming the first one that is absent.
 * Only a complete set produces a binding, and its root is the ConstraintLayout.
 */
package com.ixvinix.alias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvinix.alias.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout advertisementContainer;

  /**
   * This field is typed as the ad library's banner view. A view with this id but of another type
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final BannerAdView banner;

  @NonNull
  public final FragmentContainerView navigationHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout advertisementContainer, @NonNull BannerAdView banner,
      @NonNull FragmentContainerView navigationHostFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.advertisementContainer = advertisementContainer;
    this.banner = banner;
    this.navigationHostFragment = navigationHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is left to the check below, so bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in this order: advertisement container, banner, navigation host, toolbar. If
    // both the banner and the toolbar are missing, only the banner is reported.
    missingId: {
      id = R.id.advertisement_container;
      FrameLayout advertisementContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertisementContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.navigation_host_fragment;
      FragmentContainerView navigationHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, and it runs only after all four lookups have passed.
      return new MainActivityBinding((ConstraintLayout) rootView, advertisementContainer, banner,
          navigationHostFragment, toolbar);
    }
    // The message names the entry, e.g. "com.ixvinix.alias:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
