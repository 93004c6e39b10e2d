/*
 * Holds the blacklist key, a shared map that any thread can use, and two null-tolerant string
 * readers, one for org.json objects and one for fastjson objects.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The blacklist flag that the server's answer sets, and the ads handed to the ad screens by the hash of their data.
 */
public final class BlacklistKeys {

    public static final String KEY = "black_list";

    /** The ad behind each ad screen that is open, by the hash of the screen's data. */
    public static final Map<Integer, Object> entries = new ConcurrentHashMap<>();

    private BlacklistKeys() {
    }

    public static String readString(JSONObject data, String name) {
        // A missing field, a JSON null, a null object or an empty name all give null.
        if (data == null || TextUtils.isEmpty(name) || data.isNull(name)) {
            return null;
        }
        return data.optString(name, null);
    }

    public static String readString(com.alibaba.fastjson.JSONObject data, String name) {
        // fastjson's getString gives null for an absent field.
        return data == null || TextUtils.isEmpty(name) ? null : data.getString(name);
    }
}
