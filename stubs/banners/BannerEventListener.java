// Stand-in for the ad layer's banner callback type (obfuscated SDK code; not served).
package banners;

/**
 * A banner that can be loaded and told of its load and clicks.
 */
public interface BannerEventListener {
    void loadAd();

    void onBannerAdLoaded();

    void onBannerAdClicked();
}
