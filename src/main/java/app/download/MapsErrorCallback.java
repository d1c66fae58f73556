/*
 * Volley error listener for the map list. It shows a short toast made of "Error" joined directly
 * to the error's toString. Nothing else in the activity changes.
 */
package app.download;

import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListMapActivityNew;

public final class MapsErrorCallback implements com.android.volley.Response.ErrorListener {
    private final ListMapActivityNew activity;

    public MapsErrorCallback(ListMapActivityNew activity) {
		this.activity = activity;
	}

	@Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
		Toast.makeText(activity,
					new StringBuilder("Error").append(error.toString())
							.toString(), Toast.LENGTH_SHORT).show();

    }

}
