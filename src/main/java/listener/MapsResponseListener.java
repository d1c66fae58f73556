/*
 * Volley success callback for the maps list screen. It dismisses the progress dialog before
 * parsing, so an unparsable response still closes it. It then appends every "Maps" entry to
 * activity.maps and installs a new MapAdapter over that list on activity.recyclerView.
 */
package listener;

import android.app.ProgressDialog;

import app.adapter.MapAdapter;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListMapActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MapItem;

import com.android.volley.Response;

/**
 * Parses the "Maps" array of the response into activity.maps and shows it through a new
 * MapAdapter, the online twin of ListMapActivity's asset branch.
 */
public final class MapsResponseListener implements Response.Listener {
    private final ListMapActivity activity;
    private final ProgressDialog progressDialog;

    public MapsResponseListener(ListMapActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        progressDialog.dismiss();
        // Entries already in activity.maps stay. A JSONException mid-array keeps what was appended
        // so far but sets no new adapter.
        try {
            JSONArray jsonArray = new JSONObject((String) response).getJSONArray("Maps");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                MapItem item = new MapItem();
                // Read only so that an entry without a numeric id throws; its value is dropped.
                obj.getInt("id");
                item.name = obj.getString("name_map");
                item.downloadUrl = obj.getString("map_url");
                item.imageUrl = obj.getString("view_map");
                item.description = obj.getString("des_map");
                activity.maps.add(item);
            }
            activity.adapter = new MapAdapter(activity, activity.maps);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
