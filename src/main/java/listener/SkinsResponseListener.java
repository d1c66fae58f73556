package listener;

import android.app.ProgressDialog;

import app.adapter.SkinAdapter;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListSkinsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Skin;

import network.ApiRequest;

/**
 * Parses the "Skin" array of the response into activity.skins and shows it through a new
 * SkinAdapter, the online twin of ListSkinsActivity's asset branch.
 */
public final class SkinsResponseListener implements ApiRequest.ResponseCallback {
    private final ListSkinsActivity activity;
    private final ProgressDialog progressDialog;

    public SkinsResponseListener(ListSkinsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject((String) response).getJSONArray("Skin");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Skin item = new Skin();
                obj.getInt("id");
                item.name = obj.getString("name_skin");
                item.url = obj.getString("skin_url");
                item.viewUrl = obj.getString("view_skin");
                activity.skins.add(item);
            }
            activity.adapter = new SkinAdapter(activity, activity.skins);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
