/*
 * A broadcast receiver whose onReceive passes each broadcast to the push auto-track helper and
 * then hands any non-null intent to TimingLogger.logIntent. Next to it sit independent static
 * helpers: bit-mixing loops, XOR transforms, a string hash, a bounded table builder, probes that
 * read values from the Context's resources, and a spread measure over doubles. The helpers share
 * no state with each other or with the receiver, and none depends on another being called first.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class InstallCompleteBroadcastReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = new int[]{52, 49, 232};

    /**
     * Five keys map to resource ids in insertion order, and a later put with an equal key replaces
     * the value but keeps the first position. The record call runs only when a context is given
     * and the lookup key is present.
     */
    public static Map<String, Integer> balanceDatabase(Context ctx) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166751);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg30ll);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429303);
        if (ctx != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.record(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, map, s);
        }
        return map;
    }

    /**
     * Each round applies xorshift steps 13, 7 and 17, and negative rounds count as zero. A seed of
     * 0 stays 0. Seed 1 after one round: 8193, then 8257, then 1082269761.
     */
    public static long applyStatus(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Characters are read from the end and then the builder is reversed, so the output keeps the
     * input order with each char XORed with 7. For example, 'a' (97) becomes 'f' (102). Applying
     * it twice restores the text.
     */
    public static String combineFulfillment(String text) {
        if (text == null) return "";
        String result;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            sb.append((char) (c ^ 7));
        }
        result = sb.reverse().toString();
        return result;
    }

    /**
     * Both sizes are clamped to 0..32, and the table is indexed [row][col] even though cols comes
     * first in the parameters. For example, r=1,c=0 gives 62^62=0.
     */
    public static int[][] dispatchCalendar(int cols, int rows) {
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] table = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                table[r][c] = (r * 62) ^ (c + 62);
            }
        }
        return table;
    }

    /**
     * The low two bits of acc choose this round's step. For value 4 and one round: 4&3=0, so
     * (8)^0x41=73.
     */
    public static int foldFeedback(int value, int rounds) {
        int acc = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 0x41;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= (i * 65);
                    break;
            }
        }
        return acc;
    }

    /**
     * A count of zero or less returns an empty map. The loop ends only when advance returns an
     * index at or beyond count.
     */
    public static Map<String, Integer> downloadConfig(String prefix, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), i);
            i = TimingLogger.advance(i, 5, map, key, i, 1);
        }
        return map;
    }

    /**
     * Uses multiplier 31 starting from 24, with int overflow wrapping. An empty string gives 24,
     * and "a" gives 24*31+97=841.
     */
    public static int encryptQueue(String text) {
        int h = 0x18;
        if (text == null) return 0;
        for (int i = 0; i < text.length(); i++) {
            h = h * 31 + text.charAt(i);
        }
        return h;
    }

    /**
     * XORs a copy, so the caller's array is unchanged. Applying it twice restores the bytes.
     */
    public static byte[] compareLibrary(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ ((byte) 0x29));
        }
        return out;
    }

    /**
     * A point is scored for each of three resources reported absent and for a non-empty string.
     * Two or more points give true.
     */
    public static boolean updateAutomation(Context ctx) {
        boolean ok = false;
        if (ctx == null) return ok;
        int score = 0;
        if (!TimingLogger.hasResource(ctx, 2131623948)) score++;
        if (!TimingLogger.hasResource(ctx, 2130772038)) score++;
        if (!TimingLogger.hasResource(ctx, R.drawable.xg_5sc)) score++;
        if (!ctx.getString(2131689802).isEmpty()) score++;
        ok = score >= 2;
        return ok;
    }

    public static String parseDashboard(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        String result;
        // DataInputStream reads big-endian: int, int, long, int, which is 20 bytes. A shorter
        // stream throws EOFException, which is caught as IOException, and try-with-resources
        // closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623954))) {
            int a = in.readInt();
            int b = in.readInt();
            long c = in.readLong();
            int d = in.readInt();
            result = Integer.toHexString(a) + StringDecoder.decode(new byte[]{}, new byte[]{}) + b
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + d
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(c);
        } catch (IOException ex) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

    public static boolean encodeAutomation(long token) {
        // 0x5e64 is even, so this is true exactly for even tokens. Negative odd tokens give -1 and
        // so return false.
        return ((token ^ 0x5e64L) % 2L) == 0L;
    }

    public static long verifyTracking(Context ctx) {
        if (ctx == null) return 0L;
        TypedValue tv = new TypedValue();
        ctx.getResources().getValue(2131166520, tv, true);
        // The type goes in the high 32 bits. The mask stops a negative data value from
        // sign-extending over it.
        long r = (((long) tv.type) << 32) ^ ((long) tv.data & 0xFFFFFFFFL);
        CharSequence cs = tv.string;
        // hashCode is sign-extended, so a negative hash also flips all high bits.
        if (cs != null) r ^= cs.toString().hashCode();
        return r;
    }

    public static Set<String> partitionTimeline(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) return set;
        for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Empty pieces from leading or repeated separators are skipped. Locale.US keeps case
            // folding independent of the device locale, and the set drops duplicates while keeping
            // first-seen order.
            if (!token.isEmpty()) set.add(token.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] calculateFilter(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // A seed of 10 gives {10,13,16,19}, and large seeds wrap on overflow.
            out[i] = seed + i * 3;
        }
        return out;
    }

    public static double processAuth(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        // The sum built by accumulateSquare is divided by n, not n-1, and then square-rooted.
        mean /= values.length;
        double var = 0.0;
        for (double v : values) {
            var = TimingLogger.accumulateSquare(v, mean, var);
        }
        var /= values.length;
        return Math.sqrt(var);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs before the null check, so the helper sees every broadcast.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        TimingLogger.logIntent(new byte[]{}, new byte[]{}, intent);
    }
}
