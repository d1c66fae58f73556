// Stand-in for the ad layer's banner callback type (obfuscated SDK code; not served).
package banners;

/**
 * A banner that can be loaded and destroyed, and told of its clicks.
 */
public interface BannerEventListener {
    void loadAd();

    void destroyAd();

    void onBannerAdClicked();
}
