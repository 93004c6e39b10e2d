/*
 * Starts an Alipay sign-in when run. It posts the app name to the given url and hands the response
 * to an AuthCallback built from the auth params and a new AuthTask for the activity.
 */
package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;

/**
 * An Alipay sign-in for a page: asks the server at the given address for the sign-in's parameters for this app,
 * then signs in with Alipay (AuthCallback) and hands the outcome to the AuthParams.
 */
public final class WebAuthRunnable implements Runnable {
    public final LoginManager manager;
    public final Activity activity;
    public final String url;
    public final AuthParams authParams;
    public final String appName;

    public WebAuthRunnable(LoginManager manager, Activity activity, String url, AuthParams authParams, String appName) {
        this.manager = manager;
        this.activity = activity;
        this.url = url;
        this.authParams = authParams;
        this.appName = appName;
    }

    @Override
    public void run() {
        // A fresh AuthTask is made on every run, bound to the activity held here.
        HttpHelper.post(url)
                .addParam("appName", appName)
                .execute(new AuthCallback(authParams, new AuthTask(activity)));
    }
}
