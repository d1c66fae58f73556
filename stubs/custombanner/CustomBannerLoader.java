// Stand-in for the AlienAds custom banner loader (obfuscated SDK code; not served).
package custombanner;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Loads the custom banner; the stand-in puts nothing into the container.
 */
public final class CustomBannerLoader {
    private CustomBannerLoader() {
    }

    public static void load(Activity activity, RelativeLayout container, String adUnitId) {
    }
}
