// Stand-in for the ad layer's view helpers (obfuscated SDK code; not served).
package adhelpers;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds a plain AdMob request and RelativeLayout parameters with one rule.
 */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}
