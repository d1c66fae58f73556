// Stand-in for the Smaato SDK internal class (not served): an ad repository, of which only the logger is used.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.log.Logger;

/**
 * Holds the logger a.
 */
public final class a_2 {
    public final Logger a;

    public a_2(Logger a) {
        this.a = a;
    }
}
