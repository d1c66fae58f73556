// Stand-in for the Smaato SDK class (not served): the banner module's ad loader plugin.
package com.smaato.sdk.banner.ad;

import com.smaato.sdk.core.ad.AdFormat;

/**
 * a(plugin, format) tells whether the banner plugin handles the format: display ads only.
 */
public final class BannerAdLoaderPlugin {

    public static boolean a(BannerAdLoaderPlugin plugin, AdFormat format) {
        return format == AdFormat.DISPLAY;
    }
}
