/*
 * Displays skins in a three-column grid, taken from a request to AdConfig.apiUrl when a network is
 * reported up, or otherwise from the "Skin" array of the bundled skin_craft.json. onCreate first
 * prepares the grid and back button, then chooses the data source, then loads one ad network named
 * by AdConfig, and finally hooks SkinFilter to the search field. When offline, it parses Skin
 * objects into the skins list and sets a SkinAdapter over that list. When online, it queues the
 * request with SkinsResponseListener, which receives this activity and the progress dialog, and
 * the static skinsActivity field tracks the newest instance.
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

import app.adapter.SkinAdapter;
import app.adapter.SkinFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Skin;

import listener.SkinsErrorListener;
import listener.SkinsResponseListener;

import network.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

/**
 * Grid of skins, fetched from AdConfig.apiUrl when online, otherwise from the "Skin" array of the
 * bundled skin_craft.json. It also shows one ad network and a search filter.
 */
public class ListSkinsActivity extends AppCompatActivity {

    /**
     * A fresh empty list on each onCreate; the asset parse fills it, and the SkinAdapter is built
     * over it.
     */
    public ArrayList<Skin> skins;
    public RecyclerView recyclerView;
    public SkinAdapter adapter;

    /**
     * Replaced on each onCreate, so it always refers to the most recent instance.
     */
    public static ListSkinsActivity skinsActivity;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skins);

        ListSkinsActivity.skinsActivity = this;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Marks the grid's own size as independent of its contents, so RecyclerView can skip
        // relayouts of the grid when items change.
        recyclerView.setHasFixedSize(true);
        // Rows of three; for example, 10 skins produce three full rows and one row holding a
        // single skin.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);

        ImageView imageView = (ImageView)findViewById(R.id.imgback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity only.
                finish();
            }
        });

        skins = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The online path needs a non-null active network that is both connected and available; in
        // every other case the asset is read.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            // Shown before the request is queued and passed to the response listener; the error
            // listener receives only the activity.
            dialog.show();


            // Volley handles the request off the calling path, so the code below runs right away
            // while the response is still pending.
            RequestQueueHolder.getInstance(this).add(new StringRequest(AdConfig.apiUrl,
                    new SkinsResponseListener(this, dialog), new SkinsErrorListener(this)));

        } else {
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");

                // The buffer length comes from available(), and a single read() call is made into
                // it.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // The bytes are decoded as UTF-8.
                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                // The exception is only logged; json remains null and parsing still runs.
                ex.printStackTrace();
            }
            try {
                JSONObject jsonObject = null;

                jsonObject = new JSONObject(json);
                // The top-level key here is "Skin" (singular); if it is absent, a JSONException is
                // thrown and caught below.
                JSONArray jsonArray = jsonObject.getJSONArray("Skin");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Skin item = new Skin();
                    // Discarded, but it enforces that each entry carries an id readable as an int;
                    // otherwise the loop stops with an exception.
                    obj.getInt("id");
                    // Requires name_skin, skin_url and view_skin in every entry; a missing key
                    // throws and aborts the remaining entries.
                    item.name = obj.getString("name_skin");
                    item.url = obj.getString("skin_url");
                    item.viewUrl = obj.getString("view_skin");

                    skins.add(item);
                }
                // Runs only after a clean parse of every entry; on failure the skins list keeps
                // the entries parsed so far, but the grid has no adapter.
                adapter = new SkinAdapter(this, skins);
                recyclerView.setAdapter(adapter);

            }catch (JSONException e) {
                // Puts the exception text in a long toast.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // The flag "1" selects the primary loader, anything else the backup one.
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.layAds);
        // If adNetwork matches no case, no ad is loaded.
        switch (AdConfig.adNetwork){
            // These single-loader cases (GOOGLE-ADS, APPLOVIN-D, ALIEN-V, IRON) never consult
            // usePrimaryAds.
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
                // StartApp takes one banner id: primaryBannerId on the primary path,
                // altBackupBannerId on the backup path.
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
                // Clearing the box or typing only spaces resets the filter with ""; for example, "
                // " trims to length 0.
                if (s.toString().trim().length() == 0){
                    new SkinFilter(adapter).filter("");
                } else {
                    // Non-blank text is handed over untrimmed, so "ninja " keeps its trailing
                    // space.
                    new SkinFilter(adapter).filter(s);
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
