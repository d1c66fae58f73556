// Stand-in for the Smaato SDK type (not served): takes a value.
package com.smaato.sdk.core.util.fi;

/**
 * Takes a value.
 */
public interface Consumer {
    void accept(Object value);
}
