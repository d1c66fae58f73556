/*
 * Base for recorded events: the constructor stamps both wall-clock and elapsed-since-boot times at
 * creation, stores the JsonEvent payload and marks the event active. JSON output comes from that
 * payload, and the flags byte is derived from isActive.
 */
package app.telemetry;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class TrackedEvent implements EventData {
    public long timestampMillis;
    public long elapsedRealtime;
    public JsonEvent payload;
    public boolean active;

    public TrackedEvent(JsonEvent payload) {
        this.timestampMillis = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        this.payload = payload;
        this.active = true;
    }

    @Override
    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final String toJsonString() {
        String result;
        try {
            // A JSONException is printed and swallowed, so callers get an empty string rather than
            // an error; a null payload still throws.
            result = this.payload.toJson().toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            result = "";
        }

        return result;
    }

    @Override
    public final JsonEvent getPayload() {
        return this.payload;
    }

    /**
     * An active event gives 0x80, which as a byte is -128; an inactive one gives 0x81, or -127.
     */
    @Override
    public final byte getFlags() {
        // high bit always set, low bit marks an inactive event
        return (byte) ((this.isActive() ? 0 : 1) | 0x80);
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }
}
