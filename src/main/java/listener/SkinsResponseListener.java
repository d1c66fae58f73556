package listener;

import android.app.ProgressDialog;

import app.adapter.SkinAdapter;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListSkinsActivity;

import org.json.JSONException;

import com.android.volley.Response;

/**
 * Parses the "Skin" array of the response into activity.skins and shows it through a new
 * SkinAdapter, the online twin of ListSkinsActivity's asset branch.
 */
public final class SkinsResponseListener implements Response.Listener {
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
            app.download.SkinsResponseListener.parseSkins((String) response, activity.skins);
            activity.adapter = new SkinAdapter(activity, activity.skins);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
