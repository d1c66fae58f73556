package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payload of an event, written as a JSON object.
 */
public interface JsonEvent {
    JSONObject toJson() throws JSONException;
}
