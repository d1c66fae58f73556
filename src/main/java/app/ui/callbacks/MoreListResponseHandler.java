/*
 * Turns a Volley string response into MoreItem rows for ListMoreActivity. It closes the loading
 * dialog, then reads each entry of the "More" array into the activity's moreItems list. Last, it
 * builds a new MoreAdapter over that list and attaches it to mList.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;

import app.adapter.MoreAdapter;

import com.melretix.ninjagoskinmodminecraft.ui.ListMoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MoreItem;

import com.android.volley.Response;

public final class MoreListResponseHandler implements Response.Listener {

    public final ListMoreActivity activity;
    public final ProgressDialog dialog;

    public MoreListResponseHandler(ListMoreActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        // The dialog is dismissed before parsing, so it closes even when the JSON is malformed.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray jsonArray = jsonObject.getJSONArray("More");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject typesObject = jsonArray.getJSONObject(i);
                MoreItem moreItem = new MoreItem(
                        typesObject.getInt("id"),
                        typesObject.getString("title"),
                        typesObject.getString("image"),
                        typesObject.getString("link")
                );
                // Items are appended, not replaced, so a second response adds its entries after
                // those of the first.
                activity.moreItems.add(moreItem);
            }
            activity.morekategoriAdapter = new MoreAdapter(activity, activity.moreItems);
            activity.mList.setAdapter(activity.morekategoriAdapter);
        } catch (JSONException e) {
            // A failure midway keeps the items already added to moreItems, but no new adapter is
            // set.
            e.printStackTrace();
        }
    }
}
