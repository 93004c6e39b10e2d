/*
 * Builds a JSON object describing the device from Build fields, the app package and a
 * caller-supplied key.
 */
package com.lorradex.id;

import android.content.Context;
import android.os.Build;
import org.json.JSONException;
import org.json.JSONObject;

/** The device part of an ad event. */
public final class DeviceInfo {
    public static JSONObject create(Context context, String key) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("os", "Android");
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("model", Build.MODEL);
        json.put("manufacturer", Build.MANUFACTURER);
        // org.json removes a name when it is put with null, so package_name is absent when there
        // is no context, and key is absent when it is null.
        json.put("package_name", context == null ? null : context.getPackageName());
        json.put("key", key);
        return json;
    }
}
