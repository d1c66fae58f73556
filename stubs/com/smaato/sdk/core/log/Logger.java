// Stand-in for the Smaato SDK class (not served): the SDK logger.
package com.smaato.sdk.core.log;

import android.util.Log;

/**
 * error(domain, message) writes an error line to the Android log, tagged with the domain.
 */
public class Logger {

    public void error(LogDomain domain, String message) {
        Log.e(domain.name(), String.valueOf(message));
    }
}
