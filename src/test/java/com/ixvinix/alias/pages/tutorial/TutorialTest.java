package com.ixvinix.alias.pages.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.ixvinix.alias.R;
import com.ixvinix.alias.pages.main.MainActivity;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules page, opened from the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private static final String PREMIUM_MARKET_LINK = "market://details?id=com.ixrovio.alias.premium";

    private static MainActivity openRules() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tutorial).performClick();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void buyPremiumOpensTheStorePage() {
        MainActivity activity = openRules();
        tap(activity, R.id.buyPremium);
        assertEquals(Uri.parse(PREMIUM_MARKET_LINK), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void withoutStoreAppTheWebPageOpensAndWithoutBrowserAToastShows() {
        MainActivity activity = openRules();
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixrovio.alias.premium"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        tap(activity, R.id.buyPremium);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        tap(activity, R.id.buyPremium);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.google_play_link_service_no_application_error), ShadowToast.getTextOfLatestToast());
    }

    private static void rateAndAnswer(MainActivity activity, int buttonId) {
        tap(activity, R.id.rateApp);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("googlePlayLinkDialog");
        dialog.getDialog().findViewById(buttonId).performClick();
        idle();
    }

    @Test
    public void rateAppPromptAnswers() {
        MainActivity activity = openRules();
        PreferencesStorage storage = activity.getInjector().getInstance(PreferencesStorage.class);

        // Later: the prompt stays due.
        rateAndAnswer(activity, R.id.negative_button);
        assertTrue(storage.isNeedShowGooglePlayLink());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Never: no more prompts, no store page.
        rateAndAnswer(activity, R.id.neutral_button);
        assertFalse(storage.isNeedShowGooglePlayLink());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Rate: the app's own store page.
        storage.setNeedShowGooglePlayLink(true);
        rateAndAnswer(activity, R.id.positive_button);
        assertFalse(storage.isNeedShowGooglePlayLink());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
    }
}
