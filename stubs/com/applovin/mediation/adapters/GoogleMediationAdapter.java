// Stand-in for the AppLovin SDK class (not served): the MAX adapter for Google ads.
package com.applovin.mediation.adapters;

import android.util.Log;

/**
 * Only its log is used: messages go to the Android log.
 */
public class GoogleMediationAdapter {

    public void log(String message) {
        Log.d("GoogleMediationAdapter", message);
    }
}
