/*
 * Static helpers that each turn one input (a string, byte array, number, sample array or Android
 * Context) into a derived value, with no shared state between calls. They use XOR character and
 * byte masks, 31-based string digests, xorshift and tag-driven integer scrambles, size-clamped
 * matrices, a standard deviation, and checksums over app resources. Several steps hand work to
 * PerfLogger and StringDecoder, whose results go straight into the returned strings, maps and
 * Bundles. Several Context-taking methods fall back to a fixed number or an empty string when the
 * context is null.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class AuthSynchronizer {
    private static final int[] VERSION_CODE = {18, 187, 140};
    /**
     * assembleCalendar XORs each char with 21. It walks the string backwards and then reverses the
     * builder, so the output keeps the input's order: "A" (65) becomes "T" (84). A null payload
     * gives "".
     */
    private static final long BUILD_TIME = 62304L;public static String assembleCalendar(String payload) {
        if (payload == null) return "";
        int mask = 21;
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            builder.append((char) (payload.charAt(i) ^ mask));
        }
        return builder.reverse().toString();
    }

    public static int restorePlayer(Context context) {
        int key;
        if (context != null) {
            String value = context.getString(2131689691);
            // The seed mixes the string resource's hash with its length plus a constant, so two
            // strings with equal hashes but different lengths still differ.
            key = value.hashCode() ^ (value.length() + 1425052594);
        } else {
            // With no context, both resource steps are skipped, so the result is just this
            // constant rotated left by 3.
            key = -508219890;
        }
        if (context != null) {
            int resId = 2131166751;
            String id = context.getResources().getResourceEntryName(resId);
            // getResourceEntryName throws Resources.NotFoundException if the id does not resolve,
            // so the method does not fall back for a missing entry.
            key = Integer.rotateLeft(key, 5) ^ id.length();
        }
        return Integer.rotateLeft(key, 3);
    }public static long applyTimeline(long seed, int rounds) {
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * Uses the same shifts as applyTimeline. A rounds value of zero or less returns the seed
     * unchanged, and a seed of 0 stays 0 for any number of rounds.
     */
    public static long applyWorkspace(long seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }public static int[] appendCalendar(Context context) {
        // The sort range exceeds the empty buffer, so this call always throws.
        int[] buffer = {};Arrays.sort(buffer, 0, 5);return Arrays.copyOf(buffer, 5);
    }public static String scanContent(List<String> values) {
        // Null entries are skipped. Every kept value is trimmed and followed by the decoded
        // separator, including the last one.
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    private final long buildStamp;

    /**
     * decompressNavigation seeds the checksum with 482 and folds in every byte of the raw
     * resource, 256 bytes per read. A null context returns 482 before any rotation.
     */
    private final String signature;    public static int decompressNavigation(Context context) {
        int checksum = 482;
        if (context == null) return checksum;
        android.content.res.Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xff folds bytes in as 0..255, not as negative values. Example:
                    // a first byte 0x41 turns 482 into 482*33 ^ 65 = 15906 ^ 65 = 15971.
                    checksum = checksum * 33 ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // On a read failure the bytes folded so far are kept and flipped by a constant. The
            // rotations below run on both paths.
            checksum ^= 0x7f0e0009;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f010045;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f0703c2;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f0183;
        return checksum;
    }public static int[][] partitionCoupon(int width, int height) {
        // Height and width are clamped to 0..32, so a negative size yields an empty array and a
        // large one stops at 32.
        int rows = Math.max(0, Math.min(32, height));
        int cols = Math.max(0, Math.min(32, width));
        int[][] matrix = new int[rows][cols];for (int i = 0; i < rows; i++) {for (int j = 0; j < cols; j++) {
            // Example: row 1, column 2 gives 46 ^ 48 = 30.
            matrix[i][j] = (i * 46) ^ (j + 46);
        }
        }
        return matrix;
    }public static int[] measureCatalog(int seed) {
        // Builds seed, seed+4, seed+8 and seed+12. Near Integer.MAX_VALUE the later entries wrap
        // to negative numbers.
        int[] values = new int[4];for (int i = 0; i < 4; i++) {values[i] = seed + i * 4;}
        return values;
    }public static String downloadAttachment(String payload) {
        if (payload == null) return "";
        // Same reverse-then-reverse XOR as assembleCalendar, but with mask 10: "A" (65) becomes
        // "K" (75).
        int mask = 10;
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            builder.append((char) (payload.charAt(i) ^ mask));
        }
        return builder.reverse().toString();
    }

    public static String decompressSession(Context context) {
        if (context == null) return "";
        android.content.res.Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        int resId = 2131623954;
        // The builder starts with the resource's type name, and each PerfLogger call appends to
        // this same builder. The order of these calls is therefore the order of the output.
        builder.append(resources.getResourceTypeName(resId));
        PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, resId);
        int lineTwo = 2131167011;
        PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources, lineTwo);
        return PerfLogger.finishEntry(new byte[]{}, new byte[]{}, builder, context, 2131690861);
    }public static Map<String, Integer> downloadReport(String payload, int rounds) {
        Map<String, Integer> sightings = new LinkedHashMap<>();
        // The for header has no increment, so the loop ends only once PerfLogger.advanceIndex
        // returns an index at or beyond rounds. A rounds value of zero or less returns an empty
        // map.
        for (int index = 0; index < Math.max(0, rounds); ) {
            String token = PerfLogger.parseToken(payload, new StringBuilder(), index);
            index = PerfLogger.advanceIndex(index, 19, sightings, token, index, 1);
        }
        return sightings;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }public static byte[] measureGallery(byte[] input) {
        // The input is copied, not changed. XOR with 0x16 undoes itself, so applying it twice
        // restores the bytes: 0x41 becomes 0x57 and then 0x41 again.
        if (input == null) return new byte[0];
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x16);
        }
        return output;
    }public static double prepareApp(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        // Two passes: the first computes the mean, and the second sums deviations through
        // PerfLogger.accumulateSquare.
        double mean = 0.0;
        for (double sample : samples) {
            mean += sample;
        }
        mean /= samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            variance = PerfLogger.accumulateSquare(sample, mean, variance);
        }
        // Dividing by the sample count rather than count-1 gives the population form. A null or
        // empty array returns 0.0 before any division.
        return Math.sqrt(variance / samples.length);
    }public static int refreshPreference(int value, int rounds) {
        // The current state's low two bits choose each round's step. Example: value 4 with one
        // round has tag 0, giving (4<<1) ^ 0x3E = 54. A rounds value of zero or less returns the
        // value unchanged.
        int state = value;for (int i = 0; i < Math.max(0, rounds); i++) {int tag = state & 0x3;
            if (tag == 0) {state = (state << 1) ^ 0x3E;
            } else if (tag == 1) {state = (state >>> 1) + i;
            } else if (tag == 2) {state = Integer.rotateLeft(state, 3);
            } else {state = state ^ (i * 62);
            }}
        return state;
    }

    public AuthSynchronizer() {
        this.signature = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.buildStamp = BUILD_TIME;
    }public static boolean sortCollection(long seed) {
        // Java's % keeps the sign of the dividend, so a negative XOR result that is a multiple of
        // 10 still returns true. A seed equal to 0x389D XORs to 0 and returns true.
        long pattern = 0x389DL; return ((seed ^ pattern) % 10L) == 0L;
    }public static Set<String> scheduleApp(String feed) {
        Set<String> accumulator = new LinkedHashSet<>();
        if (feed == null) return accumulator;
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty tokens. Inner empty tokens are skipped below.
        for (String token : feed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                // Locale.US keeps the lowercasing independent of the device language. The
                // LinkedHashSet keeps first-seen order and merges tokens that differ only in case.
                accumulator.add(token.toLowerCase(Locale.US));
            }
        }
        return accumulator;
    }public static Bundle balanceImport(Context context) {
        String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Bundle bundle = new Bundle();
        // Keys come from StringDecoder. If two decoded keys are equal, the later putInt replaces
        // the earlier value.
        bundle.putInt(key1, 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166214);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        int resId = 2131691180;
        int baseline = 0xd435da52;
        if (context != null) {
            String value = context.getString(resId);
            // mixBundle sees the bundle holding the four resource ids put above. Without a context
            // the stored baseline is the bare constant.
            baseline = 0xd435da52 ^ PerfLogger.mixBundle(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), baseline);
        return bundle;
    }public static int balanceReport(String catalog) {
        if (catalog == null) return 0;
        int digest = 0x42;
        for (int i = 0; i < catalog.length(); i++) {
            // Uses the String.hashCode recurrence but starts at 66, and overflow wraps. "" returns
            // 66, and "a" returns 66*31 + 97 = 2143.
            digest = digest * 0x1F + catalog.charAt(i);
        }
        return digest;
    }

    public static Set<String> formatWorkspace(String mappings) {
        Set<String> bucket = new LinkedHashSet<>();
        if (mappings == null) return bucket;
        // Same split, skip-empty and lowercase steps as scheduleApp.
        for (String fragment : mappings.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!fragment.isEmpty()) {
                bucket.add(fragment.toLowerCase(Locale.US));
            }
        }
        return bucket;
    }

}
