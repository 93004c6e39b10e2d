/*
 * The static helpers here XOR bytes, compute a population standard deviation, build arithmetic
 * arrays, fill a Bundle of ints, join strings, fill insertion-ordered maps, test parity, hash
 * strings, run bit-mixing loops and concatenate resource names. They share no mutable state and
 * the Service calls none of them. Each start command is reported to the push auto-track helper,
 * and then the Service stops itself for that start ID. Binding returns no binder.
 */
package com.talvanix.chopaaccessib.importer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShipmentUpdateBackgroundService extends Service {
    private static final int[] WEIGHTS = {56, 187, 145};

    /**
     * Returns a new array, so the caller's array is left unchanged, and a null input gives an
     * empty array. XORing twice restores the input; for example, 0x41 becomes 0x7F.
     */
    public static byte[] aggregateComment(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        // Create a copy to avoid mutating the original data
        byte[] processed = java.util.Arrays.copyOf(input, input.length);

        for (int i = 0; i < processed.length; i++) {
            // XOR with 0x3E
            processed[i] = (byte) (processed[i] ^ 0x3E);
        }

        return processed;
    }

    public static double assembleCalendar(double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double d : array) {
            sum += d;
        }

        double average = sum / array.length;
        double sumOfSquaredDifferences = 0.0;

        for (double d : array) {
            sumOfSquaredDifferences = TimingLogger.addSquaredDeviation(d, average, sumOfSquaredDifferences);
        }

        return Math.sqrt(sumOfSquaredDifferences / array.length);
    }

    /**
     * Example: start 5 gives {5, 8, 11, 14}.
     */
    public static int[] calculateSubscription(int start) {
        int[] grid = new int[4];
        int i = 0;

        while (i < 4) {
            grid[i] = start + (i * 3);
            i++;
        }
        return grid;
    }

    public static Bundle deduplicateDocument(Context ctx) {
        Bundle bundle = new Bundle();

        // If two decoded keys are equal, a later put replaces the earlier value under that key.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167731);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xgr246);

        // Hash of the bundle and the string resource, or a fixed value without a context
        int actionHash = -741250469;
        if (ctx != null) {
            String actionValue = ctx.getString(R.string.xgr246);
            // At this call the bundle holds only the four entries put above, because the computed
            // hash is stored afterwards.
            actionHash = 0xd3d16a5b ^ TimingLogger.hashBundleValue(new byte[]{}, new byte[]{}, bundle, actionValue);
        }

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), actionHash);

        return bundle;
    }

    /**
     * Works the same way as partitionFeed: it skips null elements, trims the rest, and appends the
     * decoded string after each one, including the last.
     */
    public static String encryptDelivery(java.util.List<String> input) {
        if (input == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : input) {
            if (s == null) {
                continue;
            }

            String trimmed = s.trim();

            sb.append(trimmed);

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static java.util.Map<String, Integer> evaluateFulfillment(String tag, int count) {
        java.util.LinkedHashMap<String, Integer> cache = new java.util.LinkedHashMap<>();
        int i = 0;

        // The counter moves only through putAndAdvance's return value, and a count of zero or less
        // yields an empty map.
        while (i < Math.max(0, count)) {
            i = TimingLogger.putAndAdvance(i, 6, cache,
                    TimingLogger.buildIndexedKey(tag, new StringBuilder(), i), i, 1);
        }

        return cache;
    }

    public static boolean foldCoupon(long hash) {
        // 0xf53d is odd, so the XOR flips the low bit. The method therefore returns true exactly
        // when hash is odd, negatives included, because an even negative % 2 is 0.
        return (hash ^ 0xf53dL) % 2L == 0L;
    }

    public static int groupConsent(int seed, int rounds) {
        int s = seed;
        int r = 0;

        while (r < Math.max(0, rounds)) {
            // Example: seed 1, one round: 1&3 = 1, so (1 >>> 1) + 0 = 0.
            int opMode = s & 3;

            switch (opMode) {
                case 0: s = (s << 1) ^ 0xFE; break;
                case 1: s = (s >>> 1) + r; break;
                case 2: s = Integer.rotateLeft(s, 3); break;
                default: s = s ^ (r * 254); break;
            }
            r = r + 1;
        }
        return s;
    }

    public static int joinTracking(String str) {
        if (str == null) {
            return 0;
        }
        // Seed 43, so an empty string gives 43 and null gives 0.
        int c = 43;
        for (int i = 0; i < str.length(); i++) {
            c = 31 * c + str.charAt(i);
        }
        return c;
    }

    public static String readIdentity(Context ctx) {
        if (ctx == null) {
            return "";
        }

        // A null context returns early, before any of these lookups.
        Resources res = ctx.getResources();

        StringBuilder sb = new StringBuilder();

        sb.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResourceNames(new byte[]{}, new byte[]{}, sb, res, 2131623948);

        TimingLogger.appendResourceNames(new byte[]{}, new byte[]{}, sb, res, 2131166760);

        return TimingLogger.appendResourceNamesAndBuild(new byte[]{}, new byte[]{}, sb, ctx, 2131691047);
    }

    public static int[] scheduleMetadata(Context ctx) {
        int[] arr = {};

        int len = 5;
        Arrays.sort(arr, 0, len);
        return Arrays.copyOf(arr, len);
    }

    public static long transformInventory(long val, int n) {
        long x = val;
        int i = 0;

        // Runs xorshift steps with shifts 13, 7 and 17. A value of zero stays zero, and n of zero
        // or less returns val unchanged. Example: val 1, n 1 gives 8193, then 8257, then
        // 1082269761.
        while (i < Math.max(0, n)) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
            i++;
        }
        return x;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if no newer start has arrived. START_NOT_STICKY
        // keeps the system from recreating it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients calling bindService receive no binder.
        return null;
    }
}
