/*
 * Handles a successful Volley string response for the add-on list. It first dismisses the progress
 * dialog. It then parses the body as a JSON object holding an "Addons" array and turns each entry
 * into an Addon appended to activity.addons. Finally it builds a FilterableAddonAdapter over that
 * list and sets it on the activity's recyclerView.
 */
package app.download;

import android.app.ProgressDialog;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListAddonsActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Addon;

import app.list.FilterableAddonAdapter;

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
        // The dialog is dismissed before parsing, so a malformed body still closes it.
        progressDialog.dismiss();

        try {
            JSONObject obj = new JSONObject(responseStr);
            JSONArray addons = obj.getJSONArray("Addons");

            // getJSONObject, getInt and getString throw JSONException when a key is missing or has
            // the wrong type. That exception leaves the loop. Entries added before it stay in
            // activity.addons, but no adapter is set.
            for (int i = 0; i < addons.length(); i++) {
                JSONObject addonObj = addons.getJSONObject(i);
				final int id = addonObj.getInt("id");
				final String name = addonObj.getString("name_add");
				final String zipUrl = addonObj.getString("add_url");
				final String mcpackUrl = addonObj.getString("addB_url");
				final String secondMcpackUrl = addonObj.getString("addR_url");
				final String view = addonObj.getString("view_add");
				final String des = addonObj.getString("des_add");
                Addon addon = new Addon(name, zipUrl, mcpackUrl, secondMcpackUrl, view, des);
                // The list is not cleared here, so a second response appends to what is already
                // there.
                activity.addons.add(addon);
            }

            activity.adapter = new FilterableAddonAdapter(activity, activity.addons);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
