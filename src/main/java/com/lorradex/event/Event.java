/*
 * Anything that can render itself as a JSONObject.
 */
package com.lorradex.event;

import org.json.JSONException;
import org.json.JSONObject;

/** An event that the SDK sends. */
public interface Event {
    JSONObject toJson() throws JSONException;
}
