// Stand-in for the Smaato SDK class (not served): null helpers.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * onNotNull(value, consumer) passes the value to the consumer unless it is null.
 */
public final class Objects {
    private Objects() {
    }

    public static void onNotNull(Object value, Consumer consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
