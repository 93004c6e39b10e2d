// Stand-in for the Baidu Mobads SDK's init (com.baidu.mobads.sdk.api.BDAdConfig): init with an
// app id starts the SDK; ads load only after it.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdViews;

public class BDAdConfig {
    private static volatile boolean started;
    private final Context context;
    private final String appsid;

    BDAdConfig(Context context, String appsid) {
        this.context = context;
        this.appsid = appsid;
    }

    static boolean isStarted() {
        return started;
    }

    public void init() {
        if (context != null && AdViews.hasId(appsid)) {
            started = true;
            AdViews.trackActivities(context);
        }
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appsid);
        }
    }
}
