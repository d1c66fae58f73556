/*
 * Volley success callback for the add-ons list screen. It dismisses the progress dialog before
 * parsing, so an unparsable response still closes it. It then appends each "Addons" entry to
 * activity.addons and installs a new BehaviorAdapter over that list. It writes the activity's
 * addons, adapter and recyclerView fields, so the activity must have created the list and the view
 * before the request is answered.
 */
package listener;

import android.app.ProgressDialog;

import app.adapter.BehaviorAdapter;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListAddonsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Addon;

import com.android.volley.Response;

/**
 * Parses the "Addons" array of the response into activity.addons and shows it through a new
 * BehaviorAdapter, the online twin of ListAddonsActivity's asset branch.
 */
public final class AddonsResponseListener implements Response.Listener {
    private final ListAddonsActivity activity;
    private final ProgressDialog progressDialog;

    public AddonsResponseListener(ListAddonsActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        progressDialog.dismiss();
        // Earlier entries in activity.addons are kept, not cleared. A JSONException part way
        // through leaves the entries appended so far in the list but sets no new adapter.
        try {
            JSONArray jsonArray = new JSONObject((String) response).getJSONArray("Addons");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Addon item = new Addon();
                // Read only so that an entry without a numeric id throws; the value is dropped.
                obj.getInt("id");
                item.name = obj.getString("name_add");
                item.zipUrl = obj.getString("add_url");
                item.mcpackUrl = obj.getString("addB_url");
                item.secondMcpackUrl = obj.getString("addR_url");
                item.imageUrl = obj.getString("view_add");
                item.description = obj.getString("des_add");
                activity.addons.add(item);
            }
            activity.adapter = new BehaviorAdapter(activity, activity.addons);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
