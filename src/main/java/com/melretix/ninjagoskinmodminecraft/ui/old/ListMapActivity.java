/*
 * Lists maps in a three-column grid, loaded from a request to AdConfig.apiUrl when a network is
 * reported up, or else parsed from the "Maps" array of the bundled skin_craft.json. onCreate does
 * everything in sequence: it sets up the grid and back button, picks the data source, loads one ad
 * network chosen by AdConfig, and then attaches a MapFilter to the search box. Only the offline
 * branch builds a MapAdapter over the maps list. The online branch hands this activity and a
 * progress dialog to MapsResponseListener, and the static mapActivity field keeps the latest
 * created instance.
 */
package com.melretix.ninjagoskinmodminecraft.ui.old;

import app.telemetry.AdConfig;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ads.AdLoader;
import ads.BackupAdLoader;

import app.adapter.MapAdapter;
import app.adapter.MapFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MapItem;

import listener.MapsErrorListener;
import listener.MapsResponseListener;

import network.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

/**
 * Grid of maps, loaded from AdConfig.apiUrl when a network is up, otherwise from the "Maps" array
 * of the bundled skin_craft.json. It also shows one ad network and a search box.
 */
public class ListMapActivity extends AppCompatActivity {

    /**
     * Created empty in each onCreate; only the asset path below adds MapItem objects to it, and
     * the MapAdapter wraps this list.
     */
    public ArrayList<MapItem> maps;
    public RecyclerView recyclerView;
    public MapAdapter adapter;

    /**
     * Overwritten whenever onCreate runs, so it points at the last instance created.
     */
    public static ListMapActivity mapActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map);

        ListMapActivity.mapActivity = this;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Declares that adapter changes do not resize the grid itself, which lets RecyclerView
        // avoid a full relayout of the grid on content changes.
        recyclerView.setHasFixedSize(true);
        // Three spans per row; for example, 5 maps give one full row of 3 and a second row of 2.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);


        ImageView imageView = (ImageView)findViewById(R.id.imgback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes this activity, returning to the screen below it on the back stack.
                finish();
            }
        });

        maps = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result from getActiveNetworkInfo means there is no active network, and the code
        // then uses the asset; both isConnected and isAvailable must also be true to go online.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            // The dialog goes up before the request is queued and is passed to the response
            // listener; the error listener gets only the activity.
            dialog.show();

            // Queued Volley requests complete asynchronously, so the ad and search setup below
            // runs before any response arrives.
            RequestQueueHolder.getInstance(this).add(new StringRequest(AdConfig.apiUrl,
                    new MapsResponseListener(this, dialog), new MapsErrorListener(this)));

        } else {
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");

                // available() decides the buffer length, and one read() call fills as much of it
                // as that call returns.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // Decodes the raw bytes as UTF-8 text for the JSON parser.
                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                // An IOException is only printed to the log, json stays null, and parsing is still
                // attempted.
                ex.printStackTrace();
            }
            try {
                JSONObject jsonObject = null;

                jsonObject = new JSONObject(json);
                // Reads the "Maps" array from the same asset the other lists use; a missing key
                // throws a JSONException that the catch below reports.
                JSONArray jsonArray = jsonObject.getJSONArray("Maps");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    MapItem item = new MapItem();
                    // The result is unused, yet a missing or non-integer id still throws and stops
                    // the loop at that entry.
                    obj.getInt("id");
                    // The keys name_map, map_url, view_map and des_map are all required; getString
                    // throws when any of them is absent.
                    item.name = obj.getString("name_map");
                    item.downloadUrl = obj.getString("map_url");
                    item.imageUrl = obj.getString("view_map");
                    item.description = obj.getString("des_map");

                    maps.add(item);
                }
                // Reached only when every entry parsed; after a failure midway the earlier maps
                // remain in the list, but no adapter is attached to the grid.
                adapter = new MapAdapter(this, maps);
                recyclerView.setAdapter(adapter);

            }catch (JSONException e){
                // The parse error text is shown to the user in a long toast.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }



        }

        // The flag "1" selects the primary loader, anything else the backup one.
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.layAds);
        // An adNetwork value that matches no case loads no ad.
        switch (AdConfig.adNetwork){
            // GOOGLE-ADS, APPLOVIN-D, ALIEN-V and IRON ignore usePrimaryAds and always use
            // AdLoader.
            case "GOOGLE-ADS":
                AdLoader.loadGoogleAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId);
                break;
            case "ADMOB":
                if (AdConfig.usePrimaryAds.equals("1")) {
                    AdLoader.loadAdmobAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId, AdConfig.admobBannerId, AdConfig.admobInterstitialId, AdConfig.admobNativeId, AdConfig.admobRewardId, AdConfig.admobOpenId);
                } else {
                    BackupAdLoader.loadAdmob(this, relativeLayout, AdConfig.mainAdId, AdConfig.altBannerId, AdConfig.altBackupBannerId, AdConfig.admobBannerId, AdConfig.admobInterstitialId, AdConfig.admobNativeId, AdConfig.admobRewardId, AdConfig.admobOpenId);
                }
                break;
            case "FACEBOOK":
                if (AdConfig.usePrimaryAds.equals("1")) {
                    AdLoader.loadFacebookAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId);
                } else {
                    BackupAdLoader.loadFacebook(this, relativeLayout, AdConfig.mainAdId, AdConfig.altBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "APPLOVIN-M":
                if (AdConfig.usePrimaryAds.equals("1")) {
                    AdLoader.loadApplovinMAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId);
                } else {
                    BackupAdLoader.loadAppLovinMax(this, relativeLayout, AdConfig.mainAdId, AdConfig.altBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "APPLOVIN-D":
                AdLoader.loadApplovinDAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId);
                break;
            case "STARTAPP":
                // For STARTAPP, the primary path passes only primaryBannerId, and the backup path
                // passes only altBackupBannerId.
                if (AdConfig.usePrimaryAds.equals("1")) {
                    AdLoader.loadStartappAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryBannerId);
                } else {
                    BackupAdLoader.loadStartApp(this, relativeLayout, AdConfig.mainAdId, AdConfig.altBackupBannerId);
                }
                break;
            case "ALIEN-V":
                AdLoader.loadAlienVAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId);
                break;
            case "ALIEN-M":
                if (AdConfig.usePrimaryAds.equals("1")) {
                    AdLoader.loadAlienMAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryBannerId);
                } else {
                    BackupAdLoader.loadAlienMediation(this, relativeLayout, AdConfig.mainAdId, AdConfig.altBannerId, AdConfig.altBackupBannerId);
                }
                break;
            case "IRON":
                AdLoader.loadIronAds(this, relativeLayout, AdConfig.mainAdId, AdConfig.primaryInterstitialId, AdConfig.primaryBannerId);
                break;
        }
        EditText editText = (EditText)findViewById(R.id.edt_search_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input such as "  " trims to length 0 and resets the filter with
                // an empty string.
                if (s.toString().trim().length() == 0){
                    new MapFilter(adapter).filter("");
                } else {
                    // Other input goes to the filter as typed, surrounding spaces included.
                    new MapFilter(adapter).filter(s);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



}
