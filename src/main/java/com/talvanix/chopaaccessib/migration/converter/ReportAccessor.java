/*
 * Static helpers with no shared state: XOR masking of bytes and chars, seeded string hashes, short
 * integer sequences and grids, a branching bit mixer, standard deviation and joins of string
 * lists, plus routines that read app resources such as a raw binary header, a typed value,
 * strings, and attributes checked through TimingLogger. Several methods repeat the same steps with
 * different constants. Most methods taking a context or nullable input check it first and return
 * an empty, zero or false value. Separators and labels come from StringDecoder on each call.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReportAccessor {
    private static final int[] DEFAULT_VALUES = new int[]{86, 184, 230};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public ReportAccessor() {
        revision = 9658L;
    }

    /**
     * Returns a masked copy with each byte XORed with 0x3c, so the caller's array is untouched and
     * masking twice restores it; null yields an empty array.
     */
    public static byte[] assembleIdentity(byte[] contents) {
        if (contents == null) {
            return new byte[0];
        }

        byte[] out = Arrays.copyOf(contents, contents.length);
        for (int i = 0; i < out.length; ++i) {
            out[i] ^= (byte) 0x3c;
        }
        return out;
    }

    /**
     * Split uses the decoded separator as a regular expression; empty pieces are dropped, the rest
     * are lowercased with Locale.US, and the set keeps first-seen order and merges repeats. Null
     * yields an empty set.
     */
    public static Set<String> checkAsset(String text) {
        Set<String> out = new LinkedHashSet<String>();
        if (text == null) {
            return out;
        }

        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Dimensions are clamped to 0..32, with rows giving the inner length and columns the outer
     * count; for example, res[1][0] = 83 ^ 83 = 0.
     */
    public static int[][] compressResponse(int rows, int columns) {
        int w = (int) Math.max(0, Math.min(32, rows));
        int h = (int) Math.max(0, Math.min(32, columns));
        int[][] res = new int[h][w];
        for (int i = 0; i < h; ++i)
            for (int j = 0; j < w; ++j)
                res[i][j] = (j + 83) ^ (i * 83);
        return res;
    }

    /**
     * Entries keep insertion order; if two decoded keys match, the later put replaces the value
     * but keeps the first position. With a context and the looked-up key present, putResource
     * receives that key's value, the context, the map and a decoded name.
     */
    public static Map<String, Integer> decryptFulfillment(Context context) {
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.ic_footprint);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689664);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428157);

        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.putResource(
                    map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, name
            );
        }

        return map;
    }

    /**
     * Zero or negative cycles return state unchanged; a zero state stays zero.
     */
    public static long selectTracking(long state, int cycles) {
        long x = state;
        // xorshift steps
        for (int i = 0; i < Math.max(0, cycles); ++i) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Four values spaced by 4 from seed, for example 10 gives {10, 14, 18, 22}; large seeds wrap
     * on overflow.
     */
    public static int[] connectToken(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; ++i) out[i] = seed + i * 4;
        return out;
    }

    public static long enqueueAutomation(Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true resolves references, so tv holds the final value rather than a reference to
        // another resource.
        context.getResources().getValue(R.drawable.automation_value, tv, true);
        // Type fills the upper 32 bits and data the lower 32; the mask stops a negative data from
        // sign-extending over the type bits.
        long h = ((long) tv.type << 32) ^ (tv.data & 0xffffffffL);
        CharSequence cs = tv.string;
        // The int hash code is sign-extended to long before the XOR, so a negative hash also flips
        // all upper 32 bits.
        if (cs != null) return h ^ cs.toString().hashCode();
        return h;
    }

    /**
     * Counts the three attributes TimingLogger reports as absent, plus the one string if it is
     * non-empty; any two of these four make the result true.
     */
    public static boolean scheduleDelivery(Context ctx) {
        if (ctx == null) return false;
        int diff = 0;
        if (!TimingLogger.hasAttribute(ctx, 2131623952)) ++diff;
        if (!TimingLogger.hasAttribute(ctx, 2130772041)) ++diff;
        if (!TimingLogger.hasAttribute(ctx, 2131167417)) ++diff;
        if (!ctx.getString(2131690383).isEmpty()) ++diff;
        return diff >= 2;
    }

    /**
     * Each non-null part is trimmed and followed by the decoded separator, so a non-empty result
     * ends with one. Null parts are skipped, and a null or empty list gives "".
     */
    public static String serializeBilling(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Two passes are needed because the mean must be known before each value is handed to the
     * helper; the total is divided by n, not n - 1. Null or empty input gives 0.0.
     */
    public static double uploadNavigation(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double varSum = 0.0;
        for (double v : values) varSum = TimingLogger.accumulateSquare(v, mean, varSum);
        return Math.sqrt(varSum / values.length);
    }

    /**
     * The low two bits choose each step's rule. Trace for seed 0, steps 2: 0 & 3 = 0 gives (0 <<
     * 1) ^ 203 = 203; then 203 & 3 = 3 gives 203 ^ (1 * 203) = 0.
     */
    public static int uploadDashboard(int seed, int steps) {
        int x = seed;
        for (int i = 0, n = Math.max(0, steps); i < n; i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 203;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 203);
                    break;
            }
        }
        return x;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 43, so "" gives 43 and "a" gives 31 *
     * 43 + 97 = 1430; overflow wraps.
     */
    public static int selectApp(String token) {
        if (token == null) return 0;
        int h = 43;
        for (int i = 0, n = token.length(); i < n; i++) h = 31 * h + token.charAt(i);
        return h;
    }

    public static String registerShortcut(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // try-with-resources closes the stream on both return and error. DataInputStream reads
        // big-endian: two ints, a long and an int, 20 bytes in all.
        try (DataInputStream in = new DataInputStream(context.getResources()
                .openRawResource(R.raw.shortcut_header))) {
            int skipped = in.readInt();
            int count = in.readInt();
            long diff = in.readLong();
            int vals = in.readInt();
            // The output order differs from the read order: the first int in hex, then count, the
            // last int and the long in hex, joined by decoded separators.
            return new StringBuilder()
                    .append(Integer.toHexString(skipped))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(count)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(vals)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(Long.toHexString(diff))
                    .toString();
        } catch (IOException e) {
            // A resource shorter than 20 bytes raises EOFException, which is an IOException, and
            // also lands here.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 0x11CF4 is even, so only the seed's parity matters: even seeds give true, and odd seeds give
     * 1 or -1.
     */
    public static boolean registerAutomation(long seed) {
        long y = ((seed ^ 0x11CF4L) % 2L);
        return y == 0;
    }

    /**
     * Same calculation as uploadNavigation: the mean first, then helper accumulation, then the
     * square root of the total over n.
     */
    public static double formatProfile(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double varSum = 0.0;
        for (double v : values) varSum = TimingLogger.accumulateSquare(v, mean, varSum);
        return Math.sqrt(varSum / values.length);
    }

    /**
     * Letters and digits are lowercased and folded in with 31 * h, and any other char is XORed
     * into h. Trace for "A-": h = 97, then 97 ^ '-' (45) = 76.
     */
    public static int deliverImport(Context context) {
        if (context == null) return 0;
        int resId = 2131689802;
        String s = context.getString(resId);
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c)) h = 31 * h + Character.toLowerCase(c);
            else h ^= c;
        }
        return h;
    }

    /**
     * Same join rules as serializeBilling: trimmed non-null parts, each followed by the separator.
     */
    public static String compressWorkspace(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Same polynomial hash seeded with 78, so "" gives 78.
     */
    public static int mapCoupon(String token) {
        if (token == null) return 0;
        int h = 78;
        for (int i = 0, n = token.length(); i < n; i++) h = 31 * h + token.charAt(i);
        return h;
    }

    /**
     * Four values spaced by 9, for example seed 1 gives {1, 10, 19, 28}.
     */
    public static int[] readSession(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; ++i) out[i] = seed + i * 9;
        return out;
    }

    /**
     * The two reversals cancel, so each char is XORed with 0x17 in place and applying it twice
     * restores the string. Null gives "".
     */
    public static String scheduleQueue(String s) {
        if (s == null) return "";

        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x17));
        return sb.reverse().toString();
    }

    /**
     * Negative rounds give an empty map; the loop ends only when advanceLoop, given step argument
     * 16, returns an index reaching n.
     */
    public static Map<String, Integer> compressMessage(String input, int rounds) {
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the helper returns the next loop index
        for (int i = 0, n = Math.max(0, rounds); i < n; ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            i = TimingLogger.advanceLoop(i, 16, map, key, i, 1);
        }
        return map;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
