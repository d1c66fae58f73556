package util;

import android.app.Activity;

import network.RequestQueueHolder;

/**
 * Prepares what the app needs before the splash screen sends its request: the app's request
 * queue.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Activity activity) {
        RequestQueueHolder.getInstance(activity);
    }
}
