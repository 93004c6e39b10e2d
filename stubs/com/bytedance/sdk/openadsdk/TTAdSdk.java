// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk: the entry point: init answers success for an app id; the manager loads only after it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import com.lorradex.core.AppContext;
import standin.AdViews;

public final class TTAdSdk {
    private static final StandInAdManager MANAGER = new StandInAdManager();

    public static void init(Context context, TTAdConfig config, Callback callback) {
        if (context == null || config == null || TextUtils.isEmpty(config.getAppId())) {
            AdViews.post(() -> callback.fail(4000, "no app id"));
            return;
        }
        MANAGER.init(context.getApplicationContext(), config);
        AppContext.setContext(context);
        AdViews.trackActivities(context);
        AdViews.post(callback::success);
    }

    public static boolean isInitSuccess() {
        return MANAGER.context != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
