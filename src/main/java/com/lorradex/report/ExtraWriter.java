/*
 * Implementers add fields to the passed event JSON and may throw JSONException.
 */
package com.lorradex.report;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds its part to an ad event before the event is sent. */
public interface ExtraWriter {
    void onSend(JSONObject json) throws JSONException;
}
