/*
 * Listens for AppLovin ad display events and ignores them, except that each time an ad is hidden
 * it preloads the shared incentivized ad again.
 */
package ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdHiddenReloadListener implements AppLovinAdDisplayListener {
    public AdHiddenReloadListener() {
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        AdRewardState.incentivizedAd.preload(null);
    }
}
