// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.ad.c.c.c: the load report of the ad module.
package com.kwad.components.ad.c.c;

import android.util.Log;
import com.kwad.sdk.api.KsScene;

public final class c {
    public static void a(KsScene scene, int code, String msg, long elapsed, int count) {
        Log.d("KsAdSDK", "load " + (scene == null ? 0 : scene.getPosId()) + " failed " + code + " " + msg + " in " + elapsed + " ms");
    }

    public static void d(int code, String msg) {
        Log.d("KsAdSDK", "error " + code + " " + msg);
    }
}
