/*
 * Lists MapItem entries in a RecyclerView, showing each row's name and a Picasso-loaded image. A
 * tap starts DetailMapsActivity with the row position, then shows an ad through AdDisplay for the
 * network named in AdConfig.adNetwork. MapFilter shares the static items and visibleItems lists
 * with this class. The filter builds its matches from items, swaps them into visibleItems and
 * notifies the adapter, which then binds and counts rows from the new list.
 */
package app.adapter;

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
import com.melretix.ninjagoskinmodminecraft.ui.old.DetailMapsActivity;

import java.util.ArrayList;

import ads.AdDisplay;

import model.MapItem;

import com.squareup.picasso.Picasso;

public final class MapAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Static, so each new MapAdapter replaces both lists for all instances and for MapFilter.
     * visibleItems starts as the same list as items.
     */
    public static ArrayList<MapItem> items, visibleItems;

    public MapAdapter(Context context, ArrayList<MapItem> items) {
        MapAdapter.items = items;
        MapAdapter.visibleItems = MapAdapter.items;
        this.context = context;
    }

    public final class MapViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;
        public LinearLayout container;

        public MapViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.username);
            icon = v.findViewById(R.id.imageView);
            container = v.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout params but not attached, because RecyclerView
        // adds it when laying out.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
        return new MapViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder mholder, @SuppressLint("RecyclerView") final int position) {
        if (mholder instanceof MapViewHolder) {
            // Reads visibleItems rather than items, so filtered rows map to the filtered list; an
            // index outside it would throw IndexOutOfBoundsException.
            final MapItem item = visibleItems.get(position);
            MapViewHolder holder = (MapViewHolder) mholder;
            holder.title.setText(item.name);
            // The null callback means Picasso reports neither success nor failure of the image
            // load back to this code.
            Picasso.get().load(item.imageUrl).into(holder.icon, null);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailMapsActivity.class);
                    // The extra holds the position from this bind; DetailMapsActivity receives
                    // that index into the list visible when the row was bound.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // Case-sensitive equals match on the configured name. A null name throws
                    // NullPointerException, while UNITY, MOPUB and unknown names fall through
                    // without an ad. The (Activity) casts throw ClassCastException unless context
                    // is an Activity.
                    switch (AdConfig.adNetwork) {
                        case "ADMOB":
                            AdDisplay.showAdmobAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra, AdConfig.adBannerId, AdConfig.adInterstitialId, AdConfig.adRewardedId, AdConfig.adNativeId, AdConfig.adAdmobExtra);
                            break;
                        case "IRON":
                            AdDisplay.showIronAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "UNITY": {
                            break;
                        }
                        case "MOPUB": {
                            break;
                        }
                        case "ALIEN-M":
                            AdDisplay.showAlienMAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "GOOGLE-ADS":
                            AdDisplay.showGoogleAdsAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "ALIEN-V":
                            AdDisplay.showAlienVAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "APPLOVIN-M":
                        // The -NB variant takes the same call as the plain label.
                        case "APPLOVIN-M-NB":
                            AdDisplay.showApplovinMAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdDisplay.showApplovinDAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "STARTAPP":
                            AdDisplay.showStartappAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                        case "FACEBOOK":
                            AdDisplay.showFacebookAd((Activity) context, AdConfig.adAppId, AdConfig.interstitialUnitId, AdConfig.adPlacement, AdConfig.adExtra);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }
}
