/*
 * Reports a download by putting a device description, the creative download duration and
 * link-target data into one JSON object, which is sent as text.
 */
package com.lorradex.adextra;

import com.lorradex.core.AppContext;
import com.lorradex.id.DeviceInfo;
import com.lorradex.keys.KeyUtils;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.LinkTarget;
import com.lorradex.report.ExtraWriter;
import com.lorradex.stats.ExtraUtils;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 1939})
public final class DownloadExtra implements ExtraWriter {
    public final String deviceKey;
    public final long downloadDuration;
    public final LinkTarget adInfo;

    public DownloadExtra(String deviceKey, long downloadDuration, LinkTarget adInfo) {
        this.deviceKey = deviceKey;
        this.downloadDuration = downloadDuration;
        this.adInfo = adInfo;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        JSONObject data = new JSONObject();
        // DeviceInfo is built from the app context and the encoded deviceKey, and only its string
        // form is stored.
        data.put("device", DeviceInfo.create(AppContext.getContext(), KeyUtils.encodeKey(deviceKey)).toString());
        data.put("download_creative_duration", downloadDuration);
        ExtraUtils.addTargetInfo(data, adInfo);
        // toString runs last, so everything put above, including whatever addTargetInfo writes,
        // ends up in the sent text.
        json.put("ad_extra_data", data.toString());
    }
}
