package fragments;

import app.telemetry.AdConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;

import app.download.SkinsErrorListener;

import com.android.volley.Response;
import network.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

/**
 * Gets the JSON document the home tabs list, as the list screens do: online from AdConfig.apiUrl
 * on the app's request queue, offline from assets/skin_craft.json.
 */
final class JsonSource {

    private JsonSource() {
    }

    /**
     * Hands the document to callback: later, when the request answers (an error shows the
     * SkinsErrorListener toast), or at once from the asset when no network is usable.
     */
    static void load(FragmentActivity activity, Response.Listener callback) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

        if (isConnected) {
            StringRequest request = new StringRequest(AdConfig.apiUrl, callback, new SkinsErrorListener(activity));
            RequestQueueHolder.getInstance(activity).add(request);
        } else {
            callback.onResponse(loadDataFromAsset(activity));
        }
    }

    /**
     * Reads the bundled skin_craft.json as UTF-8 text and returns null if it cannot be opened or
     * read.
     */
    private static String loadDataFromAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("skin_craft.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
