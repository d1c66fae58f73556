// Stand-in for the AppLovin SDK internal class (not served): the SDK logger.
package com.applovin.impl.sdk;

import android.util.Log;

/**
 * c(tag, message) writes a debug line to the Android log.
 */
public class v_2 {

    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
