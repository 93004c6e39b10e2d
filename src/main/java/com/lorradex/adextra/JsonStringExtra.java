/*
 * Sends a caller-supplied JSON object as serialized text under ad_extra_data.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.report.ExtraWriter;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 1915})
public final class JsonStringExtra implements ExtraWriter {
    public final JSONObject extraJson;

    public JsonStringExtra(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        // extraJson must be non-null, since toString is called on it without a check.
        json.put("ad_extra_data", extraJson.toString());
    }
}
