package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listener of the old home's Facebook medium rectangle. A loaded ad is already in the container;
 * on an error the container is emptied and a banner of the backup network is loaded into it.
 */
public final class FacebookMediumListener implements AdListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;

    public FacebookMediumListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.container.removeAllViews();
        new NetworkBannerAd(this.activity, this.container, this.backupNetwork, this.backupUnit).loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
