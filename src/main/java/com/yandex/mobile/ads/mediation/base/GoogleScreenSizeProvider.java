/*
 * Reports the screen's height and width in density-independent pixels by reading the raw pixel
 * size from the context's display metrics and dividing it by the display density.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

public final class GoogleScreenSizeProvider {
    private final int getScreenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private final int getScreenWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private final int pixelsToDips(Context context, int pixels) {
        // Density is a float, so the division keeps fractions before rounding to the nearest int:
        // 1080 pixels at density 2.75 gives 392.7, returned as 393.
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }

    public final int getScreenHeight(Context context) {
        return pixelsToDips(context, getScreenHeightInPixels(context));
    }

    public final int getScreenWidth(Context context) {
        return pixelsToDips(context, getScreenWidthInPixels(context));
    }
}
