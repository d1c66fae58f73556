/*
 * Reports a failed maps request on the old ListMapActivity with a short toast built from "Error"
 * and the Volley error's text.
 */
package listener;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListMapActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MapsErrorListener implements Response.ErrorListener {
    private final ListMapActivity activity;

    public MapsErrorListener(ListMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError exception) {
        // toString gives the error's class name plus any message, joined to "Error" with no space
        // between.
        Toast.makeText(activity, "Error" + exception.toString(), Toast.LENGTH_SHORT).show();
    }
}
