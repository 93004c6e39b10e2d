/*
 * Volley success listener shared through one static instance; onResponse casts each response to
 * JSONObject and then runs the timing check.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ResponseHandler
implements Response.Listener {
    public static final ResponseHandler INSTANCE = new ResponseHandler();

    @Override
    public final void onResponse(Object object) {
        // The response is expected to be a JSON object.
        JSONObject json = (JSONObject) object;
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199080439L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }
}
