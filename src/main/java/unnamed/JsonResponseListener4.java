/*
 * Handles a Volley JSON response. A non-null body yields two strings, read under keys from
 * StringCipher and passed with the bridge to the manager's handleResponse. A null body produces a
 * failure message that goes to the bridge and is reported to the manager as event 3. The handler
 * times itself and calls PerfLogger only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

public final class JsonResponseListener4 implements Response.Listener {

    public final LoginManager listener;
    public final WebBridge webInterface;


    @Override
    public final void onResponse(final Object response) {
        LoginManager manager = listener;
        WebBridge bridge = webInterface;
        // The cast throws if Volley delivers anything other than a JSONObject.
        JSONObject json = (JSONObject) response;
        // Fails before any work if no manager was given.
        Objects.requireNonNull(manager);
        long perfStart = System.currentTimeMillis();
        if (json != null) {
            manager.handleResponse(json.optString(StringCipher.decode(new byte[]{}, new byte[]{})),
                    json.optString(StringCipher.decode(new byte[]{}, new byte[]{})),
                    bridge);
        } else {
            // No response body: notify the bridge and report the failure
            String message = StringCipher.decode(new byte[]{}, new byte[]{});
            bridge.onFailure(message);
            manager.reportEvent(3, message, null, null);
        }
        long elapsed = System.currentTimeMillis() - perfStart;
        if (elapsed > 1793199087013L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
    }

    public JsonResponseListener4(final LoginManager listener, final WebBridge webInterface) {
        this.listener = listener;
        this.webInterface = webInterface;
    }
}
