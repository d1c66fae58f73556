package app.download;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the error's toString in a short toast, after the text "Error", like MapsErrorCallback.
 */
public final class SkinsErrorListener implements Response.ErrorListener {
    private final Context context;

    public SkinsErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Error" + error, Toast.LENGTH_SHORT).show();
    }
}
