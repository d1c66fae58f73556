/*
 * Stand-in for the AlienAds mediation layer's AppLovin custom-event banner (the library is not
 * served). The project only uses the class as the key of its custom event extras; it does nothing.
 */
package com.aliendroid.alienads.config;

/**
 * AppLovin banner adapter of the AlienAds layer; only its class is named.
 */
public final class AppLovinCustomEventBanner {
}
