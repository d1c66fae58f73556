// Stand-in for the IronSource SDK type (not served): the SDK logger.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

/**
 * verbose(message) writes a verbose line to the Android log.
 */
public enum IronLog {
    ;

    public void verbose(String message) {
        Log.v("IronSource", message);
    }
}
