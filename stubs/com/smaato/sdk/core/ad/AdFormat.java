// Stand-in for the Smaato SDK type (not served): the format of an ad.
package com.smaato.sdk.core.ad;

/**
 * Ad formats a loader plugin may handle.
 */
public enum AdFormat {
    DISPLAY,
    INTERSTITIAL
}
