// Stand-in for the Smaato SDK type (not served): supplies a value that may be null.
package com.smaato.sdk.core.util.fi;

/**
 * Supplies a value that may be null.
 */
public interface NullableSupplier {
    Object get();
}
