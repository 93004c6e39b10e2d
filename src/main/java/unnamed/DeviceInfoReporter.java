/*
 * Posts the device JSON to the signed device endpoint at most once per 24 hours, unless forced.
 * The last success time is loaded from shared preferences at construction. It is updated in memory
 * and on disk only when a response arrives, and errors go straight to the caller's error listener.
 */
package unnamed;

import android.content.Context;

import com.a1.p.base.utils.sp.SharePrefenceUtils;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends the device's description to the server, once a day unless forced; the server answers
 * with the app's config.
 */
public class DeviceInfoReporter {
    public static final String PREFS = "device_info_report";
    public static final String KEY_SAVED_TIME = "saved_time";

    public final Context context;
    public final SharePrefenceUtils prefs;
    public long savedTime;

    public DeviceInfoReporter(Context context) {
        this.context = context;
        this.prefs = new SharePrefenceUtils(context, PREFS);
        this.savedTime = prefs.getLong(KEY_SAVED_TIME);
    }

    public void reportOnce(boolean force, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long now = System.currentTimeMillis();
        // 24 hours is 86,400,000 ms, so a report saved at 1,000 and asked for again at 50,000,000
        // is skipped.
        if (!force && now - savedTime < 24L * 60 * 60 * 1000) {
            return;
        }
        JsonResponseRequest.RequestHandle builder = JsonResponseRequest.create(context);
        builder.AdRequestParams2(new RequestSigner(context).SortedSelector("device"));
        builder.WeightedLabel(DeviceJsonFactory.create(context));
        builder.KeyframeSeries(response -> {
            // The time taken before sending is what gets stored, not the time of the response, so
            // the window counts from the request.
            savedTime = now;
            prefs.putLong(KEY_SAVED_TIME, now);
            listener.onResponse(response);
        });
        builder.ResourceDescriber(errorListener);
        builder.AdLoadTask9(Request.Method.POST);
        builder.ActivityCallback2().executeAsync();
    }
}
