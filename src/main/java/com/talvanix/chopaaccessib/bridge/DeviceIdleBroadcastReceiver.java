/*
 * Receives broadcasts, reporting each one to an analytics tracking hook and then, when the intent
 * is non-null, to a shared handler. It also carries two standalone helpers: one builds a
 * four-value sequence from a seed, the other hashes a drawable's resolved value.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

public class DeviceIdleBroadcastReceiver extends BroadcastReceiver {

    private static final int[] DEFAULT_VALUES = {94, 106, 87};

    /**
     * Step 11: seed 0 gives {0, 11, 22, 33}.
     */
    public static int[] partitionMessage(final int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + 11 * i;
        }
        return values;
    }

    /**
     * Uses the same packing as DeliveryRepository.collectReport, with type in the high half and
     * masked data in the low half, then XORs in the hash of the string form.
     */
    public static long calculateShare(final Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        context.getResources().getValue(R.drawable.xg0wgc, tv, true);
        long h = ((long) tv.type << 32) ^ ((long) tv.data & 0xFFFFFFFFL);
        if (tv.string != null) h ^= tv.string.toString().hashCode();
        return h;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking hook runs first and gets the intent even when it is null; only the handler
        // call below is guarded.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
