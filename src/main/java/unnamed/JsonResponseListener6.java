/*
 * Handles a Volley JSON response by pulling an encoded string out of the reply, decoding it,
 * adding a suffix when a marker is absent, and scheduling a ResponseTask with the manager,
 * activity and bridge on the shared executor. A missing field or a JSON error instead reports
 * failure to the manager with the same bridge.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseListener6 implements Response.Listener {
    public final LoginManager callback;

    /**
     * Chooses which of two suffixes is appended when the decoded text lacks the marker.
     */
    public final boolean appendSuffix;

    public final Activity activity;

    public final WebBridge payload;

    @Override
    public final void onResponse(Object response) {
        LoginManager manager = callback;
        boolean appendSuffix = this.appendSuffix;

        Activity activity = this.activity;

        WebBridge payload = this.payload;

        // A response that is not a JSONObject throws ClassCastException here; a null one reaches
        // the failure branch below.
        JSONObject jsonResponse = (JSONObject) response;
        // Fails fast with NullPointerException when no manager was supplied, before any parsing.
        Objects.requireNonNull(manager);
        long start = System.currentTimeMillis();
        try {
            if (jsonResponse != null && jsonResponse.has(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}))) {
                String encodedUrl = jsonResponse.getString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
                String res = AdLoadHelper.decodeBase64Text(encodedUrl);
                String markSuffix;
                // If the decoded text already contains the marker it is used unchanged, so the
                // suffix is never added twice.
                if (!res.contains(StringDecoder.ResourceDescriber(new byte[]{-54, -27, 87, 67, 96, -22, 17, -7, -20, 100, -36, -63, 16, -128, 64, 40}, new byte[]{}))) {
                    if (appendSuffix) {
                        markSuffix = res + StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    } else {
                        markSuffix = res + StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
                    }
                } else {
                    markSuffix = res;
                }

                // optString yields an empty string rather than throwing when this field is absent.
                String responseBody = jsonResponse.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
                long actionStart = System.currentTimeMillis();
                TaskExecutor2.executeShared(new ResponseTask(manager, activity, markSuffix, payload, responseBody));
                long taskElapsed = System.currentTimeMillis() - actionStart;
                if (taskElapsed > 1793199087013L) {
                    System.out.println(taskElapsed + "");
                }
            } else {
                manager.notifyFailure(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), payload);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed field is reported to the manager like a missing one.
            manager.notifyFailure(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), payload);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087013L) {
            TimingLogger.logEvent(elapsed, "", System.out);
        }
    }

    public JsonResponseListener6(LoginManager loginManager, boolean appendSuffix, Activity activity, WebBridge webBridge) {
        callback = loginManager;
        this.appendSuffix = appendSuffix;
        this.activity = activity;
        payload = webBridge;
    }
}
