// Stand-in for the AppLovin SDK type (not served): a loaded MAX ad.
package com.applovin.mediation;

/**
 * A loaded MAX ad.
 */
public interface MaxAd {
}
