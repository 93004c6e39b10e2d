/*
 * Receives broadcasts: each is reported to the push tracking helper, then a non-null intent goes
 * to TimingLogger.handleIntent. Alongside the receiver sit static helpers for a divisibility test,
 * a byte XOR mask, and a resource bundle carrying a check code.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ShareActionBroadcastReceiver extends BroadcastReceiver {
    private static final int[] SEED_VALUES = new int[]{23, 12, 231};

    /**
     * Sample 68415 gives 0 and so true. A negative remainder is never 0, so it gives false.
     */
    public static boolean estimateIdentity(long sample) {
        return ((sample ^ 68415) % 10) == 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs before the null check, so it is called for every broadcast.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * Masks a copy with 4 and leaves the input untouched. Null gives an empty array.
     */
    public static byte[] compareWorkspace(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 4);
        }
        return out;
    }

    /**
     * The check code is hashed last, over the filled bundle and the string of the id stored
     * fourth. A null context stores -741407357 unchanged.
     */
    public static Bundle archiveFeed(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.dj30);
        int code = -741407357;
        if (context != null) {
            code = TimingLogger.bundleHash(new byte[]{}, new byte[]{}, bundle, context.getString(R.string.dj30)) ^ -741407357;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }
}
