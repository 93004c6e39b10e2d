/*
 * Sends an error code and an error message as a JSON string under ad_extra_data.
 */
package com.lorradex.adextra;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.report.ExtraWriter;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta(values = {0, 1, 382, 1928})
public final class ErrorExtra implements ExtraWriter {
    public final int errorCode;
    public final String errorMessage;

    public ErrorExtra(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onSend(JSONObject json) throws JSONException {
        JSONObject extraData = new JSONObject();
        extraData.putOpt("error_code", errorCode);
        // putOpt skips a null message, so that key is then absent, while error_code is always
        // written.
        extraData.putOpt("error_message", errorMessage);
        // toString never yields null here, so ad_extra_data is always set.
        json.putOpt("ad_extra_data", extraData.toString());
    }
}
