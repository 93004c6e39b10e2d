/*
 * Serves only as a holder for JsonCallback, which gets either the fetched settings JSON or a
 * failure with no detail.
 */
package com.lorradex.speed;

import org.json.JSONObject;

/** A request for the SDK settings. */
public class ConfigRequest {
    public interface JsonCallback {
        void onSuccess(JSONObject json);

        void onFailure();
    }
}
