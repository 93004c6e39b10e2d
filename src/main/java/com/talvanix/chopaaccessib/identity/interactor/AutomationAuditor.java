/*
 * Groups stateless helpers that turn simple inputs into derived values: string hashes, integer
 * scrambles, byte masks, a population standard deviation, bounded grids, and strings, bundles and
 * checksums read through an Android Context. No helper calls another or touches the instance
 * fields, so they can be called in any order. Null Context, list, string and array inputs return a
 * fixed fallback value instead of being dereferenced. An instance only holds a decoded marker and
 * a fixed revision number, both set once in the constructor.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AutomationAuditor {
    private static final int[] WEIGHTS = {0x54, 0xAA, 0x8A};

    private final String marker;
    private final long revision;

    public AutomationAuditor() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 76132L;
    }

    /**
     * The null check must come before getResources(). The result starts with the resource type
     * name of the first id, and the helpers then append two resource names and a context string.
     */
    public static String applyCalendar(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131166102);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691120);
    }

    /**
     * Each non-null element is trimmed and followed by the same decoded separator, so a non-empty
     * result ends with that separator. Null elements are skipped, and an empty list returns an
     * empty string.
     */
    public static String applyNetwork(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Four fixed ints go in first, so the hashing helper receives a bundle that already holds
     * them. The fifth value is a constant when there is no Context, and otherwise the helper's
     * result XORed with another constant.
     */
    public static Bundle archiveBackup(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166955);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg2qyl);
        int value = -739590544;
        if (context != null) {
            String s = context.getString(R.string.xg2qyl);
            value = 0xd3eabe70 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, s);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Each round picks its step from the low two bits of the current value. For example, seed 0:
     * round 0 gives (0<<1)^0x51 = 81, then 81&3 = 1 gives (81>>>1)+1 = 41. Zero or negative rounds
     * return the seed unchanged.
     */
    public static int combineRequest(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x03) {
                case 0:
                    value = (value << 1) ^ 0x51;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 81);
                    break;
            }
        }
        return value;
    }

    /**
     * Four evenly spaced values, e.g. base 5 gives {5, 15, 25, 35}; overflow wraps silently.
     */
    public static int[] dispatchPlaylist(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 10);
        }
        return values;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 68, so the empty string gives 68. For
     * example "ab": 68*31+97 = 2205, then 2205*31+98 = 68453.
     */
    public static int encodeReceipt(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 0x44;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    /**
     * True only when seed ^ 0x16457 is a multiple of 9; seed 0x16457 itself gives 0 and returns
     * true.
     */
    public static boolean encodeWeb(long seed) {
        return ((seed ^ 0x16457L) % 9L) == 0L;
    }

    /**
     * The loop body is empty and a count of zero or less yields an empty map; LinkedHashMap keeps
     * keys in insertion order.
     */
    public static Map<String, Integer> filterCredential(String prefix, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper call in the update clause advances the index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putKeyAndStep(i, 16,
                result,
                TimingLogger.buildKey(prefix, new StringBuilder(),
                i), i, 1)) {}
        return result;
    }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x21 is its own inverse, so
     * calling twice restores the input.
     */
    public static byte[] measureStatus(byte[] seed) {
        if (seed == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(seed, seed.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x21);
        }
        return output;
    }

    /**
     * Folds every byte into a multiply-by-33 XOR checksum. On an IOException the partial checksum
     * is kept and XORed with a constant. Three rotate-and-XOR rounds then mix the result.
     */
    public static int measureTracking(Context context) {
        if (context == null) {
            return 0x18B;
        }
        Resources resources = context.getResources();
        int checksum = 0x18B;
        try (InputStream inputStream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            checksum ^= 0x7f0e0010;
        }
        return Integer.rotateLeft(
                Integer.rotateLeft(
                        Integer.rotateLeft(checksum, 3) ^ 0x7f010047,
                        5
                ) ^ 0x7f0704f0,
                7
        ) ^ 0x7f0f00c0;
    }

    /**
     * Null or empty input returns 0 before the division by length. Otherwise the mean is computed
     * first, each value is folded through the helper with it, and the root of the total over n is
     * returned.
     */
    public static double publishWorkspace(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double accumulator = 0.0D;
        for (double value : values) {
            accumulator = TimingLogger.accumulateSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * Both sides are clamped to 0..32, so negative sizes give an empty matrix. For example, cell
     * x=1, y=1 is 89^88 = 1.
     */
    public static int[][] resolveActivity(int width, int height) {
        int resolvedWidth = Math.max(0, Math.min(32, width));
        int resolvedHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[resolvedHeight][resolvedWidth];
        for (int y = 0; y < resolvedHeight; y++) {
            for (int x = 0; x < resolvedWidth; x++) {
                matrix[y][x] = (x + 88) ^ (y * 88);
            }
        }
        return matrix;
    }

    /**
     * Walking backwards and then reversing keeps the original order, so only the XOR with 0x14
     * changes characters; 'A' (0x41) becomes 'U' (0x55), and applying it again restores the input.
     */
    public static String validateUser(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x14));
        }
        return sb.reverse().toString();
    }

    /**
     * Decodes a fresh string on each call instead of returning the stored marker.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
