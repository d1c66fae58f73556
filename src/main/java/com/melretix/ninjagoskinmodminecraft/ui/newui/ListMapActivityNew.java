/*
 * Builds a screen that shows map entries in a two-column grid, with a text field that filters them
 * as the user types. With a connected network it shows a progress dialog and queues a string
 * request to AdConfig.apiUrl, handing this activity, and the dialog, to the map response and error
 * callbacks. Offline, it parses the "Maps" array of the same asset file the addon screen reads and
 * sets the adapter itself. It then picks a banner loader from AdConfig by network name and
 * mainAdsFlag, in the same way as the addon list screen.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import ads.AdLoader2;
import ads.BackupAdLoader;
import app.telemetry.AdConfig;
import app.download.MapsResponseCallback;
import app.download.MapsErrorCallback;
import app.list.FilterableMapAdapter;
import app.list.MapFilter;
import model.MapItem;
import com.android.volley.toolbox.StringRequest;
import network.RequestQueueHolder;

import android.app.ProgressDialog;
import android.content.Context;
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists maps in a two-column grid. It loads from AdConfig.apiUrl when online,
 * otherwise from the bundled asset file.
 */
public class ListMapActivityNew extends AppCompatActivity {

    /**
     * Filled only by the offline branch of onCreate within this class.
     */
    public ArrayList<MapItem> maps;
    public RecyclerView recyclerView;
    /**
     * Set only when the asset list parses fully; the search watcher reads this field afresh on
     * each change.
     */
    public FilterableMapAdapter adapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_map_new);


        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        // The toolbar back arrow and the imgback view below both just finish the activity.
        toolBar.setNavigationOnClickListener((v) -> finish());

        setTitle(getString(R.string.list_maps));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Two columns, against three on the addon screen.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        ((ImageView) findViewById(R.id.imgback)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ListMapActivityNew.this.finish();
            }
        });
        maps = new ArrayList<>();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Needs an active network that reports both connected and available; otherwise the asset
        // file is used.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() &&
                activeNetwork.isAvailable();
        if (isConnected) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            // The message is a fixed string here rather than a string resource. The dialog is not
            // dismissed in this class; it is passed to the response callback.
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            String url = AdConfig.apiUrl;
            MapsResponseCallback mapDownloadCallback = new MapsResponseCallback(this, progressDialog);
            MapsErrorCallback mapDownloadErrorCallback = new MapsErrorCallback(this);
            StringRequest request = new StringRequest(url, mapDownloadCallback, mapDownloadErrorCallback);
            // The request is added to the shared queue, and this branch sets no adapter itself.
            RequestQueueHolder.getInstance(this).add(request);

        } else {
            // Offline: read the list bundled in the assets
            String json = null;
            try {
                InputStream inputStream = this.getAssets().open("skin_craft.json");
                // available() is taken as the whole asset size and filled by one read. An
                // IOException is only logged, which leaves json null.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Reads the "Maps" array of the same file whose "Addons" array feeds the addon
                // screen.
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Maps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MapItem mapItem = new MapItem();
                    // The id value is discarded, yet a missing or non-integer id still throws
                    // JSONException and stops parsing.
                    jsonObject.getInt("id");
                    // Keys name_map, map_url, view_map and des_map fill name, downloadUrl,
                    // imageUrl and description. Each key must exist, or getString throws.
                    mapItem.name = jsonObject.getString("name_map");
                    mapItem.downloadUrl = jsonObject.getString("map_url");
                    mapItem.imageUrl = jsonObject.getString("view_map");
                    mapItem.description = jsonObject.getString("des_map");
                    this.maps.add(mapItem);
                }
                // Runs only when no entry failed. If the third of five entries is bad, the first
                // two stay in maps, no adapter is set, and the exception text appears in a long
                // toast.
                adapter = new FilterableMapAdapter(this, this.maps);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        RelativeLayout mobileAdContainer = findViewById(R.id.layAds);

        // Banner of the configured ad network; a flag of "1" picks the main keys, else the backup ones
        switch (AdConfig.adNetwork) {
            // Matching on AdConfig.adNetwork is exact and case-sensitive; an unknown name loads no
            // banner.
            case "ADMOB":
                if (AdConfig.mainAdsFlag.equals("1"))
                    AdLoader2.loadAdmob(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey, AdConfig.admobKey1, AdConfig.admobKey2, AdConfig.admobKey3, AdConfig.admobKey4, AdConfig.admobKey5);
                else
                    BackupAdLoader.loadAdmob(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.backupFirstKey, AdConfig.backupSecondKey, AdConfig.admobKey1, AdConfig.admobKey2, AdConfig.admobKey3, AdConfig.admobKey4, AdConfig.admobKey5);
                break;
            case "APPLOVIN-M":
                if (AdConfig.mainAdsFlag.equals("1"))
                    AdLoader2.loadAppLovinMax(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                else
                    BackupAdLoader.loadAppLovinMax(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.backupFirstKey, AdConfig.backupSecondKey);
                break;
            case "APPLOVIN-D":
                // APPLOVIN-D, ALIEN-V, IRON and GOOGLE-ADS ignore mainAdsFlag and always call
                // AdLoader2 with the main keys.
                AdLoader2.loadAppLovinDiscovery(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                break;
            case "ALIEN-M":
                // For ALIEN-M the main call gets only mainSecondKey, while the backup call gets
                // both backup keys.
                if (AdConfig.mainAdsFlag.equals("1"))
                    AdLoader2.loadAlienMediation(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainSecondKey);
                else
                    BackupAdLoader.loadAlienMediation(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.backupFirstKey, AdConfig.backupSecondKey);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                break;
            case "IRON":
                AdLoader2.loadIron(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                break;
            case "FACEBOOK":
                if (AdConfig.mainAdsFlag.equals("1"))
                    AdLoader2.loadFacebook(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                else
                    BackupAdLoader.loadFacebook(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.backupFirstKey, AdConfig.backupSecondKey);
                break;
            case "STARTAPP":
                // STARTAPP passes only the second key of whichever key set is chosen.
                if (AdConfig.mainAdsFlag.equals("1"))
                    AdLoader2.loadStartApp(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainSecondKey);
                else
                    BackupAdLoader.loadStartApp(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.backupSecondKey);
                break;
             case "GOOGLE-ADS":
                 AdLoader2.loadGoogleAds(this, mobileAdContainer,  AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                 break;
            default:
                break;

        }
        ((EditText) findViewById(R.id.edt_search_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Whitespace-only input such as "  " is sent as "". Any other text goes through
                // untrimmed to a new MapFilter built around the adapter the field holds at that
                // moment.
                if (s.toString().trim().length() == 0) {
                    new MapFilter(adapter).filter("");
                } else {
                    new MapFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
