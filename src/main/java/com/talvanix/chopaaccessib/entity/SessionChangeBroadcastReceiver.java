/*
 * A broadcast receiver that passes every delivery to an analytics hook and hands non-null intents
 * to TimingLogger, together with a set of independent static helpers. The helpers cover byte-array
 * and string XOR transforms, integer and long mixing loops, hash values taken from resource names,
 * strings and raw resource bytes, string splitting and joining, and a population standard
 * deviation. They share no state and need no call order. Several of them return an empty or fixed
 * value on null input or a null context instead of throwing.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SessionChangeBroadcastReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = {36, 172, 166};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs before the null check, so it sees every delivery, including one
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * Puts four resource ids under decoded keys and then a fifth int: a constant XORed with
     * TimingLogger's result. With a null context the fifth value is the bare constant.
     */
    public static Bundle copyVoucher(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691498);
        int value = 0xd4421a41;
        if (context != null) {
            String title = context.getString(2131691498);
            // The bundle already holds the four resource entries when it is passed here, and the
            // fifth key is added only afterwards.
            value ^= TimingLogger.resolveVoucherCode(new byte[]{}, new byte[]{}, bundle, title);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    public static String createCertificate(Context context) {
        if (context == null) {
            return new StringBuilder().toString();
        }
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(res.getResourceTypeName(2131623946));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131623946);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, R.drawable.xg6u30);
        return TimingLogger.describeResource(new byte[]{}, new byte[]{}, builder, context, 2131690679);
    }

    /**
     * Returns a new array with each byte XORed with 10, leaving the input untouched. Applying it
     * twice restores the original, for example 0x41 becomes 0x4B and back again.
     */
    public static byte[] deliverFilter(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 10;
        return out;
    }

    /**
     * XOR first, then a divisibility test. For example, value 0x15dc2 gives v = 0, which returns
     * true. A negative v gives a negative or zero remainder, and the zero test still holds.
     */
    public static boolean deliverRequest(long value) {
        long v = value ^ 0x15dc2L;
        return (v % 10L) == 0L;
    }

    /**
     * The first block replaces acc entirely, so the starting constant survives only when context
     * is null. In that case the result is just that constant rotated left by 3.
     */
    public static int groupImage(Context context) {
        int acc = -508221043;
        if (context != null) {
            String s = context.getString(2131691472);
            acc = s.hashCode() ^ (s.length() + 1425016851);
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166502);
            // Rotating before the XOR makes the entry-name length land on bits the string hash has
            // already spread out.
            acc = Integer.rotateLeft(acc, 5) ^ entry.length();
        }
        acc = Integer.rotateLeft(acc, 3);
        return acc;
    }

    /**
     * Each non-null part is trimmed and followed by the decoded separator, so the result ends with
     * a separator whenever any part is kept. A null list gives an empty string.
     */
    public static String archiveLink(List<String> parts) {
        if (parts == null) return new StringBuilder().toString();
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null) continue;
            sb.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * The loop reads backwards and the final reverse restores the order, so the net effect is a
     * per-character XOR with 0x11. For example, 'a' (0x61) becomes 'p' (0x70), and applying it
     * twice gives the input back.
     */
    public static String convertAsset(String input) {
        if (input == null) return new StringBuilder().toString();
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = (char) (input.charAt(i) ^ 0x11);
            out.append(c);
        }
        return out.reverse().toString();
    }

    public static Set<String> mergeDashboard(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        // String.split treats the separator as a regular expression. Empty pieces are dropped, and
        // the set keeps each lowercase value once, in first-seen order.
        for (String p : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static Map<String, Integer> measureCertificate(String input, int mod) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // A zero or negative mod gives an empty map without calling either helper.
        int len = Math.max(0, mod);
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < len; ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            i = TimingLogger.putAndAdvance(i, 4, counts, key, i, 1);
        }
        return counts;
    }

    /**
     * Three xorshift steps per round. A seed of 0 stays 0, and zero or negative rounds return the
     * seed unchanged.
     */
    public static long parseTracking(long seed, int rounds) {
        long v = seed;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * Divides by the count rather than count minus one, so this is the population deviation. A
     * null or empty array returns 0.
     */
    public static double reconcileEditor(double[] vals) {
        if (vals == null || vals.length == 0) return 0;
        double s = 0;
        for (double v : vals) s += v;
        double mean = s / vals.length;
        double ss = 0;
        for (double v : vals) ss = TimingLogger.accumulateSquaredDiff(v, mean, ss);
        return Math.sqrt(ss / vals.length);
    }

    /**
     * The low two bits of acc choose each step. For example, seed 4 with one loop gives 4 & 3 = 0,
     * then (4 << 1) ^ 0x93 = 0x9B = 155.
     */
    public static int reconcileFulfillment(int seed, int loops) {
        int acc = seed;
        int n = Math.max(0, loops);
        for (int i = 0; i < n; i++) {
            switch (acc & 0x3) {
                case 0: acc = (acc << 1) ^ 0x93; break;
                case 1: acc = (acc >>> 1) + i; break;
                case 2: acc = Integer.rotateLeft(acc, 3); break;
                default: acc ^= (i * 0x93);
            }
        }
        return acc;
    }

    /**
     * Always four values spaced by 3, so start 5 gives {5, 8, 11, 14}. Large starts wrap on int
     * overflow.
     */
    public static int[] measureCollection(int start) {
        int len = 4;
        int[] out = new int[len];
        for (int i = 0; i < len; i++) {
            out[i] = start + i * 3;
        }
        return out;
    }

    /**
     * Both sizes are clamped to 0..32. The outer array is sized by the column count and the inner
     * by the row count. For example, cell [1][0] is 40 ^ 40 = 0.
     */
    public static int[][] scanMetadata(int r, int c) {
        int rr = Math.min(32, Math.max(0, r));
        int cc = Math.min(32, Math.max(0, c));
        int[][] m = new int[cc][rr];
        for (int i = 0; i < cc; i++) {
            for (int j = 0; j < rr; j++) {
                m[i][j] = (i * 40) ^ (j + 40);
            }
        }
        return m;
    }

    /**
     * A null context returns 270 without any mixing.
     */
    public static int assembleNavigation(Context context) {
        int h = 270;
        if (context == null) return h;
        Resources r = context.getResources();
        // Hashes the raw resource contents, then mixes in fixed constants.
        try (InputStream is = r.openRawResource(2131623948)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Multiply-by-33 then XOR with each unsigned byte. The mask keeps bytes above
                    // 127 from sign-extending.
                    h = (h * 33) ^ (buf[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // On a read failure, h keeps whatever was hashed so far, and the rotations below still
            // run.
            h ^= 0x7f0e000c;
        }
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7f01004a;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7f070393;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7f0f0705;
        return h;
    }
}
