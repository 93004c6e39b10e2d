/*
 * Result callback that ignores the result code and always passes its stored JSON and flag to
 * BaseBridge.handleJsonResult for its owner.
 */
package com.adsdk.bridge;

import com.lorradex.meta.ExtraMeta;
import com.adsdk.result.ResultCallback;

import org.json.JSONObject;

@ExtraMeta(data = {0, 1, 471, 166})
public class JsonCallback implements ResultCallback {
    public final JSONObject json;
    public final boolean enabled;
    public final BaseBridge owner;

    public JsonCallback(BaseBridge owner, JSONObject json, boolean enabled) {
        this.owner = owner;
        this.json = json;
        this.enabled = enabled;
    }

    public void onResult(int code) {
        BaseBridge.handleJsonResult(this.owner, this.json, this.enabled);
    }
}
