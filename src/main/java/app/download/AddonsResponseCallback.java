package app.download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListAddonsActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Addon;

import app.list.FilterableAddonAdapter;

/**
 * Parses the "Addons" array from the response string and shows the list through a new
 * FilterableAddonAdapter.
 */
public final class AddonsResponseCallback implements com.android.volley.Response.Listener {
	private final ListAddonsActivityNew activity;
    private final ProgressDialog progressDialog;

    public AddonsResponseCallback(ListAddonsActivityNew activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Dismissed before parsing, so the dialog closes even when the JSON is malformed.
        progressDialog.dismiss();

        try {
            JSONObject obj = new JSONObject(responseStr);
            JSONArray skins = obj.getJSONArray("Addons");

            // A missing key in any entry throws JSONException and stops the loop. Entries added
            // before it stay in activity.addons, but no adapter is set.
            for (int i = 0; i < skins.length(); i++) {
                JSONObject skinObj = skins.getJSONObject(i);
				final int id = skinObj.getInt("id");
				final String name = skinObj.getString("name_add");
				final String imgUrl = skinObj.getString("add_url");
				final String imgBUrl = skinObj.getString("addB_url");
				final String imgRUrl = skinObj.getString("addR_url");
				final String view = skinObj.getString("view_add");
				final String des = skinObj.getString("des_add");
                Addon addon = new Addon(name, imgUrl, imgBUrl, imgRUrl, view, des);
                // Appends to the existing list; earlier entries are not cleared.
                activity.addons.add(addon);
            }

            activity.adapter = new FilterableAddonAdapter(activity, activity.addons);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
