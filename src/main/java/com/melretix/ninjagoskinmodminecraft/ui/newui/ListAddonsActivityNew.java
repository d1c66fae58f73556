/*
 * Builds a screen that shows addon entries in a three-column grid and filters them as the user
 * types. On a connected network it shows a progress dialog and queues a string request to
 * AdConfig.apiUrl. The response and error callbacks receive this activity, and the response
 * callback also gets the dialog. With no network it parses the "Addons" array of an asset file
 * itself and sets the adapter here. It then picks a banner loader from AdConfig. Two inputs, a
 * text field in the layout and a search view in the options menu, each filter the adapter through
 * a new AddonFilter on every change.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import ads.AdLoader2;
import ads.BackupAdLoader;
import app.telemetry.AdConfig;
import app.download.AddonsResponseCallback;
import app.download.AddonsErrorCallback;
import app.list.AddonFilter;
import app.list.FilterableAddonAdapter;
import model.Addon;
import com.android.volley.toolbox.StringRequest;
import network.RequestQueueHolder;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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
 * Screen that lists addons in a grid. The list comes from AdConfig.apiUrl when a network is up,
 * otherwise from the bundled asset file.
 */
public class ListAddonsActivityNew extends AppCompatActivity {

    /**
     * Filled only by the offline branch of onCreate within this class; being public, other code
     * holding the activity can reach it.
     */
    public ArrayList<Addon> addons;
    public RecyclerView recyclerView;
    /**
     * Assigned in onCreate only when the asset list parses without error. Both search listeners
     * read this field at the moment of each change, not a copy taken at setup.
     */
    public FilterableAddonAdapter adapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_addons_new);

        // The toolbar becomes the action bar so onCreateOptionsMenu can place the search item in
        // it. Its back arrow, like the imgback view below, just finishes the activity.
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     finish();
                                                 }
                                             }
        );
        setTitle(getString(R.string.list_addons));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Tells RecyclerView that its own size does not change with adapter content, so it can
        // skip re-measuring when items change.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager;
        // Three columns; the map screen uses two.
        mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        ((ImageView) findViewById(R.id.imgback)).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        ListAddonsActivityNew.this.finish();
                    }
                }
        );
        addons = new ArrayList<>();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts as online only when an active network exists and reports both connected and
        // available. A null network or either flag false drops to the asset file.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() &&
                activeNetwork.isAvailable();
        if (isConnected) {
            // The dialog is not dismissed anywhere in this class; it is passed to the response
            // callback along with the activity.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(ListAddonsActivityNew.this.getString(R.string.loading_download));
            progressDialog.show();
            String url = AdConfig.apiUrl;
            AddonsResponseCallback addonDownloadCallback = new AddonsResponseCallback(this, progressDialog);
            AddonsErrorCallback addonDownloadErrorCallback = new AddonsErrorCallback(this);
            // The request goes through the shared queue from RequestQueueHolder, and onCreate
            // carries on at once. This branch creates no adapter itself.
            StringRequest request = new StringRequest(url, addonDownloadCallback, addonDownloadErrorCallback);
            RequestQueueHolder.getInstance(this).add(request);
        } else {
            // Offline: read the list bundled in the assets
            String json = null;
            try {
                InputStream inputStream = this.getAssets().open("skin_craft.json");
                // available() is taken as the whole asset size, and a single read fills the
                // buffer. An IOException is only logged, which leaves json null.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("Addons");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Addon addon = new Addon();
                    // The id is read and discarded, but the call still throws JSONException if an
                    // entry lacks an integer-convertible id. That ends parsing the same way a
                    // missing string key below does.
                    jsonObject.getInt("id");
                    // Keys map to fields as follows: name_add to name, add_url to zipUrl, addB_url
                    // to mcpackUrl, addR_url to secondMcpackUrl, view_add to imageUrl and des_add
                    // to description. Each key is required by getString.
                    addon.name = jsonObject.getString("name_add");
                    addon.zipUrl = jsonObject.getString("add_url");
                    addon.mcpackUrl = jsonObject.getString("addB_url");
                    addon.secondMcpackUrl = jsonObject.getString("addR_url");
                    addon.imageUrl = jsonObject.getString("view_add");
                    addon.description = jsonObject.getString("des_add");
                    this.addons.add(addon);
                }
                // Reached only when every entry parsed. If one entry out of ten is bad, the
                // earlier ones remain in addons, but no adapter is built and the exception text
                // appears in a long toast instead.
                adapter = new FilterableAddonAdapter(this, this.addons);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        RelativeLayout mobileAdContainer = findViewById(R.id.layAds);

        // Banner of the configured ad network; a flag of "1" picks the main keys, else the backup ones
        switch (AdConfig.adNetwork) {
            // Matching on AdConfig.adNetwork is exact and case-sensitive; any other value falls to
            // default and loads no banner.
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
                // This network, like ALIEN-V, IRON and GOOGLE-ADS, ignores mainAdsFlag and always
                // calls AdLoader2 with the main keys.
                AdLoader2.loadAppLovinDiscovery(this, mobileAdContainer, AdConfig.adUnitId, AdConfig.mainFirstKey, AdConfig.mainSecondKey);
                break;
            case "ALIEN-M":
                // The main call passes only mainSecondKey, while the backup call passes both
                // backup keys.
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
                // Both branches pass only the second key of their key set.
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
                // Trimming means whitespace-only text such as "   " is sent as "" instead of the
                // raw spaces. Any other text is passed untrimmed.
                if (s.toString().trim().length() == 0) {
                    // A new AddonFilter is built on every change, around whatever adapter the
                    // field holds at that moment.
                    new AddonFilter(adapter).filter("");
                } else {
                    new AddonFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search item and ties its SearchView to this activity's searchable
        // configuration from SearchManager.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_addons));
        // Mirrors the layout's text field: each live change filters the same adapter field under
        // the same whitespace rule.
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.toString().trim().length() == 0) {
                    new AddonFilter(adapter).filter("");
                } else {
                    new AddonFilter(adapter).filter(query);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, so filtering
                // happens only on text changes.
                return false;
            }
        });
        // Returning true lets the menu be shown.
        return true;
    }
}
