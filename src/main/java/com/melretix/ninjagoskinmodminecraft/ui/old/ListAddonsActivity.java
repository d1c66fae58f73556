/*
 * Shows addon entries in a three-column grid, filled either from a remote request when a network
 * is reported up or from the bundled skin_craft.json asset when it is not. All the work happens in
 * onCreate, in this order: layout and back button, then the data source chosen by connectivity,
 * then one ad loader picked by AdConfig, then a search box wired to BehaviorFilter. On the offline
 * path the parsed Addon objects go into the addons list, and a BehaviorAdapter over that list is
 * set on the grid. On the online path the Volley request is queued with listeners that receive
 * this activity, and no adapter is created here.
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

import app.adapter.BehaviorAdapter;
import app.adapter.BehaviorFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Addon;

import listener.AddonsErrorListener;
import listener.AddonsResponseListener;

import network.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

/**
 * Grid of addons, loaded from AdConfig.apiUrl when a network is up, otherwise from the bundled
 * skin_craft.json asset. It also loads one ad network into layAds and filters the grid from the
 * search box.
 */
public class ListAddonsActivity extends AppCompatActivity {

    /**
     * Starts empty in onCreate and is filled only by the offline parse here; the BehaviorAdapter
     * is built over this same list.
     */
    public ArrayList<Addon> addons;
    public RecyclerView recyclerView;
    public BehaviorAdapter adapter;

    /**
     * Reassigned on every onCreate, so it refers to the most recently created instance of this
     * screen.
     */
    public static ListAddonsActivity addonsActivity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons);

        ListAddonsActivity.addonsActivity = this;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Tells RecyclerView that item changes do not alter the grid's own size, so it can skip a
        // relayout of the grid when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        // Span count 3 places items in rows of three; for example, 7 addons fill rows of 3, 3 and
        // 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);


        ImageView imageView = (ImageView)findViewById(R.id.imgback);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to whatever activity started it.
                finish();
            }
        });

        addons = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // All three checks must pass to go online; a null NetworkInfo (no active network) or one
        // that is not connected or not available falls through to the asset.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            // The dialog is shown before the request is queued and is handed to the response
            // listener; the error listener receives only the activity.
            dialog.show();
            // Volley runs the request asynchronously, so onCreate goes on to load ads and wire the
            // search box while the request is still pending.
            RequestQueueHolder.getInstance(this).add(new StringRequest(AdConfig.apiUrl,
                    new AddonsResponseListener(this, dialog), new AddonsErrorListener(this)));
        } else {
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");

                // The buffer is sized from available() and filled by a single read() call, so the
                // text is whatever that one call returns.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // The asset bytes are decoded as UTF-8, so the file must be stored in that
                // encoding for names and descriptions to read correctly.
                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                // After an IOException, json stays null and the code still goes on to the parse
                // below.
                ex.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The top-level object must hold an "Addons" array; if the key is missing,
                // getJSONArray throws a JSONException and the catch below handles it.
                JSONArray jsonArray = jsonObject.getJSONArray("Addons");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Addon item = new Addon();
                    // The value is discarded, but getInt still throws a JSONException when an
                    // entry has no id or one that cannot be read as an int, which ends the whole
                    // loop.
                    obj.getInt("id");
                    // Each getString call requires its key, so one entry missing, say, "addR_url"
                    // aborts the parse of that entry and of every entry after it.
                    item.name = obj.getString("name_add");
                    item.zipUrl = obj.getString("add_url");
                    item.mcpackUrl = obj.getString("addB_url");
                    item.secondMcpackUrl = obj.getString("addR_url");
                    item.imageUrl = obj.getString("view_add");
                    item.description = obj.getString("des_add");

                    addons.add(item);
                }
                // The adapter is created only after every entry has parsed; if any entry fails,
                // the addons already added stay in the list but the grid gets no adapter.
                adapter = new BehaviorAdapter(this, addons);
                recyclerView.setAdapter(adapter);

            }catch (JSONException e){
                // Shows the exception text to the user in a long toast instead of logging it.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // The flag "1" selects the primary loader, anything else the backup one.
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.layAds);
        // A value matching none of the cases loads no ad at all, and the screen simply continues.
        switch (AdConfig.adNetwork){
            // GOOGLE-ADS, APPLOVIN-D, ALIEN-V and IRON always call the primary loader, whatever
            // usePrimaryAds holds.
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
                if (AdConfig.usePrimaryAds.equals("1")) {
                    // The StartApp loaders take a single banner id: the primary branch passes
                    // primaryBannerId, and the backup branch passes altBackupBannerId.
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
                // Text that is empty or only whitespace resets the filter with ""; for example, "
                // " trims to length 0 and clears any previous filter.
                if (s.toString().trim().length() == 0){
                    new BehaviorFilter(adapter).filter("");
                } else {
                    // Any other text is passed untrimmed, so " ninja" reaches the filter with its
                    // leading space.
                    new BehaviorFilter(adapter).filter(s);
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
