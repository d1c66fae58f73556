// Stand-in for the OneSignal SDK class (not served): the push notification SDK entry point.
package com.onesignal;

/**
 * Takes the log levels (g, f), the key (y), the app id (P) and the consent call (G); sets up and
 * sends nothing.
 */
public final class OneSignal {
    public static int g;
    public static int f;

    private OneSignal() {
    }

    public static void y(String key) {
    }

    public static void P(String appId) {
    }

    public static void G(boolean value, Object callback) {
    }
}
