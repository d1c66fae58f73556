// Stand-in for the Smaato SDK type (not served): tests a value.
package com.smaato.sdk.core.util.fi;

/**
 * Tests a value.
 */
public interface Predicate {
    boolean test(Object value);
}
