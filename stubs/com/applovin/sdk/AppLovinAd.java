// Stand-in for the AppLovin SDK type (not served): a loaded ad.
package com.applovin.sdk;

/**
 * A loaded AppLovin ad.
 */
public interface AppLovinAd {
}
