// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.service.ServiceProvider: reports an exception that the SDK caught.
package com.kwad.sdk.service;

import android.util.Log;

public final class ServiceProvider {
    public static void reportSdkCaughtException(Throwable t) {
        Log.w("KsAdSDK", "caught", t);
    }
}
