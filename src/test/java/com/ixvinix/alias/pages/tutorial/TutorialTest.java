/*
 * Checks the rules page's store links: the premium button's market link, its web fallback and the
 * toast when nothing can open either, and the rate-app prompt's three answers and how they change
 * the stored prompt flag. Started activities are read from the activity's shadow, which records
 * each intent the app starts. The rotation test recreates the prompt without its listeners and
 * checks that the Rate and Never buttons still close it.
 */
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

import com.ixvinix.alias.AppDriver;
import com.ixvinix.alias.R;
import com.ixvinix.alias.storage.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules page, opened from the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * The store link the premium button is expected to start first.
     */
    private static final String PREMIUM_MARKET_LINK = "market://details?id=com.ixrovio.alias.premium";

    private static AppDriver openRules() {
        AppDriver app = new AppDriver();
        app.tap(R.id.tutorial);
        return app;
    }

    @Test
    public void buyPremiumOpensTheStorePage() {
        AppDriver app = openRules();
        app.tap(R.id.buyPremium);
        assertEquals(Uri.parse(PREMIUM_MARKET_LINK), shadowOf(app.activity).getNextStartedActivity().getData());
    }

    @Test
    public void withoutStoreAppTheWebPageOpensAndWithoutBrowserAToastShows() {
        AppDriver app = openRules();
        // From here only intents some registered activity can handle are started, so the market
        // link without a store app fails.
        shadowOf(app.activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixrovio.alias.premium"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web address makes the web page the only link that can
        // open.
        shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        app.tap(R.id.buyPremium);
        assertEquals(web.getData(), shadowOf(app.activity).getNextStartedActivity().getData());

        shadowOf(app.activity.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        app.tap(R.id.buyPremium);
        // With the browser removed neither link resolves: nothing is started and the
        // no-application toast is shown instead.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertEquals(app.activity.getString(R.string.google_play_link_service_no_application_error), ShadowToast.getTextOfLatestToast());
    }

    private static void rateAndAnswer(AppDriver app, int buttonId) {
        app.tap(R.id.rateApp);
        // The prompt's buttons decide the stored flag; idle lets the dialog close.
        app.dialog("googlePlayLinkDialog").findViewById(buttonId).performClick();
        AppDriver.idle();
    }

    @Test
    public void rateAppPromptAnswers() {
        AppDriver app = openRules();
        PreferencesStorage storage = app.storage();

        // Later: the prompt stays due.
        rateAndAnswer(app, R.id.negative_button);
        // Later keeps the prompt due and opens nothing.
        assertTrue(storage.isNeedShowGooglePlayLink());
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // Never: no more prompts, no store page.
        rateAndAnswer(app, R.id.neutral_button);
        // Never turns the prompt off without opening the store.
        assertFalse(storage.isNeedShowGooglePlayLink());
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // Rate: the app's own store page.
        storage.setNeedShowGooglePlayLink(true);
        rateAndAnswer(app, R.id.positive_button);
        assertFalse(storage.isNeedShowGooglePlayLink());
        // Rate opens the store page of this app's own package.
        assertEquals(Uri.parse("market://details?id=" + app.activity.getPackageName()),
                shadowOf(app.activity).getNextStartedActivity().getData());
    }

    /**
     * A turned device recreates the prompt without its listeners: Rate and Never then only close it.
     */
    @Test
    public void rateAppPromptTurnedWithTheDeviceClosesOnRateAndNever() {
        // Rate and Never are each tried on a fresh app, since answering closes the prompt.
        for (int buttonId : new int[] {R.id.positive_button, R.id.neutral_button}) {
            AppDriver app = openRules();
            app.tap(R.id.rateApp);
            app.rotate();
            app.dialog("googlePlayLinkDialog").findViewById(buttonId).performClick();
            AppDriver.idle();
            assertNull(app.dialogFragment("googlePlayLinkDialog"));
        }
    }
}
