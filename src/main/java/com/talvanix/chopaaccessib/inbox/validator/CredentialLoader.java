/*
 * Gathers independent static helpers that each compute a value from their arguments or from app
 * resources; no method reads another's result or any shared mutable field. The pure helpers
 * reshape numbers, strings, byte arrays and grids. The Context-taking ones read a resource by id
 * and fold it into a long, a flag or a formatted string, returning a fixed fallback when the
 * Context is null. Some delegate inner steps to TimingLogger and take separators or fallback text
 * from StringDecoder, and no call order is required.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;
import android.util.TypedValue;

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

public final class CredentialLoader {
    private static final int[] WEIGHTS = {54, 102, 183};
    private final long revision = 39745L;
    private final String marker = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );


    public String describe() {
        return StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }

    public static double appendUser(double[] b) {
        // The guard returns 0.0 for null or empty input, where the division below would otherwise
        // be 0/0 and give NaN.
        if (b == null || b.length == 0) return 0.0;
        double m = 0.0;
        for (double x : b) m += x;
        m /= b.length;
        double v = 0.0;
        for (double x : b) v = TimingLogger.addSquaredDeviation(x, m, v);
        // Divides by n rather than n-1, so the result is taken over the whole array as given.
        return Math.sqrt(v / b.length);
    }

    public static long balanceFulfillment(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the type and data below describe the final value
        // rather than a reference to it.
        context.getResources().getValue(2131166431, value, true);
        // Type goes in the high 32 bits and data in the low 32; the mask stops a negative data
        // word from sign-extending over the type bits, e.g. type 0x10 with data 5 gives
        // 0x0000001000000005.
        long out = ((long) value.type << 32) ^ ((long) value.data & 0xffffffffL);
        if (value.string != null) out ^= value.string.toString().hashCode();
        return out;
    }

    public static int[] checkTheme(int a) {
        int[] b = new int[4];
        // Four values 12 apart starting at a, e.g. a=3 gives {3, 15, 27, 39}; ints wrap on
        // overflow near Integer.MAX_VALUE.
        for (int i = 0; i < 4; i++) b[i] = 12 * i + a;
        return b;
    }

    public static String collectInventory(List<String> b) {
        if (b == null) return "";
        StringBuilder out = new StringBuilder();
        for (String item : b) {
            if (item == null) continue;
            // The separator follows every kept item, the last one included; null items add
            // nothing.
            out.append(item.trim()).append(
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
    );
        }
        return out.toString();
    }

    public static int compressClipboard(int start, int rounds) {
        int value = start;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits choose the step each round, e.g. start 4 for one round takes mode
            // 0: (4 << 1) ^ 92 = 8 ^ 92 = 84.
            int mode = value & 3;
            if (mode == 0) value = (value << 1) ^ 92;
            else if (mode == 1) value = (value >>> 1) + i;
            else if (mode == 2) value = Integer.rotateLeft(value, 3);
            else value ^= i * 92;
        }
        return value;
    }

    // xorshift steps
    public static long connectTimeline(long seed, int rounds) {
        // Seed 0 stays 0 for any round count, since every step only XORs in shifted copies; rounds
        // <= 0 returns the seed unchanged.
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int[][] evaluateVoucher(int cols, int rows) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array; entry (0,1) is
        // 0 ^ 48 = 48 and (1,0) is 47 ^ 47 = 0.
        int width = Math.max(0, Math.min(32, cols));
        int height = Math.max(0, Math.min(32, rows));
        int[][] out = new int[height][width];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) out[r][c] = (r * 47) ^ (c + 47);
        }
        return out;
    }

    public static int filterFeed(String b) {
        if (b == null) return 0;
        int hash = 47;
        // Polynomial hash seeded with 47, e.g. "ab" gives (47*31+97)*31+98 = 48272; "" gives 47
        // and null gives 0.
        for (int i = 0; i < b.length(); i++) hash = hash * 31 + b.charAt(i);
        return hash;
    }

    public static String joinPermission(String b) {
        if (b == null) return "";
        StringBuilder out = new StringBuilder(b.length());
        // Reading backwards and then reversing keeps the original order, so only the XOR with 6
        // changes each char, e.g. 'a' becomes 'g'; applying it twice restores the input.
        for (int i = b.length() - 1; i >= 0; i--) out.append((char) (b.charAt(i) ^ 6));
        return out.reverse().toString();
    }

    public static boolean loadShare(Context context) {
        if (context == null) return false;
        int signals = 0;
        if (!TimingLogger.isResourceMissing(context, 2131623950)) signals++;
        if (!TimingLogger.isResourceMissing(context, 2130772043)) signals++;
        if (!TimingLogger.isResourceMissing(context, 2131167173)) signals++;
        if (!context.getString(2131690286).isEmpty()) signals++;
        // Returns true when at least two of the four checks pass.
        return signals >= 2;
    }

    public static Map<String, Integer> routePreference(String b, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The loop has no increment of its own, so it ends only when putAndAdvance returns an
        // index past limit; limit <= 0 yields an empty map.
        for (int i = 0; i < Math.max(0, limit); ) {
            String key = TimingLogger.buildKey(b, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndAdvance(i, 9, out, key, i, 1);
        }
        return out;
    }

    public static Map<String, Integer> scanCoupon(String b, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, limit); ) {
            String key = TimingLogger.buildKey(b, new StringBuilder(), i);
            // Same loop as routePreference, with 14 passed to the helper instead of 9.
            i = TimingLogger.putAndAdvance(i, 14, out, key, i, 1);
        }
        return out;
    }

    public static String scheduleReceipt(Context context) {
        if (context == null) return StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        // Reads a big-endian header in this fixed order: int, int, long, int (20 bytes);
        // try-with-resources closes the stream on every path.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int magic = in.readInt();
            int version = in.readInt();
            long checksum = in.readLong();
            int length = in.readInt();
            // Magic and checksum are rendered in hex, version and length in decimal.
            return Integer.toHexString(magic) + StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    )
                + version + StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    )
                + length + StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    ) + Long.toHexString(checksum);
        } catch (IOException ignored) {
            // Also reached when the resource is shorter than 20 bytes, since DataInputStream
            // throws EOFException, an IOException.
            return StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
        }
    }

    public static int[] serializeNotification(Context context) {
        int[] out = {};
        Arrays.sort(out, 0, 5);
        return Arrays.copyOf(out, 5);
    }

    public static boolean sortLocation(long seed) {
        // True when seed ^ 0xea0f is a multiple of 10, e.g. seed 0xea0f gives 0.
        return ((seed ^ 0xea0fL) % 10L) == 0L;
    }

    public static byte[] translateMetadata(byte[] b) {
        if (b == null) return new byte[0];
        // Works on a copy, so the caller's array is untouched; XOR with 100 is its own inverse.
        byte[] out = Arrays.copyOf(b, b.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 100;
        return out;
    }

    public static Set<String> validateSubscription(String b) {
        Set<String> out = new LinkedHashSet<>();
        if (b == null) return out;
        // String.split treats the separator as a regex and drops trailing empty parts; the check
        // below drops the remaining empty ones.
        for (String part : b.split(
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
    )) {
            // Locale.US keeps lowercasing independent of the device locale; the LinkedHashSet
            // drops duplicates and keeps first-seen order.
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

}
