/*
 * JS bridge handler for the openMerchantPage call: it parses the call's payload into merchant page
 * parameters and posts a task carrying them and the callback to the UI thread. The activity is
 * held through a weak reference so that the handler does not keep it alive.
 */
package com.kwad.components.core.innerEc.live.merchant;

import android.app.Activity;

import com.kwad.components.core.webview.tachikoma.model.MerchantPageParams;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.UiThreadHelper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class MerchantPageAction implements JsHandler {

    private final WeakReference<Activity> activityRef;

    public MerchantPageAction(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns the weak reference itself; its referent may be null once the activity has been
     * collected.
     */
    public static WeakReference getActivityRef(MerchantPageAction action) {
        return action.activityRef;
    }

    @Override
    public final void handleCall(String jsName, JsCallback callback) {
        try {
            MerchantPageParams info = new MerchantPageParams();
            info.parseJson(new JSONObject(jsName));
            UiThreadHelper.runOnUiThread(new MerchantPageAction$1(this, info, callback));
            return;
        } catch (Throwable ex) {
            ServiceProvider.reportSdkCaughtException(ex);
            return;
        }
    }

    @Override
    public final String getKey() {
        return "openMerchantPage";
    }

    @Override
    public final void onDestroy() {
    }
}
