/*
 * A fluent builder for an event that serializes to JSON. type is always written, as 0 if it was
 * never set, and putOpt leaves out ad_id and extra while they are null.
 */
package com.lorradex.event;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad event: its type, ad and extra data. */
public class AdEvent implements Event {
    private int type;
    private String adId;
    private String extra;

    public static AdEvent create() {
        return new AdEvent();
    }

    public AdEvent setType(int type) {
        this.type = type;
        return this;
    }

    public AdEvent setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).putOpt("ad_id", adId).putOpt("extra", extra);
    }
}
