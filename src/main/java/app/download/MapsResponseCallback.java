package app.download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListMapActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MapItem;

import app.list.FilterableMapAdapter;

/**
 * Parses the "Maps" array and shows it through a new FilterableMapAdapter built over
 * activity.maps.
 */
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
        // Closed before parsing, so it is dismissed even if the response is not valid JSON.
        progressDialog.dismiss();

        try {
            JSONObject obj = new JSONObject(responseStr);
            JSONArray skins = obj.getJSONArray("Maps");

            // Any entry missing a key throws JSONException. Earlier entries remain in
            // activity.maps and the adapter is not replaced.
            for (int i = 0; i < skins.length(); i++) {
                JSONObject skinObj = skins.getJSONObject(i);
				final int id = skinObj.getInt("id");
				final String name = skinObj.getString("name_map");
				final String imgUrl = skinObj.getString("map_url");
				final String view = skinObj.getString("view_map");
				final String Des = skinObj.getString("des_map");
                MapItem map = new MapItem(name, imgUrl, view, Des);
                // Adds to whatever activity.maps already holds.
                activity.maps.add(map);
            }

            activity.adapter = new FilterableMapAdapter(activity, activity.maps);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
