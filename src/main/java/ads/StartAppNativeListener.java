package ads;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melretix.ninjagoskinmodminecraft.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Listener of the old home's StartApp native ad. The first ad of NativeAdHolder.startAppNative
 * fills the startapp_medium_native view already in the container; when none comes, the container
 * is emptied and a banner of the backup network is loaded into it.
 */
public final class StartAppNativeListener implements AdEventListener {

    public final View adView;
    public final Activity activity;
    public final String backupNetwork, backupUnit;
    public final RelativeLayout container;

    public StartAppNativeListener(View adView, Activity activity, String backupNetwork, String backupUnit, RelativeLayout container) {
        this.adView = adView;
        this.activity = activity;
        this.backupNetwork = backupNetwork;
        this.backupUnit = backupUnit;
        this.container = container;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        ArrayList<NativeAdDetails> nativeAds = NativeAdHolder.startAppNative.getNativeAds();
        if (nativeAds.isEmpty()) {
            return;
        }
        NativeAdDetails detail = nativeAds.get(0);

        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(detail.getTitle());

        ImageView appIcon = adView.findViewById(R.id.ad_app_icon);
        Glide.with(this.activity).load(detail.getSecondaryImageUrl()).into(appIcon);

        ImageView image = adView.findViewById(R.id.imgDetail);
        Glide.with(this.activity).load(detail.getImageUrl()).into(image);

        TextView description = adView.findViewById(R.id.ad_body);
        description.setText(detail.getDescription());

        Button call = adView.findViewById(R.id.ad_call_to_action);
        // "Install" for app ads, "Open" for all others.
        call.setText(detail.isApp() ? "Install" : "Open");

        detail.registerViewForInteraction(adView);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        this.container.removeAllViews();
        new NetworkBannerAd(this.activity, this.container, this.backupNetwork, this.backupUnit).loadAd();
    }
}
