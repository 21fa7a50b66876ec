/*
 * Decides when to offer this app's store page, and opens it. showGooglePlayLinkDialogIfNeeded
 * shows the link dialog when the stored flag asks for it or when forced. The positive and neutral
 * actions both clear the flag, and the positive one also opens the page. The negative button
 * leaves the flag set, so the dialog comes back next time. showGooglePlayPage tries the store app,
 * then the web page, then shows a short error toast.
 */
package com.ixvinix.alias.infrastructure.dialog.link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import android.widget.Toast;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.storage.PreferencesStorage;

public class GooglePlayLinkService {

  private static final String GOOGLE_PLAY_LINK_DIALOG_TAG = "googlePlayLinkDialog";
  private static final String GOOGLE_PLAY_MARKET_FOR_APP_URI_PREFIX = "market://details?id=";
  private static final String GOOGLE_PLAY_MARKET_FOR_WEB_URI_PREFIX = "https://play.google.com/store/apps/details?id=";

  private final Context context;
  private final PreferencesStorage preferencesStorage;
  private final FragmentManager fragmentManager;

  @Inject public GooglePlayLinkService(Context context, PreferencesStorage preferencesStorage,
      FragmentManager fragmentManager) {
    this.context = context;
    this.preferencesStorage = preferencesStorage;
    this.fragmentManager = fragmentManager;
  }

  public void showGooglePlayLinkDialogIfNeeded(boolean force) {
    // With force true the dialog shows even after the flag was cleared; within this class the flag
    // changes only through the two button actions.
    if (preferencesStorage.isNeedShowGooglePlayLink() || force) {
      GooglePlayLinkDialog googlePlayLinkDialog = GooglePlayLinkDialog.newInstance();
      googlePlayLinkDialog.setOnPositiveButtonClickListener(() -> {
        preferencesStorage.setNeedShowGooglePlayLink(false);
        showGooglePlayPage(context.getPackageName());
      });
      googlePlayLinkDialog.setOnNeutralButtonClickListener(() -> {
        preferencesStorage.setNeedShowGooglePlayLink(false);
      });
      googlePlayLinkDialog.show(fragmentManager, GOOGLE_PLAY_LINK_DIALOG_TAG);
    }
  }

  public void showGooglePlayPage(String appPackageName) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(GOOGLE_PLAY_MARKET_FOR_APP_URI_PREFIX + appPackageName)));
    } catch (ActivityNotFoundException exception) {
      // No store app installed: fall back to the web page
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse(GOOGLE_PLAY_MARKET_FOR_WEB_URI_PREFIX + appPackageName)));
      } catch (ActivityNotFoundException e) {
        Toast.makeText(context, context.getString(R.string.google_play_link_service_no_application_error),
            Toast.LENGTH_SHORT).show();
      }
    }
  }


}
