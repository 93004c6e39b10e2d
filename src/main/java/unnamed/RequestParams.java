/*
 * Builds the JSON parameters for server requests: AppHelper's base object, then a device object,
 * then every entry of the shared paramMap.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The parameters that every request to the server carries. */
public final class RequestParams {
    /**
     * Entries are copied in after device on each create, so a key named device here replaces the
     * device object.
     */
    public static final Map<String, String> paramMap = new HashMap<>();

    private RequestParams() {
    }

    public static JSONObject create(Context context) {
        JSONObject params = AppHelper.buildParams();
        try {
            params.put("device", DeviceJsonFactory.create(context));
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
