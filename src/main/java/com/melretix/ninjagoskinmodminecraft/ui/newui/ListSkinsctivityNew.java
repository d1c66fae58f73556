/*
 * Shows a three-column grid of skins that the user can narrow by typing. When a network is
 * connected, onCreate shows a progress dialog and queues a Volley request to AdConfig.apiUrl,
 * handing the activity and dialog to SkinsResponseListener and the activity to SkinsErrorListener.
 * Otherwise it parses the bundled skin_craft.json asset into the skins list and builds a
 * SkinsAdapter at once. Either way it then loads a banner into layAds, chosen by
 * AdConfig.adNetwork and AdConfig.bannerMode. The search field and the toolbar SearchView both
 * wrap whatever the adapter field holds at that moment in a new SkinsFilter, and this class
 * assigns that field only on the offline path.
 */
package com.melretix.ninjagoskinmodminecraft.ui.newui;

import app.telemetry.AdConfig;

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

import ads.AdLoader2;
import ads.BackupAdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.list.SkinsAdapter;
import app.list.SkinsFilter;

import model.Skin;

import app.download.SkinsResponseListener;
import app.download.SkinsErrorListener;

import com.android.volley.toolbox.StringRequest;
import network.RequestQueueHolder;

public class ListSkinsctivityNew extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Set in this class only after the whole asset array has parsed; until then it is null, and a
     * filter built on a keystroke wraps that null.
     */
    public SkinsAdapter adapter;
    /**
     * Created empty in onCreate before the connectivity check; only the offline path in this class
     * adds to it.
     */
    public ArrayList<Skin> skins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skins_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        // Replaces the toolbar's default up arrow with a black one; the listener below makes it
        // close the screen rather than navigate to a parent activity.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });

        setTitle(getString(R.string.list_skins));

        recyclerView = findViewById(R.id.recyclerView);
        // Lets RecyclerView skip re-measuring itself when items change, which holds as long as its
        // bounds come from the layout and not from the number of skins.
        recyclerView.setHasFixedSize(true);

        // Three cells per row: a list of 10 skins fills rows of 3, 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager (this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // A second back control in the layout; like the toolbar arrow it just finishes the
        // activity.
        ImageView ivBack = findViewById(R.id.imgback);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        skins = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // All three checks must pass: with no active network getActiveNetworkInfo returns null, so
        // the bundled asset is used instead of the request.
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

        if(isConnected) {
            // The dialog is passed only to SkinsResponseListener; SkinsErrorListener is not given
            // it, and nothing in this class dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(ListSkinsctivityNew.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // This three-argument StringRequest constructor issues a GET; the queue is obtained
            // from RequestQueueHolder with this activity as context.
            StringRequest skinsRequest = new StringRequest(AdConfig.apiUrl, new SkinsResponseListener(ListSkinsctivityNew.this, progressDialog), new SkinsErrorListener(ListSkinsctivityNew.this));
            RequestQueueHolder.getInstance(ListSkinsctivityNew.this).add(skinsRequest);
        }
        else {
            try {
                // Expects a top-level object with a "Skin" array whose entries carry id,
                // name_skin, skin_url and view_skin; a missing key or wrong type throws
                // JSONException and ends the loop.
                JSONObject jsonObject = new JSONObject(loadDataFromAsset());
                JSONArray jsonArray = jsonObject.getJSONArray("Skin");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    Skin skin = new Skin ();
                    // The id must be present but is not kept
                    json_data.getInt("id");
                    skin.name = json_data.getString("name_skin");
                    skin.url = json_data.getString("skin_url");
                    skin.viewUrl = json_data.getString("view_skin");
                    skins.add(skin);
                }

                // Reached only if every entry parsed: if entry 3 of 5 fails, entries 1 and 2 stay
                // in skins but no adapter is created, so the grid stays blank.
                adapter = new SkinsAdapter(ListSkinsctivityNew.this, skins);
                recyclerView.setAdapter(adapter);
            }
            catch (JSONException jsonException) {
                // Shows the raw exception text in a long toast; the grid gets no adapter.
                Toast.makeText(ListSkinsctivityNew.this, jsonException.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // Banner container shared by every case below; an adNetwork value matching no case leaves
        // it untouched.
        RelativeLayout layAds = findViewById(R.id.layAds);
        switch (AdConfig.adNetwork) {
            case "ADMOB" : {
                // bannerMode "1" uses AdLoader2 with bannerId and backupBannerId; any other value
                // uses BackupAdLoader with the alt ids. ADMOB also passes its five extra values
                // through unchanged.
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAdmob (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.bannerId,
                            AdConfig.backupBannerId,
                            AdConfig.admobFirstExtra,
                            AdConfig.admobSecondExtra,
                            AdConfig.admobThirdExtra,
                            AdConfig.admobFourthExtra,
                            AdConfig.admobFifthExtra);
                }
                else {
                    BackupAdLoader.loadAdmob (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId,
                            AdConfig.admobFirstExtra,
                            AdConfig.admobSecondExtra,
                            AdConfig.admobThirdExtra,
                            AdConfig.admobFourthExtra,
                            AdConfig.admobFifthExtra);
                }
            }
            break;
            // GOOGLE-ADS, APPLOVIN-D, IRON and ALIEN-V ignore bannerMode and always use AdLoader2
            // with the main ids.
            case "GOOGLE-ADS" : {
                AdLoader2.loadGoogleAds (ListSkinsctivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);
            }
            break;
            case "APPLOVIN-M" : {
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAppLovinMax (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.bannerId,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadAppLovinMax (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId);
                }
            }
            break;
            case "APPLOVIN-D" : {
                AdLoader2.loadAppLovinDiscovery (ListSkinsctivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);
            }
            break;
            case "STARTAPP" : {
                // StartApp gets only a backup banner id in both modes, never bannerId or
                // altBannerId.
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadStartApp (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadStartApp (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBackupBannerId);
                }
            }
            break;
            case "FACEBOOK" : {
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadFacebook (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.bannerId,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadFacebook (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId);
                }
            }
            break;
            case "IRON" : {
                AdLoader2.loadIron (ListSkinsctivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);
            }
            break;
            case "ALIEN-M" : {
                // In mode "1" only backupBannerId is passed, while the other mode passes both alt
                // ids.
                if(AdConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAlienMediation (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.backupBannerId);
                }
                else {
                    BackupAdLoader.loadAlienMediation (ListSkinsctivityNew.this,
                            layAds,
                            AdConfig.backupAdNetwork,
                            AdConfig.altBannerId,
                            AdConfig.altBackupBannerId);
                }
            }
            break;
            case "ALIEN-V" : {
                AdLoader2.loadAlienVideo (ListSkinsctivityNew.this,
                        layAds,
                        AdConfig.backupAdNetwork,
                        AdConfig.bannerId,
                        AdConfig.backupBannerId);
            }
            break;
        }

        EditText editText = findViewById(R.id.edt_search_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text resets the filter with an empty query, so "  "
                // shows the same list as ""; other text is passed untrimmed, so " ninja" keeps its
                // leading space. A new SkinsFilter is built on each change around the current
                // adapter.
                if (s.toString().trim().length() == 0) {
                    new SkinsFilter(adapter).filter("");

                }
                else {
                    new SkinsFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the whole asset into one buffer sized by available() with a single read call and
     * decodes it as UTF-8; on IOException it prints the trace and returns null, which onCreate
     * passes straight to JSONObject.
     */
    private String loadDataFromAsset() {
        String json = null;
        try {
            InputStream is = ListSkinsctivityNew.this.getAssets().open("skin_craft.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search item, whose action view is a SearchView that applies the same filtering
        // as the in-layout search field.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService (Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Links the SearchView to this activity's searchable configuration obtained from
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_skins));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Same rule as the text field: blank text clears the filter, anything else is
                // filtered as typed.
                if (s.toString().trim().length() == 0) {
                    new SkinsFilter(adapter).filter("");
                }
                else {
                    new SkinsFilter(adapter).filter(s);
                }

                // True marks the change as handled by this listener.
                return true;
            }
        });

        // True so the inflated menu is displayed.
        return true;
    }
}
