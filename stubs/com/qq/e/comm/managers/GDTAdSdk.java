// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.GDTAdSdk: init and start: start answers success once an app id was set.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;
import java.util.Map;
import standin.AdViews;

public final class GDTAdSdk {
    private static Context context;
    private static String appId;
    private static final GDTAdManger MANAGER = new GDTAdManger();

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.context = context == null ? null : context.getApplicationContext();
        GDTAdSdk.appId = appId;
        if (context != null) {
            AdViews.trackActivities(context);
        }
    }

    public static void start(OnStartListener listener) {
        boolean ok = context != null && !TextUtils.isEmpty(appId);
        MANAGER.started = ok;
        AdViews.post(() -> {
            if (ok) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(new IllegalStateException("no app id"));
            }
        });
    }

    public static GDTAdManger getGDTAdManger() {
        return MANAGER;
    }

    public static boolean isStarted() {
        return MANAGER.started;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static final class GDTAdManger {
        boolean started;

        /**
         * This stub builds the buyer id from the app id instead of using an id issued by the SDK.
         */
        public String getBuyerId(Map<String, Object> params) {
            return started ? "gdt-buyer-" + appId : null;
        }

        public String getSDKInfo(String posId) {
            return started && !TextUtils.isEmpty(posId) ? "gdt-sdk-" + posId : null;
        }
    }
}
