/*
 * Volley calls onResponse on success. The response body is not read: the stored user id and the
 * bridge go to LoginManager.handleResponse, with null as the middle argument.
 */
package unnamed;

import com.android.volley.Response;

/**
 * The server took a web sign-in: the user is signed in under the id that was sent.
 */
public final class SubmitCallback implements Response.Listener {
    public final LoginManager manager;
    public final WebBridge bridge;
    public final String userId;

    public SubmitCallback(LoginManager manager, String extra, WebBridge bridge, String userId) {
        this.manager = manager;
        this.bridge = bridge;
        this.userId = userId;
    }

    @Override
    public void onResponse(Object response) {
        manager.handleResponse(userId, null, bridge);
    }
}
