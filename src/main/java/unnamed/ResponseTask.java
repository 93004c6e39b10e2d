/*
 * Meant for a worker thread. The SDK's sign-in call blocks until it finishes, and then the result
 * map, together with the manager, bridge and token, is posted to the main thread as a
 * CacheSyncTask.
 */
package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * Signs in with Alipay with the parameters that the server gave, then goes on with Alipay's answer on the main
 * thread (CacheSyncTask).
 */
public final class ResponseTask implements Runnable {
    public final LoginManager manager;
    public final Activity activity;
    public final String authInfo;
    public final WebBridge bridge;
    public final String token;

    public ResponseTask(LoginManager manager, Activity activity, String authInfo, WebBridge bridge, String token) {
        this.manager = manager;
        this.activity = activity;
        this.authInfo = authInfo;
        this.bridge = bridge;
        this.token = token;
    }

    @Override
    public void run() {
        // authV2 blocks, so run must not be called on the main thread; true asks the SDK to show
        // its loading indicator.
        Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
        ThreadUtils.runOnMainThread(new CacheSyncTask(manager, result, bridge, token));
    }
}
