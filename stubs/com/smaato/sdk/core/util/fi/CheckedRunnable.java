// Stand-in for the Smaato SDK type (not served): a runnable that may throw.
package com.smaato.sdk.core.util.fi;

/**
 * A runnable that may throw.
 */
public interface CheckedRunnable {
    void run() throws Exception;
}
