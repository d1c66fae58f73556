package app.download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListSkinsctivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.list.SkinsAdapter;

import model.Skin;

import com.android.volley.Response;

/**
 * Parses the "Skin" array and shows it through a new SkinsAdapter built over activity.skins.
 */
public final class SkinsResponseListener implements Response.Listener {
    private final ListSkinsctivityNew activity;
    private final ProgressDialog progressDialog;

    public SkinsResponseListener(ListSkinsctivityNew activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Closed before parsing, so it is dismissed even if the response is not valid JSON.
        progressDialog.dismiss();

        try {
            parseSkins(responseStr, activity.skins);

            activity.adapter = new SkinsAdapter(activity, activity.skins);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each entry of the document's "Skin" array to skins. An entry missing a key throws
     * JSONException; the entries before it stay in skins.
     */
    public static void parseSkins(String json, ArrayList<Skin> skins) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Skin");
        for (int i = 0; i < array.length(); i++) {
            JSONObject skinObj = array.getJSONObject(i);
            skinObj.getInt("id");
            Skin skin = new Skin();
            skin.name = skinObj.getString("name_skin");
            skin.url = skinObj.getString("skin_url");
            skin.viewUrl = skinObj.getString("view_skin");
            skins.add(skin);
        }
    }
}
