/*
 * Wraps a JsonEvent lambda in an empty anonymous subclass of TrackedEvent, then checks the JSON
 * text that event produces and its flag byte.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * TrackedEvent's JSON text, its failure case and its flags.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackedEventTest {
    private static TrackedEvent event(JsonEvent payload) {
        return new TrackedEvent(payload) {
        };
    }

    @Test
    public void jsonComesFromThePayload() throws Exception {
        TrackedEvent event = event(() -> new JSONObject().put("name", "open").put("count", 2));
        JSONObject json = new JSONObject(event.toJsonString());
        assertEquals("open", json.getString("name"));
        assertEquals(2, json.getInt("count"));
        // The flags read 0x80 while the event is active and 0x81 once active is false, so here
        // only the low bit follows that field.
        assertEquals((byte) 0x80, event.getFlags());
        event.active = false;
        assertEquals((byte) 0x81, event.getFlags());
    }

    @Test
    public void failingPayloadGivesEmptyText() {
        // When the payload throws JSONException, toJsonString returns an empty string instead of
        // passing the exception on.
        assertEquals("", event(() -> {
            throw new JSONException("bad");
        }).toJsonString());
    }
}
