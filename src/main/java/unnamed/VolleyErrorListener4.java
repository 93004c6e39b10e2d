/*
 * Turns a Volley request error into a failed login. It builds a message from the error text,
 * reports it to the web bridge, and then reports it to the login manager together with the stored
 * tag and URL.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener4 implements Response.ErrorListener {
    public final LoginManager callback;
    public final WebBridge bridge;
    public final String tag;
    public final String url;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LoginManager loginManager = this.callback;
        WebBridge webLoginBridge = this.bridge;
        String tag = this.tag;
        String url = this.url;
        long startTime = System.currentTimeMillis();
        // The message is a decoded prefix followed by the error's toString, so the bridge and the
        // login manager receive the same text.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
        webLoginBridge.onFailure(message);
        // Runs after the bridge has been notified. The false marks the attempt as failed, and tag
        // and url identify which request it was.
        loginManager.reportLoginResult(false, message, tag, url);
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time of the two reports is logged only when it exceeds this threshold.
        if (duration > 1793199087013L) {
            TimingLogger.logTiming(duration, "", System.out);
        }
    }

    public VolleyErrorListener4(LoginManager loginManager, WebBridge webLoginBridge, String tag, String url) {
        this.callback = loginManager;
        this.bridge = webLoginBridge;
        this.tag = tag;
        this.url = url;
    }
}
