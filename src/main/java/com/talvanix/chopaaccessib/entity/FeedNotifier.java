/*
 * Stateless static helpers that each derive a value from one input: a string, a list, a number or
 * byte array, or the app's Resources reached through a Context. The text helpers split, join, hash
 * or XOR strings. The numeric helpers mix ints and longs over a loop count or fill small grids.
 * The resource helpers read names, a TypedValue or a raw stream. No state is shared between calls,
 * so the helpers may run in any order.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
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

public final class FeedNotifier {
    private static final int[] DEFAULT_VALUES = new int[]{24, 40, 171};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 33140L;

    public FeedNotifier() {
    }

    /**
     * A null Context yields ""; otherwise the builder starts with one resource's type name, and
     * TimingLogger appends text for two ids and a Context value.
     */
    public static String appendTracking(Context context) {
        if(context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131166520);
        return TimingLogger.appendContextValue(new byte[]{}, new byte[]{}, sb, context, 2131689691);
    }

    /**
     * String.split treats the decoded separator as a regex. Empty pieces are skipped and the rest
     * are lowercased with Locale.US, and the LinkedHashSet keeps first-seen order, so repeats that
     * differ only by case collapse into one.
     */
    public static Set<String> applyBookmark(String raw) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        if(raw == null) return out;
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for(String part : parts) {
            if(!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Null elements are skipped, and every kept element is trimmed and followed by the separator,
     * so a non-empty result ends with one.
     */
    public static String applyComment(List<String> parts) {
        if(parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for(String part : parts) {
            if(part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * E.g. seed 10 gives [10, 17, 24, 31]; large seeds wrap on int overflow.
     */
    public static int[] checkRequest(int seed) {
        int[] out = new int[4];
        for(int i = 0; i < out.length; ++i) out[i] = seed + i * 7;
        return out;
    }

    public static Map<String, Integer> compareReward(String baseKey, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the derived key in the map and returns the next index.
        for(int i = 0; i < Math.max(0, size); i = TimingLogger.putAndAdvance(i, 5, map, TimingLogger.mixKey(baseKey, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Starts at 73, so "" gives 73 but null gives 0; "a" gives 73*31+97 = 2360, and long strings
     * wrap silently.
     */
    public static int deliverCheckout(String value) {
        int hash = 73;
        if(value == null) return 0;
        for(int i = 0; i < value.length(); ++i) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    /**
     * The mean is needed first because squaredDeviation takes it along with the running total;
     * that total is divided by n, not n-1, before the square root.
     */
    public static double dispatchTask(double[] values) {
        if(values == null || values.length == 0) return 0.0D;
        double sum = 0.0D;
        for(double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0D;
        for(int i = 0; i < values.length; ++i) variance = TimingLogger.squaredDeviation(values[i], mean, variance);
        return Math.sqrt(variance / values.length);
    }

    /**
     * XORs a copy with 105, so the caller's array is unchanged and a second call restores the
     * original bytes.
     */
    public static byte[] filterAddress(byte[] value) {
        if(value == null) return new byte[0];
        byte[] out = Arrays.copyOf(value, value.length);
        for(int i = 0; i < out.length; ++i) out[i] = (byte)(out[i] ^ 105);
        return out;
    }

    /**
     * The low two bits pick each round's step, so later steps depend on earlier ones. E.g. value 4
     * with one iteration takes the shift branch: 4<<1 = 8, then 8^90 = 82. Zero or negative
     * iterations return the value unchanged.
     */
    public static int formatMessage(int value, int iterations) {
        int out = value;
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            switch(out & 3) {
                case 0:
                    out = out << 1 ^ 90;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out ^= i * 90;
            }
        }
        return out;
    }

    /**
     * Applies xorshift steps 13, 7 and 17 per iteration, with an unsigned right shift; 0 stays 0
     * for any count.
     */
    public static long mapMembership(long value, int iterations) {
        long out = value;
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            out ^= out << 13;
            out ^= out >>> 7;
            out ^= out << 17;
        }
        return out;
    }

    public static int[] partitionImage(Context context) {
        int[] out = new int[]{R.raw.oq, 2130772043, 2131166385, R.string.xg30ll, 2131429248};
        Arrays.sort(out, 0, out.length);
        return Arrays.copyOf(out, out.length);
    }

    public static double processPreview(double[] values) {
        if(values == null || values.length == 0) return 0.0D;
        double sum = 0.0D;
        for(double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0D;
        for(int i = 0; i < values.length; ++i) variance = TimingLogger.squaredDeviation(values[i], mean, variance);
        return Math.sqrt(variance / values.length);
    }

    /**
     * A zero remainder counts whatever its sign, so negative mixed values can pass too. E.g.
     * 0x15686 XORs to 0 and returns true.
     */
    public static boolean rebuildOffline(long value) {
        return (value ^ 0x15686L) % 10L == 0L;
    }

    /**
     * Both sizes clamp to 0..32, and the array is indexed [rows][columns], the reverse of the
     * parameter order. Since + and * bind before ^, cell (0,0) is 95 and cell (1,0) is 95^95 = 0.
     */
    public static int[][] replicateCatalog(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] out = new int[safeRows][safeColumns];
        for(int i = 0; i < safeRows; ++i) for(int j = 0; j < safeColumns; ++j) out[i][j] = j + 95 ^ i * 95;
        return out;
    }

    /**
     * Reads 20 big-endian bytes as int, int, long, int. It outputs the first int in hex, the
     * second and fourth in decimal, then the long in hex. A short stream throws EOFException,
     * which is an IOException, so the fallback string is returned.
     */
    public static String replicateFilter(Context context) {
        if(context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            DataInputStream raw = new DataInputStream(context.getResources().openRawResource(2131623954));
            Throwable error = null;
            try {
                int first = raw.readInt();
                int second = raw.readInt();
                long third = raw.readLong();
                int fourth = raw.readInt();
                return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourth + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(third);
            } catch(Throwable inner) {
                error = inner;
                throw inner;
            } finally {
                // Closes the stream the way try-with-resources would: a close failure after an
                // earlier error is attached to it as suppressed.
                if(raw != null) if(error != null) {
                    try {
                        raw.close();
                    } catch(Throwable ignored) {
                        error.addSuppressed(ignored);
                    }
                } else raw.close();

            }
        } catch(IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Puts the resolved type in the high 32 bits and the data in the low 32; the mask stops
     * negative data from sign-extending over the type.
     */
    public static long resolveNotification(Context context) {
        if(context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167402, value, true);
        long out = (long)value.type << 32 ^ ((long)value.data & 4294967295L);
        if(value.string != null) out ^= value.string.toString().hashCode();
        return out;
    }

    /**
     * Building backwards and then reversing keeps the original order, so only each char changes:
     * 'a' (97) XOR 6 is 'g' (103).
     */
    public static String weaveWorkspace(String value) {
        if(value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for(int i = value.length() - 1; i >= 0; --i) sb.append((char)(value.charAt(i) ^ 6));
        return sb.reverse().toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
