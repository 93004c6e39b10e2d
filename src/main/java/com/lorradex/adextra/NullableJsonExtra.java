/*
 * Nests a caller-supplied JSON object under ad_extra_data as an object, not as text.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.report.ExtraWriter;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 906})
public final class NullableJsonExtra implements ExtraWriter {
    public final JSONObject extraJson;

    public NullableJsonExtra(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        // A null extraJson leaves json unchanged, so no key is added.
        if (extraJson != null) {
            json.put("ad_extra_data", extraJson);
        }
    }
}
