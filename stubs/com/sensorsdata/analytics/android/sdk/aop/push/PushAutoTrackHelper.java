// Stand-in for the Sensors Data analytics SDK's push auto-track hooks (not served):
// the calls that the app's components make; it records nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }
}
