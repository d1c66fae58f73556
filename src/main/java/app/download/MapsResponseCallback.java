/*
 * Handles a successful Volley string response for the map list. It dismisses the progress dialog
 * and parses the body as a JSON object with a "Maps" array. Each entry becomes a MapItem appended
 * to activity.maps. The list is then wrapped in a new FilterableMapAdapter set on the activity's
 * recyclerView.
 */
package app.download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListMapActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MapItem;

import app.list.FilterableMapAdapter;

public final class MapsResponseCallback implements com.android.volley.Response.Listener {
    private final ListMapActivityNew activity;
    private final ProgressDialog progressDialog;

    public MapsResponseCallback(ListMapActivityNew activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Dismissing before parsing means a bad body still closes the dialog.
        progressDialog.dismiss();

        try {
            JSONObject obj = new JSONObject(responseStr);
            JSONArray maps = obj.getJSONArray("Maps");

            // A missing or mistyped key throws JSONException and exits the loop. Earlier items
            // stay in activity.maps, and the adapter step is skipped.
            for (int i = 0; i < maps.length(); i++) {
                JSONObject mapObj = maps.getJSONObject(i);
				final int id = mapObj.getInt("id");
				final String name = mapObj.getString("name_map");
				final String mapUrl = mapObj.getString("map_url");
				final String view = mapObj.getString("view_map");
				final String des = mapObj.getString("des_map");
                MapItem map = new MapItem(name, mapUrl, view, des);
                // Items are appended without clearing the list, so repeated responses accumulate.
                activity.maps.add(map);
            }

            activity.adapter = new FilterableMapAdapter(activity, activity.maps);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
