/*
 * Shows "more" entries in a three-column grid, then loads one ad into the layAds container. With
 * an active network it shows a progress dialog and queues a Volley request to AdConfig.apiUrl,
 * handing the result to MoreListResponseHandler and MoreListErrorHandler. Without a network it
 * reads skin_craft.json from the app assets, turns each element of its "More" array into a
 * MoreItem and binds the list through MoreAdapter. The ad network and its ids all come from static
 * AdConfig fields, so they must be set before this screen opens.
 */
package com.melretix.ninjagoskinmodminecraft.ui;

import app.telemetry.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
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

import ads.AdLoader2;
import ads.BackupAdLoader;

import app.adapter.MoreAdapter;
import app.ui.callbacks.MoreListErrorHandler;
import app.ui.callbacks.MoreListResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MoreItem;

import network.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

public class ListMoreActivity extends AppCompatActivity {
    /**
     * The grid is given a fixed size and a 3-column GridLayoutManager in onCreate before any
     * adapter is attached.
     */
    public RecyclerView mList;
    /**
     * Starts empty in onCreate and, on the offline path, is filled in the same order as the asset
     * array.
     */
    public ArrayList<MoreItem> moreItems;
    public MoreAdapter morekategoriAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        mList = (RecyclerView) findViewById(R.id.recyclerView);
        // Fixed size lets RecyclerView skip re-measuring itself when items change, since its own
        // bounds don't depend on the content.
        mList.setHasFixedSize(true);

        // Three spans per row, so for example 7 items are laid out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mList.setLayoutManager(gridLayoutManager);
        ImageView imageView = (ImageView) findViewById(R.id.imgback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListMoreActivity.this.finish();
            }
        });

        // The list must exist before the parsing loop below adds to it.
        moreItems = new ArrayList<>();


        //Request API JSON///////////////////////////////////////////////////
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // The device counts as online only if there is an active network and it reports both
        // connected and available. A null active network, as in airplane mode, falls through to
        // the asset file.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            // The dialog is passed to the response handler. Nothing in this method dismisses it.
            final ProgressDialog mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();

            // The constructor without a method argument makes a GET request in Volley.
            StringRequest moreRequest = new StringRequest(
                    AdConfig.apiUrl,
                    new MoreListResponseHandler(this, mProgressDialog),
                    new MoreListErrorHandler(this));

            // The shared queue runs the request off the main thread, and Volley delivers the
            // handler callbacks on the main thread.
            RequestQueueHolder.getInstance(this).add(moreRequest);
        } else {
            ///////// ASSET JSON //////////////////////

            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");
                // The buffer is sized by available() and filled with one read, and the bytes are
                // then decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Expects a top-level object holding a "More" array. A missing key throws
                // JSONException, which is caught below.
                JSONArray jsonArray = jsonObject.getJSONArray("More");


                // Each element needs an int id and string title, image and link. If any field is
                // missing, the loop is cut short and the adapter is never set, so even items
                // already added are not shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    MoreItem item = new MoreItem();
                    item.id = obj.getInt("id");
                    item.title = obj.getString("title");
                    item.image = obj.getString("image");
                    item.link = obj.getString("link");
                    moreItems.add(item);

                }
                // The adapter is built only after every element has parsed, so the grid fills in
                // one step.
                morekategoriAdapter = new MoreAdapter(ListMoreActivity.this, moreItems);
                mList.setAdapter(morekategoriAdapter);


            } catch (JSONException e) {
                // On any parse error the exception text is shown for a long toast and the grid
                // stays empty.
                Toast toast = Toast.makeText(ListMoreActivity.this, e.toString(), Toast.LENGTH_LONG);
                toast.show();
            }

            //////////END ASSET JSON /////////////////
        }


        //ADS CHECK////////////////////////////////////////////////////////////////////
        RelativeLayout layAds = findViewById(R.id.layAds);

        // Runs on both paths, right after the request is queued and before any response arrives.
        // Matching uses String.equals. A value that matches no case loads no ad, and a null
        // adNetwork throws NullPointerException.
        switch (AdConfig.adNetwork) {
            case "ALIEN-M":
                // Only the exact string "1" selects AdLoader2 with the main ids. Any other value
                // uses BackupAdLoader with backupAppId and backupUnitId.
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadAlienMediation(this, layAds,
                            AdConfig.adAppId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadAlienMediation(this, layAds,
                            AdConfig.adAppId, AdConfig.backupAppId, AdConfig.backupUnitId);
                }
                break;

            // This case has no backup branch and always uses AdLoader2, whatever adLoaderEnabled
            // holds. The same holds for APPLOVIN-D, IRON and GOOGLE-ADS.
            case "ALIEN-V":
                AdLoader2.loadAlienVideo(this, layAds,
                        AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                break;

            case "APPLOVIN-M":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadAppLovinMax(this, layAds,
                            AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadAppLovinMax(this, layAds,
                            AdConfig.adAppId, AdConfig.backupAppId, AdConfig.backupUnitId);
                }
                break;

            case "APPLOVIN-D":
                AdLoader2.loadAppLovinDiscovery(this, layAds,
                        AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                break;

            case "IRON":
                AdLoader2.loadIron(this, layAds,
                        AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                break;

            case "FACEBOOK":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds,
                            AdConfig.adAppId, AdConfig.mainBannerId, AdConfig.adUnitIdAlt);
                } else {
                    BackupAdLoader.loadFacebook(this, layAds,
                            AdConfig.adAppId, AdConfig.backupAppId, AdConfig.backupUnitId);
                }
                break;

            case "ADMOB":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    // Both ADMOB branches also pass the five admob ids in the same order. Only the
                    // two ids after adAppId differ between them.
                    AdLoader2.loadAdmob(this, layAds,
                            AdConfig.adAppId,
                            AdConfig.mainBannerId,
                            AdConfig.adUnitIdAlt,
                            AdConfig.admobBannerId,
                            AdConfig.admobInterstitialId,
                            AdConfig.admobRewardedId,
                            AdConfig.admobKey4,
                            AdConfig.admobAppOpenId);
                } else {
                    BackupAdLoader.loadAdmob(this, layAds,
                            AdConfig.adAppId,
                            AdConfig.backupAppId,
                            AdConfig.backupUnitId,
                            AdConfig.admobBannerId,
                            AdConfig.admobInterstitialId,
                            AdConfig.admobRewardedId,
                            AdConfig.admobKey4,
                            AdConfig.admobAppOpenId
                    );
                }
                break;

            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds,
                        AdConfig.adAppId,
                        AdConfig.mainBannerId,
                        AdConfig.adUnitIdAlt);
                break;

            case "STARTAPP":
                if (AdConfig.adLoaderEnabled.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds,
                            AdConfig.adAppId, AdConfig.adUnitIdAlt);
                } else {
                    // The backup STARTAPP call takes only backupUnitId, not backupAppId.
                    BackupAdLoader.loadStartApp(this, layAds,
                            AdConfig.adAppId, AdConfig.backupUnitId);
                }
                break;

        }
    }
}
