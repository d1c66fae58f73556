/*
 * Shows addons in a RecyclerView, one map_list row per Addon, with its name as text and its image
 * loaded from imageUrl by Picasso. The list lives in the static addons field, so the most recently
 * constructed adapter decides what every reader of AddonAdapter.addons sees. A tap on a row copies
 * that addon's name, description, zip URL and mcpack URL into static AdConfig fields. It then
 * starts DetailAddonsActivityNew with the row position as the "position" extra, and afterwards
 * picks an AdDisplay call from the string in AdConfig.adNetwork. The context must be an Activity,
 * because each ad call casts it to one.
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
import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

import java.util.ArrayList;

import ads.AdDisplay;

import model.Addon;

import com.squareup.picasso.Picasso;

public final class AddonAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call; getItemCount
     * and onBindViewHolder both read it.
     */
    public static ArrayList<Addon> addons;

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here once the adapter is notified. The FragmentActivity is used both to start the
     * detail activity and as the Activity handed to the ad calls.
     */
    public AddonAdapter(FragmentActivity fragmentActivity, ArrayList<Addon> arrayList) {
        addons = arrayList;
        this.context = fragmentActivity;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
        return new AddonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, e.g. 30 addons give 30 rows. addons must already be
        // set, because size() is called before the null check runs.
        if (addons.size() > 21){
            return addons != null ? addons.size() : 0;
        }else {
            return addons != null ? addons.size() : 0;
        }
    }

    /**
     * position is final and captured by the click listener, so a tap reports the position at bind
     * time; the SuppressLint annotation silences the lint warning about that.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if(holder instanceof AddonViewHolder)
        {
            // Indexes the static list directly, so position must be below addons.size() at bind
            // time.
            final Addon addon = addons.get(position);
            AddonViewHolder viewHolder = (AddonViewHolder)holder;
            viewHolder.title.setText(addon.name);
            // Picasso loads the image asynchronously into the icon; the null callback means no
            // success or error handling here.
            Picasso.get().load(addon.imageUrl).into(viewHolder.icon, null);
            // A new listener is set on every bind and replaces the one left over from the holder's
            // previous row when it is recycled.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position travels in the intent; the chosen addon's details reach
                    // other code through these static fields, which are written before the
                    // activity starts.
                    AdConfig.selectedAddonTitle = addon.name;
                    AdConfig.selectedAddonDescription = addon.description;
                    AdConfig.selectedAddonDownloadUrl = addon.zipUrl;
                    AdConfig.selectedAddonMcpackUrl = addon.mcpackUrl;
                    Intent intent = new Intent(context, DetailAddonsActivityNew.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network
                    switch (AdConfig.adNetwork){

                        // Matching is exact and case-sensitive, and a null adNetwork would throw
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

                        // Both spellings fall through to the same call, as do the two APPLOVIN-D
                        // spellings below.
                        case "APPLOVIN-M" :
                        case "APPLOVIN-M-NB" :
                            AdDisplay.showApplovinMAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;

                        case "APPLOVIN-D" :
                        case "APPLOVIN-D-NB" :
                            AdDisplay.showApplovinDAd((Activity) context, AdConfig.secondaryAdNetwork, AdConfig.interstitialUnitId, AdConfig.secondaryInterstitialUnitId, AdConfig.interstitialInterval);
                            break;
                        // Any string not listed shows no ad, the same as the UNITY and MOPUB
                        // cases.
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Looks up the three row views once per inflated row, so binding does no view lookups.
     */
    public final  class AddonViewHolder extends RecyclerView.ViewHolder {
        public  TextView title;
        public LinearLayout container;
        public  ImageView icon;

        public  AddonViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.username);
            // The view is found only if map_list holds a view with the imageView id.
            icon = view.findViewById(R.id.imageView);
            // onBindViewHolder sets the click listener on this view, so map_list must hold a view
            // with the linearLayout id.
            container = view.findViewById(R.id.linearLayout);
        }
    }
}
