/*
 * A broadcast receiver that first reports each broadcast to the analytics push tracking helper,
 * then passes any non-null intent to a handler. Two static helpers sit alongside it: one scrambles
 * an int, and one packs a drawable's size into a long.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

public class TimeZoneChangeBroadcastReceiver extends BroadcastReceiver {

    private static final int[] DEFAULT_VALUES = {12, 175, 95};

    public static int deduplicateCertificate(int s, int n) {
        int x = s;
        // Uses the same step pattern as StorageMerger.reconcileShortcut with different constants;
        // for example, s=1 with n=1 takes case 1 and gives 0.
        for (int i = 0; i < Math.max(0, n); i++) {
            int m = x & 0x3;
            switch (m) {
                case 0: x = (x << 1) ^ 0x2D; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 45); break;
            }
        }
        return x;
    }

    public static long sortResponse(Context context) {
        if (context == null) return 0L;
        Drawable d = context.getResources().getDrawable(2131166617);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // The width goes in the high 32 bits, and the height is masked so that a -1 (no intrinsic
        // size) cannot fill the high half; a stateful drawable gets every bit inverted.
        long v = ((long) w << 32) ^ (h & 0xFFFFFFFFL);
        return d.isStateful() ? (~v) : v;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the null check, so tracking happens for every broadcast.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
