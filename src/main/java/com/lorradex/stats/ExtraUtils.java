/*
 * Copies a LinkTarget's package name, link and source into an event JSON, adding nothing for a
 * null target.
 */
package com.lorradex.stats;

import com.lorradex.model.LinkTarget;
import org.json.JSONException;
import org.json.JSONObject;

/** Adds what an ad leads to to an event. */
public final class ExtraUtils {
    public static void addTargetInfo(JSONObject json, LinkTarget target) throws JSONException {
        if (target == null) {
            return;
        }
        // putOpt skips null values, so a target without a source adds no source key.
        json.putOpt("package_name", target.getPackageName());
        json.putOpt("link", target.getLink());
        json.putOpt("source", target.getSource());
    }
}
