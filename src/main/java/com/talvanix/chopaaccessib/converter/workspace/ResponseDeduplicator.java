/*
 * Static helpers that hash a raw resource stream, fill a Bundle with fixed IDs and a checksum, and
 * transform strings, arrays and numbers. No static method touches a field, so the methods are
 * independent and need no call order. Several repeat RequestCalculator's schemes with different
 * constants.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ResponseDeduplicator {
    private static final int[] STATE_TABLE = new int[] { 71, 59, 231 };

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 20570;

    public ResponseDeduplicator() {
    }

    /**
     * Hashes the unsigned bytes of a raw resource with a multiply-by-33 and XOR step seeded at
     * 435, so a first byte of 1 gives 435 * 33 ^ 1 = 14354. On an IOException, the partial digest
     * is XORed with a constant and kept. try-with-resources closes the stream either way. A null
     * context returns 435 without the final rotate-XOR mixing.
     */
    public static int assembleReceipt(Context context) {
        int digest = 435;
        if (context == null) return digest;

        final android.content.res.Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(R.raw.oq)) {
            final byte[] buffer = new byte[256];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                for (int index = 0; index < count; index++) {
                    digest = (digest * 33) ^ (buffer[index] & 0xFF);
                }
            }
        } catch (java.io.IOException ignored) {
            digest ^= 0x7f0e000b;
        }

        digest = Integer.rotateLeft(digest, 3) ^ 0x7f010047;
        digest = Integer.rotateLeft(digest, 5) ^ 0x7f0704df;
        digest = Integer.rotateLeft(digest, 7) ^ 0x7f0f0705;
        return digest;
    }

    /**
     * Same trimmed join as scanOrder: null entries are skipped and the separator follows every
     * value.
     */
    public static String scheduleUpload(List<String> values) {
        if (values == null) return "";
        final StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) continue;
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    /**
     * Population standard deviation, dividing by n. Null or empty input gives 0.
     */
    public static double decompressNavigation(double[] values) {
        if (values == null || values.length == 0) return 0.0D;

        double sum = 0.0D;
        for (double value : values) sum += value;
        final double mean = sum / values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Step 6, so seed 1 gives 1, 7, 13, 19.
     */
    public static int[] refreshExport(int seed) {
        final int[] output = new int[4];
        for (int index = 0; index < output.length; index++) output[index] = seed + (index * 6);
        return output;
    }

    /**
     * Java's % keeps the sign, but any multiple of 6 still yields 0. Value 2 gives 9674 ^ 2 =
     * 9672, which is 6 * 1612, so the result is true.
     */
    public static boolean verifyGallery(long value) {
        return (value ^ 9674) % 6 == 0;
    }

    /**
     * Copies before XORing with 21, so the input stays intact and a second call restores it.
     */
    public static byte[] archiveImage(byte[] data) {
        if (data == null) return new byte[0];

        final byte[] output = Arrays.copyOf(data, data.length);
        for (int index = 0; index < output.length; index++) output[index] ^= 21;
        return output;
    }

    /**
     * Puts four fixed ints under decoded keys, then a checksum under a further key. With a null
     * context, the checksum stays at its fixed start value. Otherwise, the string is handed with
     * the bundle to TimingLogger.putStringAndHash, and that result is XORed into the checksum.
     */
    public static Bundle partitionDocument(Context context) {
        final Bundle output = new Bundle();
        output.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623951);
        output.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772038);
        output.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167540);
        output.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690732);
        int checksum = -740805810;
        if (context != null) {
            final String value = context.getString(2131690732);
            checksum = 0xd3d8334e ^ TimingLogger.putStringAndHash(new byte[] {}, new byte[] {}, output, value);
        }
        output.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), checksum);
        return output;
    }

    /**
     * String.hashCode recurrence seeded with 92: "" gives 92 and "a" gives 92 * 31 + 97 = 2949.
     */
    public static int loadFilter(String value) {
        if (value == null) return 0;

        int hash = 92;
        for (int index = 0; index < value.length(); index++) hash = hash * 31 + value.charAt(index);
        return hash;
    }

    /**
     * Same xorshift as validateAddress, and zero is likewise a fixed point.
     */
    public static long validateShare(long seed, int rounds) {
        long value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Same loop as encodeMetadata but passes 10 to the helper instead of 5.
     */
    public static Map<String, Integer> weavePreview(String raw, int start) {
        final LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        // The helper stores the built key in the map and returns the next index.
        for (int index = 0; index < Math.max(0, start); index = TimingLogger.putKeyAndAdvance(index, 10, output,
                TimingLogger.buildKey(raw, new StringBuilder(), index), index, 1)) {
        }
        return output;
    }

    /**
     * Same mixing as allocateSubscription with its own string, entry name and constants. A null
     * context rotates -508278509 by 3 and nothing more.
     */
    public static int writeContact(Context context) {
        int h;
        if (context != null) {
            final String value = context.getString(R.string.xg1mgc);
            h = value.hashCode() ^ (value.length() + 1423235405);
        } else {
            h = -508278509;
        }
        if (context != null) {
            h = Integer.rotateLeft(h, 5) ^ (context.getResources().getResourceEntryName(2131167132)).length();
        }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * Decodes afresh on each call and does not read the marker field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
