/*
 * A set of independent static helpers that turn numbers, byte arrays, strings and Android
 * resources into derived values: mixing loops, XOR masks, hashes, small grids and a read of a
 * binary resource header. No method calls another method of the class. The static methods cannot
 * reach instance state, and describe() reads none of it either. Several helpers pass their work or
 * their text pieces to TimingLogger and StringDecoder: the squared-deviation step, resource
 * checks, map entries and the strings placed between output fields.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public final class CouponConverter {
    private static final int[] WEIGHTS = {0x4D, 0x7A, 0x101};

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision;

    public CouponConverter() {
        this.revision = 0x00C2CE;
    }

    // xorshift rounds over the seed
    public static long archiveDocument(long seed, int rounds) {
        long state = seed;
        // Negative rounds clamp to zero, so the seed comes back unchanged. A seed of 0 stays 0 for
        // any number of rounds, because every shift-and-XOR of zero is zero.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Returns a new copy with each byte XORed with 0x71, so the caller's array is never modified.
     * Null gives an empty array. Applying it twice restores the input, e.g. 0x00 -> 0x71 -> 0x00.
     */
    public static byte[] verifyCatalog(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x71;
        return out;
    }

    public static double joinLocation(double[] input) {
        if (input == null || input.length == 0) return 0;
        double mean = 0;
        for (double v : input) mean += v;
        mean /= input.length;
        double variance = 0;
        // Each value, the mean and the running total go through TimingLogger.squaredDeviation. The
        // result is the square root of that total divided by the count, not the count minus one.
        for (double v : input) variance = TimingLogger.squaredDeviation(v, mean, variance);
        return Math.sqrt(variance / input.length);
    }

    public static int[][] bindCertificate(int width, int height) {
        // Both sizes are clamped to 0..32, so a negative or oversized request yields at most a
        // 32x32 grid, indexed [y][x]. Each cell is (y*10) XOR (x+10); for y=1, x=2 that is 10^12 =
        // 6.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y][x] = (y * 10) ^ (x + 10);
            }
        }
        return out;
    }

    public static int[] aggregateCache(int start) {
        int[] out = new int[4];
        // Four values step by 4 from start, e.g. start 3 gives 3, 7, 11, 15. Values near
        // Integer.MAX_VALUE wrap around.
        for (int i = 0; i < 4; i++) out[i] = start + i * 4;
        return out;
    }

    public static String replicateUpload(List<String> tags) {
        if (tags == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tags) {
            if (t != null) {
                sb.append(t.trim());
                // The decoded string follows every kept tag, including the last one. Null entries
                // are skipped, and a null list returns "".
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }

    public static String readOrder(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Characters are read from the end, and reverse() then restores their order, so the net
        // effect is a per-character XOR with 0x1E in the original order, e.g. 'A' (0x41) becomes
        // '_' (0x5F).
        for (int i = input.length() - 1; i >= 0; i--) sb.append((char) (input.charAt(i) ^ 0x1E));
        return sb.reverse().toString();
    }

    // true when at least two of the four resource checks hit
    public static boolean encodeTelemetry(Context ctx) {
        if (ctx == null) return false;
        // The first three checks count when hasResource returns false, and the fourth counts when
        // string dj30 is non-empty.
        int found = 0;
        if (!TimingLogger.hasResource(ctx, 2131623948)) found++;
        if (!TimingLogger.hasResource(ctx, 2130772043)) found++;
        if (!TimingLogger.hasResource(ctx, 2131165963)) found++;
        if (!ctx.getString(R.string.dj30).isEmpty()) found++;
        return found >= 2;
    }

    public static boolean enqueueCalendar(long id) {
        // Java's % keeps the sign of the dividend, but a remainder of 0 still passes for
        // negatives. For example, id 0x16D8D gives 0, which returns true.
        return (id ^ 0x16D8D) % 6 == 0;
    }

    public static Map<String, Integer> enqueueEditor(Context ctx) {
        // Insertion order is kept. If two decoded keys were equal, the later put would replace the
        // value but keep the first position, leaving fewer than five entries.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        out.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623948);
        out.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772041);
        out.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167293);
        out.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690919);
        out.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428422);
        if (ctx != null && out.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String entryName = StringDecoder.decode(new byte[] {}, new byte[] {});
            // The map handed to registerEntry is the same instance that is returned, so the caller
            // sees whatever that call leaves in it.
            TimingLogger.registerEntry(out.get(StringDecoder.decode(new byte[] {}, new byte[] {})), ctx, out, entryName);
        }
        return out;
    }

    // reads a small binary header from a raw resource
    public static String indexTimeline(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[] {}, new byte[] {});
        // Try-with-resources closes the stream on every exit. The fields are read big-endian in a
        // fixed order of int, int, long and int, 20 bytes in all. A shorter resource throws
        // EOFException and falls to the catch. A missing resource throws
        // Resources.NotFoundException, which is not caught here.
        try (DataInputStream din = new DataInputStream(ctx.getResources().openRawResource(2131623952))) {
            int version = din.readInt();
            int count = din.readInt();
            long ts = din.readLong();
            int checksum = din.readInt();
            // Version and timestamp are written in hex, while count and checksum are written in
            // decimal.
            return Integer.toHexString(version) + StringDecoder.decode(new byte[] {}, new byte[] {}) + count + StringDecoder.decode(new byte[] {}, new byte[] {}) + checksum + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(ts);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static int scheduleUser(int seed, int steps) {
        int state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // The low two bits of the current state choose each step. Seed 0 with 2 steps: case 0
            // gives 0x93, then 0x93&3=3 XORs with 1*0x93 and gives 0 again.
            switch (state & 3) {
                case 0: state = (state << 1) ^ 0x93; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 0x93; break;
            }
        }
        return state;
    }

    public static int groupContent(int seed, int steps) {
        int state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // Same state machine as scheduleUser, but with 0x43 as the constant.
            switch (state & 3) {
                case 0: state = (state << 1) ^ 0x43; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 0x43; break;
            }
        }
        return state;
    }

    public static int writeEditor(String input) {
        if (input == null) return 0;
        int acc = 0x29;
        // A 31-multiplier polynomial hash that starts at 0x29, with int overflow wrapping. ""
        // gives 41, "a" gives 41*31+97 = 1368, and null gives 0.
        for (int i = 0; i < input.length(); i++) acc = acc * 31 + input.charAt(i);
        return acc;
    }

    public static int scheduleCertificate(Context ctx) {
        if (ctx == null) return 0;
        String v = ctx.getString(2131690525);
        int acc = 0;
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            // Letters and digits are folded in lowercase with *31, and other characters are XORed
            // in. "A-" gives 97, then 97^45 = 76.
            acc = Character.isLetterOrDigit(c) ? acc * 31 + Character.toLowerCase(c) : acc ^ c;
        }
        return acc;
    }

    public static Map<String, Integer> storeResponse(String seed, int iterations) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The loop body is empty: TimingLogger.advanceIndex produces each next index, so the loop
        // ends only once it returns a value of at least iterations. Negative iterations yield an
        // empty map.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.advanceIndex(i, 0xC, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {}
        return out;
    }

    public static Set<String> mergeWeb(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        // String.split treats the decoded text as a regex. Lowercasing with Locale.US keeps
        // results the same across device locales. The set drops repeats such as "A" and "a",
        // keeping first-seen order.
        for (String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static long mergeReport(Context ctx) {
        if (ctx == null) return 0;
        TypedValue tv = new TypedValue();
        ctx.getResources().getValue(2131166502, tv, true);
        // Resolving references is enabled. The type goes into the upper 32 bits, and data is
        // masked so it cannot sign-extend into them.
        long bits = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        if (tv.string != null) {
            // The int hash is sign-extended to long, so a negative hash also flips the upper 32
            // bits.
            bits ^= tv.string.toString().hashCode();
        }
        return bits;
    }

    public static int updatePreview(String input) {
        if (input == null) return 0;
        int acc = 0x16;
        // Same hash as writeEditor, but starting at 0x16, so "" gives 22.
        for (int i = 0; i < input.length(); i++) acc = acc * 31 + input.charAt(i);
        return acc;
    }

    public static double deduplicateWorkspace(double[] samples) {
        if (samples == null || samples.length == 0) return 0;
        double mean = 0;
        for (double x : samples) mean += x;
        mean /= samples.length;

        double var = 0;
        // Same mean-then-deviation computation as joinLocation, including the 0 result for null or
        // empty input.
        for (double x : samples) {
            var = TimingLogger.squaredDeviation(x, mean, var);
        }
        return Math.sqrt(var / samples.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
