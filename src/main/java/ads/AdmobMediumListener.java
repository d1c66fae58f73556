package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener of the old home's AdMob medium rectangle. When it fails to load, the container is
 * emptied and a banner of the backup network is loaded into it instead. The five keywords are
 * the ones the failed request carried.
 */
public class AdmobMediumListener extends AdListener {

    public final Activity activity;
    public final RelativeLayout container;
    public final String backupNetwork, backupUnit;
    public final String keyword1, keyword2, keyword3, keyword4, keyword5;

    public AdmobMediumListener(
            Activity activity,
            RelativeLayout container,
            String backupNetwork,
            String backupUnit,
            String keyword1,
            String keyword2,
            String keyword3,
            String keyword4,
            String keyword5
    ) {
        this.activity = activity;
        this.container = container;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
        this.keyword1 = keyword1;
        this.keyword2 = keyword2;
        this.keyword3 = keyword3;
        this.keyword4 = keyword4;
        this.keyword5 = keyword5;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        this.container.removeAllViews();
        new NetworkBannerAd(this.activity, this.container, this.backupNetwork, this.backupUnit).loadAd();
    }
}
