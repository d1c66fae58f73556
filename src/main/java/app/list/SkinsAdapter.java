/*
 * Binds skin rows from the static filteredSkins list, which SkinsFilter replaces before calling
 * notifyDataSetChanged, so the two classes share state through static fields rather than through
 * the adapter instance. A constructor call must come before any filtering, because SkinsFilter
 * reads SkinsAdapter.skins. Each row's tap handler first writes the chosen skin into static
 * AdConfig fields, then starts DetailSkinActivityNew, and only then picks an AdDisplay call by
 * matching AdConfig.adNetwork. Every ad call gets the same AdConfig interstitial settings:
 * secondary network, both unit ids and the interval.
 */
package app.list;

import app.telemetry.AdConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailSkinActivityNew;

import java.util.ArrayList;

import ads.AdDisplay;

import model.Skin;

import com.squareup.picasso.Picasso;

/**
 * Lists skins by name and preview image, like MapAdapter. Rows come from filteredSkins, which
 * SkinsFilter replaces; skins keeps the full set. A tap records the chosen skin in AdConfig
 * (skinName, skinUrl), opens the detail screen, then asks the configured ad network for an
 * interstitial.
 */
public final class SkinsAdapter extends RecyclerView.Adapter {
    /**
     * Holds the FragmentActivity given to the constructor, so the casts to Activity in the tap
     * handler succeed.
     */
    public Context context;
    /**
     * Both lists are static, so every instance reads the lists given to the most recent
     * constructor. Until a filter runs, both fields hold one and the same list.
     */
    public static ArrayList<Skin> skins;
    public static ArrayList<Skin> filteredSkins;

    /**
     * The list is stored by reference with no copy, so skins the caller adds to it later show up
     * once the adapter is notified.
     */
    public SkinsAdapter(FragmentActivity fragmentActivity, ArrayList<Skin> arrayList) {
        skins = arrayList;
        filteredSkins = arrayList;
        this.context = fragmentActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_list_new, parent, false);
        return new SkinsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Gives zero rows while filteredSkins is still null, so binding never indexes a missing
        // list.
        return filteredSkins != null ? filteredSkins.size() : 0;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof SkinsViewHolder) {
            final Skin item = filteredSkins.get(position);
            SkinsViewHolder viewHolder = (SkinsViewHolder) holder;
            viewHolder.title.setText(item.name);
            // The row shows viewUrl as its preview, while url is what goes to AdConfig on a tap.
            Picasso.get().load(item.viewUrl).into(viewHolder.icon, null);
            // A new listener is set on every bind, so a recycled row always carries the item and
            // position of its latest bind.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection goes into the static fields DetailSkinActivityNew reads,
                    // written before startActivity.
                    AdConfig.skinName = item.name;
                    AdConfig.skinUrl = item.url;
                    Intent intent = new Intent(context, DetailSkinActivityNew.class);
                    // position indexes filteredSkins, not skins: with skins [A, B, C] and query
                    // "c", filteredSkins is [C], and tapping it sends 0 although C sits at index 2
                    // of skins.
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network
                    switch (AdConfig.adNetwork) {
                        case "IRON" :
                            // Each case passes the current Activity and the AdConfig interstitial
                            // settings; the shown code does not show what AdDisplay does with
                            // them.
                            AdDisplay.showIronAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "FACEBOOK" :
                            AdDisplay.showFacebookAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "GOOGLE-ADS" :
                            AdDisplay.showGoogleAdsAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "ALIEN-V" :
                            AdDisplay.showAlienVAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "ALIEN-M" :
                            AdDisplay.showAlienMAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "STARTAPP" :
                            AdDisplay.showStartappAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "ADMOB" :
                            // Only the ADMOB case also passes the five AdConfig.*AdmobExtra values
                            // as extra arguments.
                            AdDisplay.showAdmobAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval, AdConfig.firstAdmobExtra, AdConfig.secondAdmobExtra, AdConfig.thirdAdmobExtra, AdConfig.fourthAdmobExtra, AdConfig.fifthAdmobExtra);
                            break;

                        case "APPLOVIN-M" :
                        // Both APPLOVIN-M names reach the same call; the -NB suffix changes
                        // nothing here.
                        case "APPLOVIN-M-NB" :
                            AdDisplay.showApplovinMAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "APPLOVIN-D" :
                        // Likewise, APPLOVIN-D and APPLOVIN-D-NB share one call.
                        case "APPLOVIN-D-NB" :
                            AdDisplay.showApplovinDAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        // UNITY, MOPUB and unlisted names show no ad.
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Caches the three row views found in onCreateViewHolder so that binding does not search the
     * layout again.
     */
    public final class SkinsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout container;
        public ImageView icon;

        public SkinsViewHolder(View view) {
            super(view);
            // The title view comes from the id username and the image from imageView, the ids used
            // in skins_list_new.
            title = view.findViewById(R.id.username);
            icon = view.findViewById(R.id.imageView);
            // The whole LinearLayout takes the tap, not just the title or image.
            container = view.findViewById(R.id.linearLayout);
        }
    }
}
