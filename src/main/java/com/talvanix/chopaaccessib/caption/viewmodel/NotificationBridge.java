/*
 * Static helpers mirroring those in the activity, plus two instance fields fixed at construction.
 * The helpers work alone and share no state: some compute statistics or mix integers, some XOR
 * bytes and strings, and others read resource values or raw resource streams into longs or
 * strings. Context-based helpers return fixed defaults when given null.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NotificationBridge {
    /**
     * Decoded once per instance when the object is built.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 94421L;
    private static final int[] SEED_VALUES = new int[] { 15, 178, 251 };

    /**
     * Population standard deviation built by folding each value through the helper; null or empty
     * gives 0.0.
     */
    public static double allocateUser(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double varSum = 0.0;
        for (double v : values) {
            varSum = TimingLogger.accumulateSquaredDeviation(v, mean, varSum);
        }
        return Math.sqrt(varSum / values.length);
    }

    /**
     * Returns true when at least two of the four checks hit; note the fourth counts when the
     * string is non-empty.
     */
    public static boolean appendOrder(Context ctx) {
        if (ctx == null) return false;
        int missing = 0;
        if (!TimingLogger.isResourcePresent(ctx, 2131623954)) missing++;
        if (!TimingLogger.isResourcePresent(ctx, 2130772043)) missing++;
        if (!TimingLogger.isResourcePresent(ctx, 2131166307)) missing++;
        if (!ctx.getString(2131690079).isEmpty()) missing++;
        return missing >= 2;
    }

    public static long calculateDatabase(Context ctx) {
        if (ctx == null) return 0L;
        Resources res = ctx.getResources();
        TypedValue tv = new TypedValue();
        // resolveRefs true follows reference chains, so tv holds the final value.
        res.getValue(2131166385, tv, true);
        // Type goes in the high 32 bits and data in the low 32, masked so a negative data value
        // does not spread into the high half.
        long acc = (((long) tv.type) << 32) ^ (tv.data & 0xFFFFFFFFL);
        if (tv.string != null) {
            // The int hash is sign-extended, so a negative hash flips every high bit as well.
            acc ^= tv.string.toString().hashCode();
        }
        return acc;
    }

    public static int[][] createImage(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] out = new int[c][r];
        for (int i = 0; i < c; i++) {
            // Indexed [column][row] after clamping to 32, e.g. out[1][1] = 3 ^ 4 = 7.
            for (int j = 0; j < r; j++) out[i][j] = (i * 3) ^ (j + 3);
        }
        return out;
    }

    /**
     * Reversed appending then reverse() keeps the original order; each char is XORed with 0x14, so
     * applying it twice restores the text.
     */
    public static String decodeMessage(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x14));
        }
        return sb.reverse().toString();
    }

    /**
     * split uses a regex and drops trailing empties; duplicates after lowercasing collapse to
     * their first position.
     */
    public static Set<String> formatOrder(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static String groupCalendar(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream dis = new DataInputStream(ctx.getResources().openRawResource(2131623948))) {
            // Reads 20 big-endian bytes; a shorter stream throws EOFException, an IOException,
            // which the catch turns into the fallback.
            int a = dis.readInt();
            int b = dis.readInt();
            long c = dis.readLong();
            int d = dis.readInt();
            // The long c is read third but printed last, after d.
            return Integer.toHexString(a) + StringDecoder.decode(new byte[]{}, new byte[]{}) + b
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(c);
        } catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Xorshift 13/7/17; zero stays zero and a non-positive count returns the seed.
     */
    public static long prepareMetadata(long seed, int count) {
        long s = seed;
        int r = Math.max(0, count);
        for (int i = 0; i < r; i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    /**
     * E.g. seed 0, count 2: 0 becomes 16, then 16&3 is 0 so 32^16 = 48.
     */
    public static int scanMigration(int seed, int count) {
        int acc = seed;
        int r = Math.max(0, count);
        for (int i = 0; i < r; i++) {
            switch (acc & 3) {
                case 0: acc = (acc << 1) ^ 0x10; break;
                case 1: acc = (acc >>> 1) + i; break;
                case 2: acc = Integer.rotateLeft(acc, 3); break;
                default: acc = acc ^ (i * 16); break;
            }
        }
        return acc;
    }

    /**
     * XOR 0x61 on a copy, leaving the input intact; null gives an empty array.
     */
    public static byte[] syncWorkspace(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x61;
        }
        return out;
    }

    /**
     * Decodes anew on each call rather than returning the stored marker.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
