/*
 * Stand-in for the AlienAds mediation layer's open ad (the library is not served). Shows nothing:
 * the open ad reports closed at once through the listener it is given.
 */
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * App-open ad of the AlienAds layer.
 */
public final class AlienOpenAds {
    /**
     * The open-ad unit id the splash stores before showing.
     */
    public static String b;

    /**
     * Told when the open ad is closed.
     */
    public interface b_2 {
        void a();
    }

    public static final class a_2 {
        /**
         * Shows nothing and reports the ad closed at once.
         */
        public static void c(Activity activity, b_2 listener) {
            listener.a();
        }
    }
}
