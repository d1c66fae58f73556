package com.melretix.ninjagoskinmodminecraft;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's parts for a run: the local config server (stubs/server), Picasso's content provider (which a
 * device starts from the manifest), and the main looper running while requests come back.
 */
public final class TestServer {
    private TestServer() {
    }

    public static void start() throws Exception {
        LocalServer.start(new File("stubs/server/data"), new File("target/server.jks"));
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper for about {@code millis} of both real and looper time. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
