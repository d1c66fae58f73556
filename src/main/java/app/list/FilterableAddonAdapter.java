/*
 * Shows addons in a RecyclerView and supports search through AddonFilter. Two static lists are
 * kept: addons holds every item, and filteredAddons holds the rows on screen; AddonFilter replaces
 * filteredAddons and calls notifyDataSetChanged. Each row shows the name and a Picasso-loaded
 * image. A tap copies the addon's details into static AdConfig fields, starts
 * DetailAddonsActivityNew with the filtered position, and then calls the AdDisplay method chosen
 * by AdConfig.adNetwork.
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

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

import java.util.ArrayList;

import ads.AdDisplay;

import model.Addon;

import com.squareup.picasso.Picasso;

public final class FilterableAddonAdapter extends RecyclerView.Adapter {
    /**
     * Full, unfiltered list; AddonFilter searches this one.
     */
    public static ArrayList<Addon> addons;
    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * Rows currently shown; every index passed to onBindViewHolder refers to this list, not to
     * addons.
     */
    public static ArrayList<Addon> filteredAddons;

    /**
     * Both static lists start as the same object, so all items are shown until a filter is
     * published. context must be an Activity, because the ad calls cast it to one.
     */
    public FilterableAddonAdapter(Context context, ArrayList<Addon> arrayList) {
        addons = arrayList;
        filteredAddons = arrayList;
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterableAddonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.map_list, viewGroup, false));
    }

    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (filteredAddons == null) {

            return 0;
        }
        return filteredAddons.size();
    }

    /**
     * i indexes filteredAddons, so after a search the intent carries the position within the
     * filtered list, e.g. the only match is sent as 0 whatever its index in addons.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, @SuppressLint("RecyclerView") int i) {
        if (viewHolderBase instanceof FilterableAddonViewHolder) {
            final Addon addon = filteredAddons.get(i);
            final FilterableAddonViewHolder viewHolder = (FilterableAddonViewHolder) viewHolderBase;
            viewHolder.title.setText(addon.name);
            // Picasso loads the image asynchronously; the null callback leaves success and failure
            // unhandled.
            Picasso.get().load(addon.imageUrl).into(viewHolder.icon,null);

            // Re-set on every bind, so a recycled holder never keeps the previous row's listener.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Only the position travels in the intent; the addon's details reach other
                    // code through these static fields, which are written before startActivity.
                    AdConfig.selectedAddonTitle = addon.name;
                    AdConfig.selectedAddonDescription = addon.description;
                    AdConfig.selectedAddonDownloadUrl = addon.zipUrl;
                    AdConfig.selectedAddonMcpackUrl = addon.mcpackUrl;
                    Intent intent = new Intent(context, DetailAddonsActivityNew.class);
                    intent.putExtra("position", i);
                    context.startActivity(intent);

                    // show an ad from the configured network
                    switch (AdConfig.adNetwork){

                        // Case strings must match exactly, and a null adNetwork throws
                        // NullPointerException at the switch. Every call passes the secondary
                        // network, both interstitial unit ids and the interval from AdConfig.
                        case "IRON" :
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

                        case "UNITY" :
                            // no ad is shown for this network
                            break;

                        case "ALIEN-M" :
                            AdDisplay.showAlienMAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "STARTAPP" :
                            AdDisplay.showStartappAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "MOPUB" :
                            // no ad is shown for this network
                            break;
                        case "ADMOB" :
                            // The only call that also passes the five extra AdConfig values.
                            AdDisplay.showAdmobAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval, AdConfig.firstAdmobExtra,AdConfig.secondAdmobExtra, AdConfig.thirdAdmobExtra, AdConfig.fourthAdmobExtra, AdConfig.fifthAdmobExtra);
                            break;

                        // Both spellings fall through to the same call, as do the APPLOVIN-D pair
                        // below.
                        case "APPLOVIN-M" :
                        case "APPLOVIN-M-NB" :
                            AdDisplay.showApplovinMAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "APPLOVIN-D" :
                        case "APPLOVIN-D-NB" :
                            AdDisplay.showApplovinDAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        // Any unlisted string shows no ad.
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public final class FilterableAddonViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public ImageView icon;

        public FilterableAddonViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.username);
            // map_list must hold a view with the imageView id, or icon is null.
            this.icon = (ImageView) view.findViewById(R.id.imageView);
            // onBindViewHolder attaches the click listener here, so map_list must have a view with
            // the linearLayout id.
            this.container = (LinearLayout)view.findViewById(R.id.linearLayout);
        }
    }

}
