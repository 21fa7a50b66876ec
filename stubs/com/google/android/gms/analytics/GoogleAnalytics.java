// Stand-in for Google Analytics v4 (com.google.android.gms.analytics), an analytics service that
// is not rebuilt here: only the members TrackManager calls. It sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
