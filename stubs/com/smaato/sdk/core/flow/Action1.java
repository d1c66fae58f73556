// Stand-in for the Smaato SDK type (not served): an action with one argument.
package com.smaato.sdk.core.flow;

/**
 * An action with one argument.
 */
public interface Action1 {
    void invoke(Object value);
}
