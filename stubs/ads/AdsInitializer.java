/*
 * Stand-in for the AlienAds mediation layer's initializer (the library is not served). It starts
 * no SDK; it only keeps the app's preferences, where the consent state is read.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Initializes the chosen ad network and keeps the preference store.
 */
public final class AdsInitializer {
    public static AdsInitializer instance;

    public final Store store;

    public AdsInitializer(Store store) {
        this.store = store;
    }

    public static void initialize(Activity activity, String network, String key) {
        instance = new AdsInitializer(new Store(activity.getSharedPreferences("AdsInitializer", 0)));
    }

    /**
     * Holds the preferences the consent check reads.
     */
    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
