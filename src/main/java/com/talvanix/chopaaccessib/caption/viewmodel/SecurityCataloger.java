/*
 * Gathers independent static helpers that reverse byte and character XOR masks, split text into
 * lowercase token sets, derive numeric sequences, grids, hashes and bit-mixed longs, and read
 * Android resources into strings, longs or a Bundle. No method shares state with another, so calls
 * may come in any order. Each Context-taking method except catalogExport returns a fixed fallback
 * when given null. Several steps hand work to TimingLogger and StringDecoder and use their results
 * as returned.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SecurityCataloger {
    private static final int[] WEIGHTS = {70, 17, 74};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 13295L;

    /**
     * Returns the decoder's output for fixed arguments; marker and revision play no part.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns a new array with each byte XORed with 101, so applying it twice restores the input;
     * for example 65 becomes 36. Null yields an empty array instead of throwing.
     */
    public static byte[] calculateFile(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 101);
        }
        return result;
    }

    /**
     * Always yields five zeros: sorting the empty array does nothing, and Arrays.copyOf pads it
     * with zeros to length 5.
     */
    public static int[] catalogExport(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Splits on the decoded pattern, drops empty pieces and lowercases with Locale.US so the
     * device locale cannot change letters. The LinkedHashSet keeps the first occurrence order and
     * drops repeats; null gives an empty set.
     */
    public static Set<String> checkConfig(String text) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (text != null) {
            for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!token.isEmpty()) {
                    tokens.add(token.toLowerCase(Locale.US));
                }
            }
        }
        return tokens;
    }

    /**
     * The XOR chain reduces to a length of 4, so base 10 gives 10, 14, 18, 22; a base near
     * Integer.MAX_VALUE wraps to negative.
     */
    public static int[] checkGallery(int base) {
        int[] values = new int[0 ^ 0 ^ 0 ^ 0 ^ 0 ^ 4 ^ 0 ^ 0];
        for (int i = 0 ^ 0 ^ 0 ^ 0 ^ 0 ^ 0 ^ 0 ^ 0; i < values.length; i++) {
            values[i] = base + (i * 4);
        }
        return values;
    }

    public static Set<String> collectFeed(String text) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (text != null) {
            for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!token.isEmpty()) {
                    tokens.add(token.toLowerCase(Locale.US));
                }
            }
        }
        return tokens;
    }

    /**
     * Takes the mean first, then folds each sample through the accumulator. It returns the square
     * root of the total divided by n, not n-1, and null or empty input returns 0 to avoid dividing
     * by zero.
     */
    public static double convertFulfillment(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double squares = 0.0d;
        for (double sample : samples) {
            squares = TimingLogger.accumulateSquaredDeviation(sample, mean, squares);
        }
        return Math.sqrt(squares / samples.length);
    }

    /**
     * getResourceTypeName throws Resources.NotFoundException if the id is absent, so the builder
     * is seeded before the helper calls append to it.
     */
    public static String encryptFile(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623948);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131167852);
        return TimingLogger.buildResourceString(new byte[]{}, new byte[]{}, sb, context, 2131690638);
    }

    /**
     * Both sizes are clamped to 0..32, and negatives give an empty grid. Array.newInstance with
     * {rows, columns} builds int[rows][columns]. Cell (1, 2) is 30 ^ 32 = 62.
     */
    public static int[][] groupExport(int columns, int rows) {
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[] dimensions = new int[2];
        dimensions[1] = columnCount;
        dimensions[0] = rowCount;
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, dimensions);
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                grid[row][column] = (row * 30) ^ (column + 30);
            }
        }
        return grid;
    }

    /**
     * Same copy-and-mask scheme as calculateFile with key 105, so 65 becomes 40.
     */
    public static byte[] joinUpload(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0 ^ 0 ^ 0 ^ 0 ^ 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 105);
        }
        return result;
    }

    /**
     * resolveRefs true follows resource references to the final value. The type goes in the high
     * 32 bits, and data is masked so a negative int does not sign-extend over them. If a string is
     * present, its hashCode is XORed in.
     */
    public static long loadClipboard(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131166617, typedValue, true);
        long mixed = ((long) typedValue.type << 32) ^ (typedValue.data & 4294967295L);
        CharSequence text = typedValue.string;
        return text != null ? mixed ^ text.toString().hashCode() : mixed;
    }

    /**
     * Each non-null item is trimmed and followed by the separator, including the last one. Null
     * items are skipped entirely.
     */
    public static String mergeDocument(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    // xorshift64 applied the given number of rounds
    public static long mergeProfile(long state, int rounds) {
        // Negative rounds clamp to zero and return state unchanged; a zero state stays zero for
        // any round count.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Bundle.putInt replaces any earlier value under an equal key. The fixed checksum stands when
     * context is null.
     */
    public static Bundle observeBackup(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166504);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690525);
        int checksum = -735803818;
        if (context != null) {
            String text = context.getString(2131690525);
            checksum = 0xd4248656 ^ TimingLogger.checksumWithBundle(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public static String observeMembership(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian in this fixed order, so the resource must supply at
        // least 20 bytes. A short resource raises EOFException, caught below. Try-with-resources
        // closes the stream on every path.
        try (DataInputStream dataInputStream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int first = dataInputStream.readInt();
            int second = dataInputStream.readInt();
            long stamp = dataInputStream.readLong();
            int third = dataInputStream.readInt();
            // first and stamp are written in hex, and second and third in decimal.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + third + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Walking backwards and then reversing leaves the original order, so each char is simply XORed
     * with 25 ('A' becomes 'X'). Applying it twice restores the text.
     */
    public static String observeTask(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            sb.append((char) (text.charAt(index) ^ 25));
        }
        return sb.reverse().toString();
    }

    /**
     * Works like String.hashCode but is seeded with 74: "a" gives 74*31+97 = 2391, and empty text
     * gives 74. Overflow wraps silently.
     */
    public static int scanFulfillment(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 74;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> scheduleTask(String text, int count) {
        LinkedHashMap<String, Integer> entries = new LinkedHashMap<>();
        // The body is empty, and all work happens in the update, whose return becomes the next
        // index. The last argument reduces to 3 >>> 1 = 1. The loop stops only once that index
        // reaches count, and count <= 0 leaves the map empty.
        for (int i = 0 >>> 0; i < Math.max(0, count); i = TimingLogger.fillAndAdvance(i, 3, entries, TimingLogger.buildKey(text, new StringBuilder(), i), i, (0 ^ 1 ^ 3 ^ 0 ^ 1) >>> ((0 ^ 0) + (0 ^ 1)))) {
        }
        return entries;
    }

    public static boolean syncAutomation(long value) {
        // 0x14e12 is 85522, so 85522 returns true and 0 returns false. Java's % keeps the
        // dividend's sign, but a remainder of -0 still compares equal to zero.
        return (value ^ 0x14e12L) % 10L == 0L;
    }

    public static int updatePreference(int seed, int steps) {
        int max = Math.max(0, steps);
        int current = seed;
        int step = 0 ^ 0;
        while (step < max) {
            // The low two bits pick the branch. Seed 1 with two steps runs (1>>>1)+0 = 0, then 228
            // ^ 0 = 228.
            int low = current & 3;
            if (low != 0) {
                if (low != 1) {
                    // Low bits 2 rotate left by 7^4 = 3; low bits 3 XOR in step*228.
                    current = low != (0 ^ 2) ? current ^ ((0 ^ step) * 228) : Integer.rotateLeft(current, (7 ^ 0) ^ 4);
                } else {
                    current = (current >>> 1) + step;
                }
            } else {
                current = 228 ^ (current << 1);
            }
            step++;
        }
        return current;
    }

    // xorshift64 applied the given number of rounds
    public static long validateStatus(long state, int rounds) {
        // The bound reduces to Math.max(0, rounds) and the middle shift to 7, so results equal
        // mergeProfile for the same arguments.
        for (int i = 0; i < Math.max(1 ^ (2 ^ 3), rounds); i++) {
            state ^= state << 13;
            state ^= state >>> ((1 ^ 1 ^ 2) <= (0 ^ 3) ? 7 : 8);
            state ^= state << 17;
        }
        return state;
    }
}
