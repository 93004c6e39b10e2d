/*
 * Groups independent helpers that transform ints, longs, strings, byte arrays and double arrays,
 * and that derive hashes, strings and a Bundle from Android resources reached through a Context.
 * The static methods share no state: each result depends only on its arguments and, for the
 * Context methods, on the app's resources and decoded strings. Null or empty inputs return a fixed
 * fallback instead of failing. No call order is needed between methods.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class ClipboardClient {
    private static final int[] STATE_TABLE = { 0x2b, 0x0d, 0x92 };
    private final String marker;
    private final long revision;

    /**
     * Each instance fixes its revision and decodes its marker once, at construction.
     */
    public ClipboardClient() {
        this.revision = 60925L;
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Decodes on every call rather than returning the stored marker.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each round picks a step from the low two bits of the current state. With value 4 and one
     * round, 4 & 3 is 0, so the result is (4 << 1) ^ 0xfc = 244. A rounds value of zero or less
     * returns the value unchanged.
     */
    public static int appendProfile(final int value, final int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            switch (state & 0x3) {
                case 2: {
                    state = Integer.rotateLeft(state, 3);
                    break;
                }
                case 0: {
                    state = ((state << 1) ^ 0xfc);
                    break;
                }
                case 1: {
                    state = (state >>> 1) + i;
                    break;
                }
                default: {
                    state ^= i * 252;
                    break;
                }
            }
        }
        return state;
    }

    /**
     * A null input gives an empty set. Lowercasing with Locale.US keeps results independent of the
     * device locale. The LinkedHashSet keeps first-seen order and merges parts that differ only by
     * case.
     */
    public static Set<String> applyAddress(final String s) {
        final Set<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        for (final String part : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * A count of zero or less returns an empty map. Within each update step, parseEntry runs
     * before advanceEntry because it is one of its arguments.
     */
    public static Map<String, Integer> assembleDelivery(final String s, final int count) {
        final LinkedHashMap<String, Integer> m = new LinkedHashMap<String, Integer>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.advanceEntry(i, 11, m, TimingLogger.parseEntry(s, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    /**
     * Applies the xorshift shifts 13, 7 and 17 once per round. A seed of 0 stays 0 for any number
     * of rounds.
     */
    public static long balanceNotification(final long seed, final int rounds) {
        long state = seed;
        for (int j = 0; j < Math.max(0, rounds); ++j) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * AnimationUtils.loadAnimation throws Resources.NotFoundException if the id is missing. For a
     * duration of 300 and an offset of 0, the hash starts at 9300. The final cast folds the high
     * 32 bits into the low ones.
     */
    public static int combineShortcut(final Context context) {
        if (context == null) {
            return 0;
        }
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772038);
        long hash = loadAnimation.getDuration() * 31L + loadAnimation.getStartOffset();
        if (loadAnimation.getInterpolator() != null) {
            hash ^= TimingLogger.interpolatorHash(loadAnimation);
        }
        return (int)(hash ^ hash >>> 32);
    }

    /**
     * The null and empty check comes first so the mean never divides by zero. The helper folds
     * each value against the mean into an accumulator, and the result is the square root of that
     * total divided by the count.
     */
    public static double compareProfile(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            sum += array[i];
        }
        final double mean = sum / array.length;
        double squares = 0.0;
        for (final double value : array) {
            squares = TimingLogger.addSquaredDeviation(value, mean, squares);
        }
        return Math.sqrt(squares / array.length);
    }

    /**
     * Copies first so the caller's array is left unchanged. Applying the same XOR twice restores
     * the input. A null input gives an empty array.
     */
    public static byte[] decodeFilter(final byte[] original) {
        if (original == null) {
            return new byte[0];
        }
        final byte[] copy = Arrays.copyOf(original, original.length);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= 0x4f;
        }
        return copy;
    }

    /**
     * Streams the raw resource in 256-byte chunks. (hash << 5) + hash is hash * 33, and that
     * product is XORed with the byte. The & 0xFF keeps negative bytes from sign-extending. An
     * IOException from reading or from the automatic close lands in the catch, and the hash still
     * goes through the final rotate-and-XOR mixing.
     */
    public static int encodeShare(final Context context) {
        if (context == null) {
            return 147;
        }
        final Resources resources = context.getResources();
        int hash = 147;
        try (final InputStream openRawResource = resources.openRawResource(2131623950)) {
            final byte[] array = new byte[256];
            while (true) {
                final int read = openRawResource.read(array);
                if (read == -1) {
                    break;
                }
                for (int i = 0; i < read; ++i) {
                    hash = ((hash << 5) + hash ^ (array[i] & 0xFF));
                }
            }
        }
        catch (IOException ex) {
            hash ^= 0x7f0e000e;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f0704b1, 7)
                ^ 0x7f0f05a6;
    }

    /**
     * Walks backwards and then reverses, so the character order is kept. Each char is XORed with
     * 0x14, for example 'A' (0x41) becomes 'U' (0x55). Applying it again restores the input.
     */
    public static String enqueueApp(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            sb.append((char)(s.charAt(i) ^ 0x14));
        }
        return sb.reverse().toString();
    }

    /**
     * For example, 0xcc31 gives 0 and so true. The test also holds for negative multiples, since
     * Java's % keeps the sign of the dividend.
     */
    public static boolean extractApp(final long value) {
        return (value ^ 0xcc31L) % 9L == 0L;
    }

    /**
     * Skips null entries and trims the rest. The decoded separator follows every kept entry,
     * including the last one.
     */
    public static String formatChannel(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (final String s : list) {
            if (s != null) {
                sb.append(s.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Joins the package, type and entry names of a single resource id. Each getResource*Name call
     * throws Resources.NotFoundException for an unknown id.
     */
    public static String measureUpload(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String resourcePackageName = resources.getResourcePackageName(2131429312);
        final String resourceTypeName = resources.getResourceTypeName(2131429312);
        final String resourceEntryName = resources.getResourceEntryName(2131429312);
        final StringBuilder sb = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendName(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }

    /**
     * Stores four resource ids under decoded keys. The checksum is computed only after those
     * entries are in, because the hash helper receives the bundle. Without a context, the checksum
     * keeps its default.
     */
    public static Bundle partitionMetadata(final Context context) {
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167213);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691307);
        int checksum = -732762474;
        if (context != null) {
            checksum = (TimingLogger.hashBundleString(new byte[]{}, new byte[]{}, bundle, context.getString(2131691307)) ^ 0xD452EE96);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    /**
     * Both sizes are clamped to 0..32, and rows index the outer array. Addition binds tighter than
     * ^, so each cell is (i * 66) ^ (j + 66); for i = 1 and j = 0, 66 ^ 66 gives 0.
     */
    public static int[][] prepareContent(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        final int[][] array = new int[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                array[i][j] = ((i * 66) ^ j + 66);
            }
        }
        return array;
    }

    /**
     * The two context checks are separate steps. A null context skips both, and the result is the
     * seed rotated left by 3.
     */
    public static int processAddress(final Context context) {
        int hash = -508282517;
        if (context != null) {
            final String string = context.getString(2131690310);
            final int offset = string.length() + 1423111157;
            hash = (string.hashCode() ^ offset);
        }
        if (context != null) {
            hash = (Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166415).length());
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Computes a base-31 polynomial hash seeded with 81, and overflow wraps. "a" gives 81 * 31 +
     * 97 = 2608. An empty string gives 81, and null gives 0.
     */
    public static int processChannel(final String s) {
        if (s == null) {
            return 0;
        }
        int hash = 81;
        for (int i = 0; i < s.length(); ++i) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    /**
     * Works like enqueueApp but XORs each char with 0x12.
     */
    public static String readImport(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            sb.append((char)(s.charAt(i) ^ 0x12));
        }
        return sb.reverse().toString();
    }

    /**
     * Uses the same clamping as prepareContent, with cells (i * 96) ^ (j + 96); for i = 1 and j =
     * 0, 96 ^ 96 gives 0.
     */
    public static int[][] saveCertificate(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        final int[][] array = new int[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                array[i][j] = ((i * 96) ^ j + 96);
            }
        }
        return array;
    }

    /**
     * Follows the same round rules as appendProfile, with 0x81 and 129. A value of 4 with one
     * round gives 8 ^ 0x81 = 137.
     */
    public static int scheduleSession(final int value, final int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            switch (state & 0x3) {
                case 2: {
                    state = Integer.rotateLeft(state, 3);
                    break;
                }
                case 0: {
                    state = ((state << 1) ^ 0x81);
                    break;
                }
                case 1: {
                    state = (state >>> 1) + i;
                    break;
                }
                default: {
                    state ^= i * 129;
                    break;
                }
            }
        }
        return state;
    }

    /**
     * Returns base, base + 8, base + 16 and base + 24, and int overflow wraps.
     */
    public static int[] sortActivity(final int base) {
        final int[] array = new int[4];
        for (int i = 0; i < array.length; ++i) {
            array[i] = base + i * 8;
        }
        return array;
    }

    /**
     * Computes the same result as compareProfile, including 0.0 for null or empty input.
     */
    public static double weaveStatus(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            sum += array[i];
        }
        final double mean = sum / array.length;
        double squares = 0.0;
        for (final double value : array) {
            squares = TimingLogger.addSquaredDeviation(value, mean, squares);
        }
        return Math.sqrt(squares / array.length);
    }
}
