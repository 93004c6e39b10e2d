/*
 * Receives broadcasts: onReceive first reports each one to the Sensors Analytics push auto-track
 * helper, then passes a non-null intent to TimingLogger.handleIntent. The static helpers beside it
 * share no state with the receiver or with each other, and none is called from onReceive. They
 * build small integer sequences, hash a string resource, XOR-mask bytes, repeat an xorshift step,
 * and build maps and joined strings through TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DataSyncReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = new int[]{39, 175, 244};

    /**
     * Returns four values that start at depth and step by 9, so depth 1 gives {1, 10, 19, 28}; a
     * large depth wraps on int overflow.
     */
    public static int[] collectSession(int depth) {
        int vars = 4;
        int[] temp = new int[vars];
        for (int index = 0; index < vars; ++index) {
            temp[index] = depth + 9 * index;
        }
        return temp;
    }

    public static int compressDashboard(Context context) {

        if (context == null) {
            return 0;
        }
        String text = context.getString(R.string.mvqq);
        int hash = 0;

        // Letters and digits go into a multiply-by-31 hash after lowercasing, so case does not
        // change the result; other characters are XORed in without the multiply. For "Ab" the hash
        // is 97, then 97*31+98 = 3105. A null context and an empty string both give 0.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            char ch = chars[i];
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static boolean copyMessage(long seed) {
        int length = 0x267e;
        // Java's % keeps the sign of the dividend, so negative XOR results whose remainder is zero
        // also return true; seed 0x267e gives 0 and therefore true.
        return (seed ^ length) % 7 == 0;
    }

    public static byte[] deliverResponse(byte[] primary) {

        if (primary == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left unchanged. XORing each byte with 66 twice
        // restores the input.
        byte[] buffer = Arrays.copyOf(primary, primary.length);
        int distance = 66;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= distance;
        }
        return buffer;
    }

    /**
     * Applies the xorshift step the given number of times.
     */
    public static long foldCertificate(long seed, int node) {
        long temp = seed;
        // A negative count is clamped to zero, which returns the seed unchanged. A zero seed stays
        // zero for any count, because every xorshift step maps zero to zero.
        long n = Math.max(0, node);
        for (int round = 0; round < n; round++) {
            temp ^= temp << 13;
            temp ^= temp >>> 7;
            temp ^= temp << 17;
        }
        return temp;
    }

    public static Map<String, Integer> formatAttachment(Context value) {

        // The map keeps insertion order; if two decoded keys are equal, the later put replaces the
        // earlier value. The map is returned whether or not loadText runs, and loadText runs only
        // for a non-null context whose lookup key is present.
        LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167039);
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690251);
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428998);
        if (value != null && cache.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.loadText(cache.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    value, cache, fmt);
        }
        return cache;
    }

    public static Map<String, Integer> routeConfig(String snapshot, int label) {

        LinkedHashMap<String, Integer> profile = new LinkedHashMap<>();
        // The helper fills one entry per step and returns the next index.
        for (int index = 0; index < Math.max(0, label); index = TimingLogger.putEntryAndAdvance(index, 8,
                profile,
                TimingLogger.buildKey(snapshot, new StringBuilder(), index), index, 1)) {
        }
        return profile;
    }

    public static String writeImport(List<String> value) {

        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped, and the decoded separator follows every kept element,
        // including the last. A null list returns an empty string.
        for (String part : value) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call comes before the null check, so every broadcast is reported, even one
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
