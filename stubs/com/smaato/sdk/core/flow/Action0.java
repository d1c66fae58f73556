// Stand-in for the Smaato SDK type (not served): an action without argument.
package com.smaato.sdk.core.flow;

/**
 * An action without argument.
 */
public interface Action0 {
    void invoke();
}
