package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the old home's Google Ad Manager medium rectangle. When it fails to load, the
 * container is emptied and a banner of the backup network is loaded into it instead.
 */
public final class GoogleAdsMediumListener extends AdListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;

    public GoogleAdsMediumListener(Activity activity, RelativeLayout container, String backupNetwork, String backupUnit) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        this.container.removeAllViews();
        new NetworkBannerAd(this.activity, this.container, this.backupNetwork, this.backupUnit).loadAd();
    }
}
