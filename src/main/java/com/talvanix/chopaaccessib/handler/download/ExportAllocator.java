/*
 * Standalone static helpers that transform strings, numbers, byte arrays and bundles. Most are
 * pure functions of their arguments and share no state, and a null or non-positive input returns
 * an empty or unchanged result. The Context-based methods read resources by numeric id and pass
 * the names or strings they get to PerfLogger helpers. StringDecoder supplies the text used as
 * split patterns, bundle keys and the describe() result.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ExportAllocator {
    private static final int[] SEED_VALUES = {60, 90, 222};

    private final String marker;
    private final long revision;

    public ExportAllocator() {
        marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});
        revision = 11513L;
    }

    /**
     * XORs every character with 12 and keeps the original order, because the backward walk is
     * undone by the final reverse; for example 'A' (65) becomes 'M' (77). Applying it twice gives
     * back the input.
     */
    public static String collectPreference(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 12));
        }
        return builder.reverse().toString();
    }

    /**
     * Runs the xorshift steps 13, 7, 17 once per round on a 64-bit value; a seed of 0 stays 0, and
     * zero or negative rounds return the seed.
     */
    public static long copyComment(long seed, int rounds) {
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * The mean is computed in a first pass because every call to accumulateVariance needs it; the
     * accumulated value is then divided by the sample count and square-rooted.
     */
    public static double scanInventory(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double sample : samples) {
            mean += sample;
        }
        mean /= samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            variance = PerfLogger.accumulateVariance(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * String.split treats the decoded text as a regular expression. Empty tokens are dropped,
     * tokens are lowercased with Locale.US so the result does not depend on the device locale, and
     * the LinkedHashSet keeps first-seen order while dropping repeats.
     */
    public static Set<String> formatStatus(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        String[] tokens =
                text.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * The low two bits of the current value pick each round's step. For example, state 4 with one
     * round: 4 & 3 is 0, so (4 << 1) ^ 88 gives 80.
     */
    public static int prepareWorkspace(int state, int rounds) {
        int value = state;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 88;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 88;
                    break;
            }
        }
        return value;
    }

    /**
     * Both sizes are clamped to 0..32, so negative hints give an empty array. Row 1, column 0
     * holds 75 ^ 75, which is 0.
     */
    public static int[][] foldHistory(int widthHint, int heightHint) {
        int width = Math.max(0, Math.min(32, widthHint));
        int height = Math.max(0, Math.min(32, heightHint));
        int[][] result = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                result[row][column] = (column + 75) ^ (row * 75);
            }
        }
        return result;
    }

    /**
     * Works on a copy, so the caller's array is left unchanged; XOR with 61 is its own inverse.
     */
    public static byte[] measureImport(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] ^= 61;
        }
        return copy;
    }

    public static int[] archiveChannel(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * The builder starts with the resource type name and is then extended by PerfLogger, which
     * also produces the returned string. Resources throws NotFoundException for an id it does not
     * know.
     */
    public static String serializeAccount(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623954));
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources,
                2131623954);
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources,
                2131166125);
        return PerfLogger.buildSummary(new byte[]{}, new byte[]{}, builder, context,
                R.string.dj30);
    }

    /**
     * 0x178fa is even, so the XOR keeps the parity of value; the method returns true exactly for
     * even values, negative ones included.
     */
    public static boolean encodeOffline(long value) {
        return ((value ^ 0x178faL) % 2L) == 0L;
    }

    public static Bundle scanSecurity(Context context) {
        Bundle payload = new Bundle();
        payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
                2131623951);
        payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
                2130772038);
        payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
                2131167132);
        payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
                2131691373);
        // The seed stays at its starting constant when context is null; otherwise it is XORed with
        // PerfLogger's result for the string resource. In both cases it is stored under the last
        // key.
        int seed = 0xd42c4a5d;
        if (context != null) {
            String value = context.getString(2131691373);
            seed ^= PerfLogger.recordEntry(new byte[]{}, new byte[]{}, payload, value);
        }
        payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), seed);
        return payload;
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }
}
