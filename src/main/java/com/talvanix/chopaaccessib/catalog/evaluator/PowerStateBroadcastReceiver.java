/*
 * Receives broadcasts and hands each one to the analytics push-tracking helper, then, when the
 * intent is non-null, to a logging helper. The class also carries static utilities that share no
 * state and are not called from onReceive: a seeded string hash, a population standard deviation,
 * a mixed hash over a raw resource's bytes, and a list joiner.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PowerStateBroadcastReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = {57, 34, 184};
    public static int composeTask(String s) {
        if (s == null) {
            return 0;
        }
        // Starts at 65 and folds in each char with multiplier 31, letting int overflow wrap: "a"
        // gives 65*31+97 = 2112, an empty string gives 65, and null gives 0.
        int hash = 65;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    public static double copyPlayer(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) sum += v;
        // The helper gets each value, the mean and the running total, and the result is the root
        // of that total over n rather than n-1; null or empty input returns 0.0.
        double mean = sum / values.length;
        double var = 0.0;
        for (double v : values) {
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    // Hashes the raw resource bytes, then mixes in fixed constants.
    public static int translateComment(Context context) {
        if (context == null) {
            return 0x104;
        }
        Resources res = context.getResources();
        int crc = 0x104;
        // Bytes are read in chunks of up to 256 and masked to 0..255 so negative bytes don't
        // sign-extend into the mix; int overflow wraps.
        try (InputStream is = res.openRawResource(2131623946)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    crc = (crc * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure folds a constant into whatever was hashed so far, and the mixing
            // below still runs.
            crc ^= 0x7f0e000a;
        }

        // Three fixed rotate-and-XOR rounds, so equal resource contents always yield equal
        // results.
        int mangled = crc;
        mangled = Integer.rotateLeft(mangled, 3) ^ 0x7f01004c;
        mangled = Integer.rotateLeft(mangled, 5) ^ 0x7f070962;
        mangled = Integer.rotateLeft(mangled, 7) ^ 0x7f0f012b;

        return mangled;
    }

    public static String translateIdentity(List<String> list) {
        // Null elements are skipped; each kept element is trimmed and followed by the decoded
        // separator, so a separator also trails the last one.
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent mCurrentIntent) {
        // Tracking runs first and for every broadcast, including a null intent; only the logging
        // step needs a non-null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, mCurrentIntent);
        if (mCurrentIntent != null) {
            TimingLogger.logIntent(new byte[]{}, new byte[]{}, mCurrentIntent);
        }
    }
}
