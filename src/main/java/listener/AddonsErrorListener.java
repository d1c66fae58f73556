/*
 * Volley error callback for the add-ons list request. The toast text is "Error" joined directly to
 * the error's toString, with no separator; the activity serves only as the toast's context.
 */
package listener;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.old.ListAddonsActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the error's toString in a short toast, after the text "Error".
 */
public final class AddonsErrorListener implements Response.ErrorListener {
    private final ListAddonsActivity activity;

    public AddonsErrorListener(ListAddonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError exception) {
        Toast.makeText(activity, "Error" + exception.toString(), Toast.LENGTH_SHORT).show();
    }
}
