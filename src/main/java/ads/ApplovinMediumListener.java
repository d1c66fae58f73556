package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Load listener of the old home's AppLovin MREC. A received ad is already in the container; when
 * none comes, the container is emptied and a banner of the backup network is loaded into it.
 */
public final class ApplovinMediumListener implements AppLovinAdLoadListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;

    public ApplovinMediumListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        this.container.removeAllViews();
        new NetworkBannerAd(this.activity, this.container, this.backupNetwork, this.backupUnit).loadAd();
    }
}
