// Stand-in for the Kuaishou ad SDK's entry point (com.kwad.sdk.api.KsAdSDK): init answers success
// for an app id, and the load manager exists only after it.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdViews;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static synchronized boolean init(Context context, SdkConfig config) {
        if (context == null || config == null || config.appId == null || config.appId.isEmpty()) {
            return false;
        }
        if (loadManager == null) {
            loadManager = new StandInLoadManager(context.getApplicationContext());
            AdViews.trackActivities(context);
        }
        return true;
    }

    public static synchronized KsLoadManager getLoadManager() {
        return loadManager;
    }
}
