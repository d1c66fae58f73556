/*
 * Fills a native ad layout once StartApp has delivered native ads. It reads the ad list from
 * BackupAdLoader.startAppNativeAd, logs each entry, then copies the first ad's title, icon, main
 * image and description into views of adView and registers that view for interaction. Images load
 * through Glide bound to the holder's activity.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melretix.ninjagoskinmodminecraft.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public final class NativeAdEventListener implements AdEventListener {
    public final NativeAdHolder holder;
    public final View adView;

    public NativeAdEventListener(NativeAdHolder holder, View adView) {
        this.holder = holder;
        this.adView = adView;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Every received ad is logged under the tag MyApplication, but only the first one is
        // shown.
        ArrayList<NativeAdDetails> nativeAds = BackupAdLoader.startAppNativeAd.getNativeAds();
        for (NativeAdDetails nativeAd : nativeAds) {
            Log.d("MyApplication", nativeAd.toString());
        }

        NativeAdDetails detail = nativeAds.get(0);
        // A null first entry leaves the layout untouched.
        if (detail != null) {
            TextView headline = adView.findViewById(R.id.ad_headline);
            headline.setText(detail.getTitle());

            ImageView appIcon = adView.findViewById(R.id.ad_app_icon);
            // The secondary image URL fills the small app icon, while the main image URL fills the
            // large detail image below.
            Glide.with(this.holder.activity).load(detail.getSecondaryImageUrl()).into(appIcon);

            ImageView image = adView.findViewById(R.id.imgDetail);
            Glide.with(this.holder.activity).load(detail.getImageUrl()).into(image);

            TextView description = adView.findViewById(R.id.ad_body);
            description.setText(detail.getDescription());

            Button call = adView.findViewById(R.id.ad_call_to_action);
            // The button reads Install for app ads and Open for anything else.
            call.setText(detail.isApp() ? "Install" : "Open");

            // The whole inflated view is registered, not just the button.
            detail.registerViewForInteraction(adView);
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
