// Stand-in for the Smaato SDK class (not served): the interstitial module's ad loader plugin.
package com.smaato.sdk.interstitial.ad;

import com.smaato.sdk.core.ad.AdFormat;

/**
 * a(plugin, format) tells whether the interstitial plugin handles the format: interstitials only.
 */
public final class InterstitialAdLoaderPlugin {

    public static boolean a(InterstitialAdLoaderPlugin plugin, AdFormat format) {
        return format == AdFormat.INTERSTITIAL;
    }
}
