// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.webview.tachikoma.model.MerchantPageParams: the page that a merchant call opens.
package com.kwad.components.core.webview.tachikoma.model;

import org.json.JSONObject;

public class MerchantPageParams {
    public String url;

    public void parseJson(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
        }
    }
}
