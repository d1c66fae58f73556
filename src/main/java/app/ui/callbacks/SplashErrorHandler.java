/*
 * Handles a failed config request on the splash screen. Navigation starts first, so the app moves
 * on with whatever AdConfig already holds. A short toast then shows "Error" joined directly to the
 * exception text.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashErrorHandler implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError exception) {
        activity.startDelayedNavigation();
        Toast.makeText(activity, new StringBuilder("Error").append(exception.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
