/*
 * Gathers unrelated static helpers of the same kinds as the navigation activity, with different
 * constants, plus a broadcast receiver entry point. onReceive first reports every broadcast to
 * PushAutoTrackHelper, then passes non-null intents to TimingLogger.handleIntent. The helpers
 * share no state and call nothing in this class, so each can be changed on its own.
 */
package com.talvanix.chopaaccessib.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NotificationDismissBroadcastReceiver extends BroadcastReceiver {

    private static final int[] WEIGHTS = new int[]{0x14, 0xBB, 0x74};

    /**
     * Stores four resource ids under decoded keys, then a value derived from the same string
     * resource, whose id is also among the four.
     */
    public static Bundle allocateMessage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgscp7);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690310);
        // Equal as an int to 0xd43811be, so a null context stores what a zero hash would produce.
        int value = -734522946;
        if (context != null) {
            String text = context.getString(2131690310);
            value = 0xd43811be ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Copies before XORing with 0x4e, so the input stays unchanged and a second call restores it;
     * null gives an empty array.
     */
    public static byte[] assembleNavigation(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x4e;
        return out;
    }

    /**
     * All work happens in the loop's update step; the map stays empty when limit is zero or
     * negative.
     */
    public static Map<String, Integer> calculateNotification(String input, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntryAndAdvance(i, 10, map,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Polynomial hash seeded with 59: "a" gives 59 * 31 + 97 = 1926, while null gives 0.
     */
    public static int collectImport(String s) {
        if (s == null) return 0;
        int hash = 59;
        for (int i = 0; i < s.length(); i++) hash = hash * 31 + s.charAt(i);
        return hash;
    }

    /**
     * Returns base, base + 9, base + 18 and base + 27.
     */
    public static int[] decryptChannel(int base) {
        int[] data = new int[4];
        for (int i = 0; i < 4; i++) data[i] = i * 9 + base;
        return data;
    }

    public static int[] mergeLink(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Sizes are clamped to 0..32; entry (i, j) is (i * 57) ^ (j + 57), so (1, 0) is 0 and (0, 0)
     * is 57.
     */
    public static int[][] prepareUser(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i * 57) ^ (j + 57);
            }
        }
        return matrix;
    }

    /**
     * Starts with the type name of the first resource id, lets the helper append names for it and
     * a drawable, then finishes with a string resource; null context gives "".
     */
    public static String rebuildClipboard(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, R.drawable.avww);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, R.string.mvqq);
    }

    /**
     * Trims each non-null entry and puts a separator after every one, the last included.
     */
    public static String replicateUser(List<String> input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : input) {
            if (s == null) continue;
            sb.append(s.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Population-style deviation: the sum is divided by the element count before the square root;
     * null or empty arrays give 0.0.
     */
    public static double convertFulfillment(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : data) mean += v;
        mean /= data.length;
        double varSum = 0.0;
        for (double v : data) varSum = TimingLogger.accumulateDeviation(v, mean, varSum);
        return Math.sqrt(varSum / data.length);
    }

    /**
     * The low two bits choose each step's mix; connectImage(4, 1) takes case 0 and gives 8 ^ 0xe5
     * = 237.
     */
    public static int connectImage(int v, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (v & 3) {
                case 0: v = (v << 1) ^ 0xe5; break;
                case 1: v = (v >>> 1) + i; break;
                case 2: v = Integer.rotateLeft(v, 3); break;
                default: v ^= i * 229;
            }
        }
        return v;
    }

    /**
     * The reverse loop and reverse() cancel out, so only the XOR with 0x10 changes characters; 'a'
     * becomes 'q'.
     */
    public static String convertAttachment(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x10));
        return sb.reverse().toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs before the null check, so even a null intent is reported.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * 0xAA90 has its low three bits clear, so the XOR leaves them unchanged and the result is true
     * exactly when v is a multiple of 8, negatives included.
     */
    public static boolean replicateActivity(long v) {
        return (v ^ 0xAA90) % 8 == 0;
    }
}
