/*
 * Reports a failed Volley request from ListMoreActivity by showing a short toast, and leaves the
 * list as it was.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.ListMoreActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoreListErrorHandler implements Response.ErrorListener {

    public final ListMoreActivity activity;

    public MoreListErrorHandler(ListMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError exception) {
        // The toast text is "Error" followed directly, with no separator, by the exception's
        // toString(), which is its class name plus any message.
        Toast.makeText(activity, new StringBuilder("Error").append(exception.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
