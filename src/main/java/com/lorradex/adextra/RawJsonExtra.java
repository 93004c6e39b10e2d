/*
 * Nests a caller-supplied JSON object under ad_extra_data with no null check.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.report.ExtraWriter;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 1900})
public final class RawJsonExtra implements ExtraWriter {
    public final JSONObject extraJson;

    public RawJsonExtra(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        // In org.json, putting a null value removes any existing ad_extra_data from json instead
        // of adding the key.
        json.put("ad_extra_data", extraJson);
    }
}
