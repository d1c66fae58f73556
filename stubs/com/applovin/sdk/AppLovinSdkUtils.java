// Stand-in for the AppLovin SDK class (not served): screen helpers.
package com.applovin.sdk;

import android.content.Context;

/**
 * dp to pixel conversion and the tablet check.
 */
public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A screen whose smallest width is at least 600 dp counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
