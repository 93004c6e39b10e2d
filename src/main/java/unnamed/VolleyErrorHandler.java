/*
 * Handles Volley request errors. On any error it builds a message with StringDecoder, hands it to
 * the bridge's onFailure and then reports event 3 with that message to the LoginManager. It times
 * the work and logs it through SlowCallLogger above a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler implements Response.ErrorListener {
    public final LoginManager callback;
    public final WebBridge bridge;

    public VolleyErrorHandler(LoginManager callback, WebBridge bridge) {
        this.callback = callback;
        this.bridge = bridge;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LoginManager callback = this.callback;
        WebBridge bridge = this.bridge;
        long start = System.currentTimeMillis();
        // The message does not depend on the VolleyError that was received.
        String message = StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
        bridge.onFailure(message);
        // The bridge is told of the failure before the event is reported.
        callback.reportEvent(3, message, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199087013L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }
}
