/*
 * Groups unrelated static helpers that share no state: builders that join resource names from a
 * Context, int and long bit mixers and parity tests, a population standard deviation, small array
 * and matrix generators, and string, token and byte transforms. No static method reads the
 * instance fields, so the methods can be called in any order. Several of them pass a
 * StringBuilder, map or Bundle to TimingLogger helpers and return whatever those helpers produce.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.content.res.Resources;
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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PermissionFactory {

    private static final int[] WEIGHTS = new int[]{45, 189, 26};
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    private final long revision = 64873L;

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

    /**
     * A null context returns an empty string. Otherwise the package, type and entry names of one
     * resource id are passed to TimingLogger in that order. An unknown id makes the Resources
     * lookups throw Resources.NotFoundException.
     */
    public static String bindCatalog(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428084);
        String type = resources.getResourceTypeName(2131428084);
        String name = resources.getResourceEntryName(2131428084);

        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishPath(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * A negative count is clamped to zero, so the loop never runs and an empty insertion-ordered
     * map is returned. Each step passes the index, the constant 7 and a key built from tag and i
     * to advanceIndex.
     */
    public static Map<String, Integer> groupVideo(String tag, int count) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper fills the map and yields the next index.
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.advanceIndex(i, 7, out, TimingLogger.buildKey(tag, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * The constant is odd, so XOR flips only the low bit, and the result is true exactly when
     * value is odd. For example, 4 gives false and 5 gives true. Negative odd values also give
     * true, because an even negative number % 2 is 0.
     */
    public static boolean encryptContent(long value) {
        long mixed = value ^ 0x18183L;
        return mixed % 2L == 0L;
    }

    /**
     * Without a context the method starts from a fixed seed. With one, it starts from the string's
     * hashCode XOR its length plus an offset, then rotates by 5 and mixes in an entry-name length,
     * then rotates the result by 3.
     */
    public static int mapStorage(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131691441);
            int offset = text.length() + 1426088366;
            hash = text.hashCode() ^ offset;
        } else {
            hash = -508186478;
        }
        // Repeating the null check sends a null context straight to the final rotation.
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131167107);
            hash = Integer.rotateLeft(hash, 5) ^ name.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Bundle storeMedia(Context context) {
        Bundle out = new Bundle();
        out.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623948);
        out.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772045);
        out.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131167177);
        out.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131690651);
        int signature = -736191234;
        if (context != null) {
            String text = context.getString(2131690651);
            // By the time the bundle reaches the hash, it already holds the four ids put above.
            // The fifth value is put after the signature is computed.
            signature = TimingLogger.hashBundleValue(new byte[]{}, new byte[]{}, out, text);
            signature ^= 0xd41e9cfe;
        }
        out.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), signature);
        return out;
    }

    /**
     * Each char is XORed with 10 while the string is walked backwards, and the builder is then
     * reversed, so the order comes out unchanged. For "ab", 'b' becomes 'h' and 'a' becomes 'k',
     * giving "hk", which reverses to "kh". Applying the method twice restores the input.
     */
    public static String routeInventory(String query) {
        if (query == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(query.length());
        for (int i = query.length() - 1; i >= 0; i--) {
            builder.append((char) (query.charAt(i) ^ 10));
        }
        return builder.reverse().toString();
    }

    /**
     * Each round branches on the low two bits. For value 4 and rounds 2, round 0 has 4&3=0, so the
     * value becomes 8^99=107. Round 1 has 107&3=3, so the value becomes 107^(1*99)=8. Zero or
     * negative rounds return value unchanged.
     */
    public static int appendBackup(int value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int branch = value & 3;
            switch (branch) {
                case 0:
                    value = (value << 1) ^ 99;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 99);
                    break;
            }
        }
        return value;
    }

    // Repeated xorshift rounds.
    public static long assemblePermission(long input, int iterations) {
        long value = input;
        // The unsigned right shift keeps the sign bit from spreading. An input of 0 stays 0 for
        // any count, and a count of zero or less returns the input as given.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    // Population standard deviation of the values.
    public static double refreshMembership(double[] data) {
        double mean = 0.0;
        // A null or empty array returns 0.0 instead of dividing by zero.
        if (data != null && data.length != 0) {
            for (double value : data) {
                mean += value;
            }
            mean /= data.length;
            double variance = 0.0;
            for (double value : data) {
                variance = TimingLogger.accumulateSquaredDiff(value, mean, variance);
            }
            // The sum is divided by the count, not the count minus one.
            return Math.sqrt(variance / data.length);
        }
        return 0.0;
    }

    public static int checkUser(Context context) {
        if (context == null) {
            return 200;
        }

        Resources resources = context.getResources();
        int localStorage = 200;
        // try-with-resources closes the stream even when a read fails. An IOException thrown from
        // close() is also caught below.
        try (InputStream inputStream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Each byte is masked to 0–255 before it is folded in as byte XOR (hash*33),
                    // and int overflow wraps.
                    localStorage = (buffer[i] & 255) ^ (localStorage * 33);
                }
            }
        } catch (IOException e) {
            // A failed read keeps the partial hash and only flips some of its bits.
            // Resources.NotFoundException from openRawResource is not an IOException, so it
            // propagates.
            localStorage ^= 0x7f0e000c;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(localStorage, 3) ^ 0x7f010049, 5) ^ 0x7f070528, 7)
                ^ 0x7f0f00ec;
    }

    /**
     * Works like groupVideo but passes 18 instead of 7 to advanceIndex, and negative counts also
     * yield an empty map.
     */
    public static Map<String, Integer> uploadContent(String tag, int count) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper fills the map and yields the next index.
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.advanceIndex(i, 18, out, TimingLogger.buildKey(tag, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Uses the String.hashCode recurrence but seeded with 31, so "" gives 31 while null gives 0.
     * For "a" the result is 31*31+97=1058.
     */
    public static int compareDownload(String value) {
        if (value == null) {
            return 0;
        }
        int signature = 31;
        for (int localStorage = 0; localStorage < value.length(); localStorage++) {
            signature = 31 * signature + value.charAt(localStorage);
        }
        return signature;
    }

    /**
     * XOR with 52 is applied to a copy, so the caller's array is not modified. Because XOR is its
     * own inverse, a second call restores the bytes.
     */
    public static byte[] decryptAccount(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        int localStorage = 0;
        while (localStorage < out.length) {
            out[localStorage] = (byte) (out[localStorage] ^ 52);
            localStorage++;
        }
        return out;
    }

    /**
     * Starts with the type name of one resource and then lets TimingLogger append names for it and
     * a second id. The string is finished using the context and a third id.
     */
    public static String connectCollection(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167757);
        return TimingLogger.finishWithContext(new byte[]{}, new byte[]{}, builder, context, 2131689938);
    }

    /**
     * Returns four values spaced by 2 from seed, so seed 5 gives {5,7,9,11}. Values near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] deduplicateCheckout(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 2 + seed;
        }
        return values;
    }

    /**
     * Both sizes are clamped to 0..32, and the array is indexed [row][col] even though cols comes
     * first in the parameters. Cell (1,2) holds 7^9=14.
     */
    public static int[][] decompressMessage(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                matrix[r][c] = (r * 7) ^ (c + 7);
            }
        }
        return matrix;
    }

    /**
     * Spacing is 6, so seed 0 gives {0,6,12,18}.
     */
    public static int[] convertUser(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 6 + seed;
        }
        return values;
    }

    /**
     * 29521 is odd, so the method returns true exactly when value is odd.
     */
    public static boolean encryptClipboard(long value) {
        long mixed = value ^ 29521L;
        return mixed % 2L == 0L;
    }

    /**
     * String.split treats the decoded separator as a regex, and empty tokens are dropped.
     * Locale.US keeps lower-casing independent of the device locale. The LinkedHashSet drops
     * duplicates while keeping first-seen order.
     */
    public static Set<String> connectRequest(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        String[] tokens = input.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Null entries are skipped, and the separator follows every kept line, including the last.
     */
    public static String calculateDocument(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : entries) {
            if (line != null) {
                builder.append(line.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

}
