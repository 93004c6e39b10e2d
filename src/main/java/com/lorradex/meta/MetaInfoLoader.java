/*
 * Serves only as a namespace for Callback, which receives either the loaded JSON or an error code
 * with a message.
 */
package com.lorradex.meta;

import org.json.JSONObject;

/** Told the ad's meta info that was loaded. */
public final class MetaInfoLoader {
    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int error, String message);
    }
}
