/*
 * A set of independent static helpers that transform strings, byte arrays, integers and resource
 * data, and each result depends only on its arguments, the given Context's resources and the calls
 * to StringDecoder and TimingLogger. No static state is kept, so the methods can be called in any
 * order. The only instance state is a marker string, decoded once when the object is built.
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

public final class AppChecker {
    private final String marker;
    private final long revision = 80862L;
    private static final int[] DEFAULT_VALUES = new int[] {39, 98, 122};

    public AppChecker() {
        // The marker is decoded once here, while describe decodes its text again on every call.
        this.marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static Map<String, Integer> compressBilling(Context context) {
        // The LinkedHashMap keeps the insertion order below, and if two decoded keys were equal
        // the later put would replace the earlier value.
        Map<String, Integer> result = new LinkedHashMap<>();
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772038);
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166453);
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690015);
        result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131429495);

        // The logging call runs only when a Context is given and the looked-up key is present, and
        // the map is returned either way.
        if (context != null && result.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            TimingLogger.log(result.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, result, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    public static String compressLibrary(String value) {
        if (value == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(value.length());

        // The loop walks backwards and the builder is reversed at the end, so the output keeps the
        // input's order and each char is XORed with 30. For example 'A' (65) becomes '_' (95).
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 30));
        }

        return builder.reverse().toString();
    }

    public static String createTelemetry(String value) {
        if (value == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(value.length());

        // This is the same scheme with 20 as the XOR value, so 'A' (65) becomes 'Q' (81).
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 20));
        }

        return builder.reverse().toString();
    }

    public static int[][] deduplicateStorage(int width, int height) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty array and no grid is
        // larger than 32 by 32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];

        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                // For example, x=1 and y=1 give 49 ^ 48 = 1, and row 0 holds x + 48.
                grid[y][x] = (x + 48) ^ (y * 48);
            }
        }

        return grid;
    }

    public static String dispatchShare(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (String value : values) {
            if (value == null) {
                continue;
            }

            // The separator is appended after every kept entry, so a non-empty result ends with
            // it. Null entries add nothing.
            builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return builder.toString();
    }

    public static Map<String, Integer> encryptSecurity(String text, int steps) {
        Map<String, Integer> result = new LinkedHashMap<>();

        // The helper returns the next step index.
        for (int step = 0; step < Math.max(0, steps); ) {
            String key = TimingLogger.buildKey(text, new StringBuilder(), step);
            step = TimingLogger.advance(step, 17, result, key, step, 1);
        }

        return result;
    }

    public static long indexCoupon(long seed, int rounds) {
        long value = seed;

        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Shifts of 13, 7 and 17 form a 64-bit xorshift round, and a seed of 0 stays 0 for any
            // number of rounds.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }

        return value;
    }

    public static boolean inspectUpload(long seed) {
        // Java's % can be negative, but a zero test still checks divisibility by 8, so this is
        // true exactly when the low three bits of seed are 110 (seed & 7 == 6).
        return ((seed ^ 26398L) % 8L) == 0L;
    }

    public static int mapBookmark(int initial, int cycles) {
        int state = initial;

        for (int i = 0; i < Math.max(0, cycles); i++) {
            // The low two bits choose the branch on each cycle. For example, initial 0 gives 74
            // after one cycle, and since 74 & 3 is 2 a second cycle gives rotateLeft(74, 3) = 592.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 74;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 74;
            }
        }

        return state;
    }

    public static long normalizeCertificate(Context context) {
        if (context == null) {
            return 0L;
        }

        TypedValue value = new TypedValue();
        // Passing true resolves references to the final value, and a missing id makes getValue
        // throw Resources.NotFoundException.
        context.getResources().getValue(2131167693, value, true);
        // The type goes in the high 32 bits and the mask keeps data from sign-extending over it.
        long fingerprint = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);

        if (value.string != null) {
            // The int hash is sign-extended, so a negative hash also flips the high 32 bits.
            fingerprint ^= value.string.toString().hashCode();
        }

        return fingerprint;
    }

    public static double partitionNotification(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }

        double total = 0.0d;

        for (double sample : samples) {
            total += sample;
        }

        // Both passes divide by the sample count, not count minus one.
        double average = total / samples.length;
        double variance = 0.0d;

        for (double sample : samples) {
            variance = TimingLogger.accumulateSquare(sample, average, variance);
        }

        return Math.sqrt(variance / samples.length);
    }

    public static Set<String> prepareStorage(String value) {
        Set<String> result = new LinkedHashSet<>();

        if (value == null) {
            return result;
        }

        // split treats the decoded text as a regular expression, and the empty pieces it can
        // produce are skipped below.
        String[] parts = value.split(StringDecoder.decode(new byte[] {}, new byte[] {}));

        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps case mapping the same on every device locale, and the set
                // collapses duplicates while keeping first-seen order.
                result.add(part.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    public static byte[] rebuildPreview(byte[] value) {
        if (value == null) {
            return new byte[0];
        }

        // Working on a copy leaves the caller's array unchanged, and XOR with 57 is its own
        // inverse, so running this twice restores the input.
        byte[] copy = Arrays.copyOf(value, value.length);

        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 57);
        }

        return copy;
    }

    public static String reconcileImport(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623946))) {
            // DataInputStream reads big-endian values in this fixed order (int, int, long, int),
            // and a resource too short for them ends in EOFException, which the catch below
            // handles.
            int magic = stream.readInt();
            int majorVersion = stream.readInt();
            long build = stream.readLong();
            int minorVersion = stream.readInt();

            // The output order (magic, major, minor, build) differs from the read order.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[] {}, new byte[] {}) + majorVersion
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + minorVersion
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(build);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static int scheduleImport(String value) {
        if (value == null) {
            return 0;
        }

        int hash = 62;

        for (int i = 0; i < value.length(); i++) {
            // The hash starts at 62, so an empty string gives 62 and "a" gives 62*31+97 = 2019.
            // Overflow wraps silently.
            hash = hash * 31 + value.charAt(i);
        }

        return hash;
    }

    public static boolean scheduleVoucher(Context context) {
        if (context == null) {
            return false;
        }

        int detected = 0;

        if (!TimingLogger.hasResource(context, 2131623952)) {
            detected++;
        }

        if (!TimingLogger.hasResource(context, 2130772040)) {
            detected++;
        }

        if (!TimingLogger.hasResource(context, 2131167177)) {
            detected++;
        }

        String buildName = context.getString(2131690861);

        if (!buildName.isEmpty()) {
            detected++;
        }

        // Four checks each add one, and any two of them are enough for true.
        return detected >= 2;
    }

    public static int[] translatePlaylist(int seed) {
        int[] result = new int[4];

        for (int i = 0; i < result.length; i++) {
            // This gives seed, seed+8, seed+16 and seed+24, so seed 1 yields 1, 9, 17, 25. Values
            // near Integer.MAX_VALUE wrap around.
            result[i] = seed + i * 8;
        }

        return result;
    }
}
