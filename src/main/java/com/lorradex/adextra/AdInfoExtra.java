/*
 * Nests a caller-supplied JSON object under ad_extra_data in an outgoing payload, after first
 * passing it with a link target to ExtraUtils.addTargetInfo.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.LinkTarget;
import com.lorradex.report.ExtraWriter;
import com.lorradex.stats.ExtraUtils;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 815})
public final class AdInfoExtra implements ExtraWriter {
    public final JSONObject extraJson;
    public final LinkTarget adInfo;

    public AdInfoExtra(JSONObject extraJson, LinkTarget adInfo) {
        this.extraJson = extraJson;
        this.adInfo = adInfo;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        // A null extraJson skips both steps, so json gains no ad_extra_data key.
        if (extraJson != null) {
            ExtraUtils.addTargetInfo(extraJson, adInfo);
            json.put("ad_extra_data", extraJson);
        }
    }
}
