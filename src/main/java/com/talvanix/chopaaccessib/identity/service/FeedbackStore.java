/*
 * Collects small, independent helpers: XOR transforms of bytes and chars, integer and long mixing
 * loops, polynomial string hashes, fixed-size arrays and grids, a two-pass spread measure over
 * samples, and hashes or names built from Android resources. Every method returns a fresh value
 * from its arguments alone, plus `Context` resources where one is passed, so calls need no
 * particular order. Several methods hand the real work to `TimingLogger` or `StringDecoder`. The
 * instance fields are final and assigned once in the constructor.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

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

/**
 * Only `describe` needs an instance; every other method is static and can be called on the class
 * directly.
 */
public final class FeedbackStore {
    private static final int[] DEFAULT_VALUES = {39, 53, 95};
    private final String marker;
    private final long revision;

    public FeedbackStore() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 3871L;
    }

    /**
     * XORs every byte with 0x55 on a copy, so the caller's array is left unchanged and a second
     * call restores the original; for example 0x55 becomes 0x00. A null input yields an empty
     * array rather than an exception.
     */
    public static byte[] bindSession(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ (byte) (85 & 255));
        }
        return result;
    }

    /**
     * Both dimensions are clamped to 0..32, so negative sizes give an empty grid. Each cell is
     * (row*50) XOR (col+50) because `*` and `+` bind tighter than `^`; for example row 1, col 2
     * gives 50 ^ 52 = 6.
     */
    public static int[][] catalogPlayer(final int columns, final int rows) {
        final int maxRows = Math.min(32, Math.max(0, rows));
        final int maxCols = Math.min(32, Math.max(0, columns));
        final int[][] result = new int[maxRows][maxCols];
        int row = 0;
        while (row < maxRows) {
            int col = 0;
            while (col < maxCols) {
                result[row][col] = row * 50 ^ col + 50;
                col++;
            }
            row++;
        }
        return result;
    }

    /**
     * The loop body is empty: `TimingLogger.advance` receives the map, a key built from `seed` and
     * the index, and returns the next index, so it alone decides what is stored. A count of zero
     * or less returns an empty map, and the `LinkedHashMap` keeps insertion order.
     */
    public static Map<String, Integer> checkResponse(final String seed, final int count) {
        final LinkedHashMap<String, Integer> result;
        result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.advance(i, 18, result, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Trims each non-null token and appends the decoded separator after every token, the last one
     * included. Null tokens are skipped without adding a separator.
     */
    public static String checkShortcut(final List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (final String token : tokens) {
            if (token != null) {
                builder.append(token.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Both `Context` branches read resources, and a missing id throws
     * `Resources.NotFoundException`. With a null context the fixed seed is only rotated left by 3.
     */
    public static int collectSession(final Context context) {
        int hash;
        if (context != null) {
            final String text = context.getString(2131691089);
            hash = text.hashCode() ^ (text.length() + 1424867927);
        } else {
            hash = -508225847;
        }
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131167039).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The low two bits of `seed` pick that round's step, so the path can change from round to
     * round. Example: seed 4, rounds 2 gives (8 ^ 132) = 140, then 140 & 3 = 0 again, so (280 ^
     * 132) = 412.
     */
    public static int copyDocument(int seed, final int rounds) {
        int i = 0;
        while (i < Math.max(0, rounds)) {
            switch (seed & 3) {
                case 0:
                    seed = (seed << 1 ^ 132);
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed = (seed ^ i * 132);
                    break;
            }
            i++;
        }
        return seed;
    }

    /**
     * The same pattern as `checkResponse`, but with 11 as the second argument to `advance`; all
     * the stored content comes from `TimingLogger`.
     */
    public static Map<String, Integer> createIdentity(final String input, final int rounds) {
        final LinkedHashMap<String, Integer> result;
        result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.advance(i, 11, result, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Polynomial hash seeded with 31, so it differs from `String.hashCode`. For example "a" gives
     * 31*31 + 97 = 1058, and "" gives 31. Overflow wraps silently.
     */
    public static int createMessage(final String input) {
        if (input == null) {
            return 0;
        }
        int hash = 31;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Returns seed, seed+8, seed+16 and seed+24; int overflow wraps.
     */
    public static int[] downloadShare(final int seed) {
        final int[] values = new int[4];
        int i = 0;
        while (i < 4) {
            values[i] = seed + i * 8;
            i++;
        }
        return values;
    }

    /**
     * `String.split` reads the decoded delimiter as a regex. Empty pieces are dropped, each piece
     * is lower-cased with `Locale.US` so the result does not depend on the device locale, and the
     * set removes duplicates while keeping first-seen order.
     */
    public static Set<String> estimateIdentity(final String input) {
        final Set<String> result;
        result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        final String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int length = parts.length;
        int i = 0;
        while (i < length) {
            final String part = parts[i];
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
            i++;
        }
        return result;
    }

    public static int[] evaluateFeedback(final Context context) {
        final int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Makes two passes: the first finds the mean, the second gives each sample, the mean and the
     * running total to `accumulateSquare`. The total is divided by n, not n-1, before the square
     * root. A null or empty array returns 0.0.
     */
    public static double filterReport(final double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        final double[] array = samples;
        final int length = array.length;
        int i = 0;
        while (i < length) {
            sum += array[i];
            i++;
        }
        final double mean = sum / samples.length;
        double variance = 0.0;
        final double[] array2 = samples;
        final int length2 = array2.length;
        int j = 0;
        while (j < length2) {
            variance = TimingLogger.accumulateSquare(array2[j], mean, variance);
            j++;
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * Behaves exactly like `checkShortcut`, including the trailing separator.
     */
    public static String groupToken(final List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (final String token : tokens) {
            if (token != null) {
                builder.append(token.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Four resource ids are stored under decoded keys, then a hash entry. Without a context that
     * entry keeps the fixed starting constant; with one, the constant is XORed with a value
     * `TimingLogger.hashBundle` derives from the bundle and a string resource.
     */
    public static Bundle mapComment(final Context context) {
        int hash;
        hash = -734464683;
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgwwtu);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690679);
        if (context != null) {
            hash = -734464683 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, context.getString(2131690679));
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * Joins the package, type and entry names of one resource id through `TimingLogger`. A null
     * context returns an empty string.
     */
    public static String mapFeedback(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final StringBuilder builder = TimingLogger.startBuilder(resources.getResourcePackageName(2131428964));
        TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, resources.getResourceTypeName(2131428964));
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resources.getResourceEntryName(2131428964));
    }

    public static int measureWorkspace(final Context context) {
        int hash;
        hash = 179;
        if (context == null) {
            return hash;
        }
        final Resources resources = context.getResources();
        // Fold the raw resource bytes into the hash; a read failure only perturbs it.
        try (InputStream inputStream = resources.openRawResource(2131623949)) {
            final byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                int i = 0;
                while (i < read) {
                    hash = (hash * 33 ^ (buffer[i] & 0xFF));
                    ++i;
                }
            }
        } catch (IOException ignored) {
            hash ^= 0x7f0e000d;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004c, 5) ^ 0x7f0709cd, 7) ^ 0x7f0f0670;
    }

    /**
     * One xorshift64 round per iteration, with shifts 13, 7 and 17. Example: seed 1 for one round
     * gives 8193, then 8257, then 1082269761.
     */
    public static long partitionCertificate(long seed, final int rounds) {
        int i = 0;
        while (i < Math.max(0, rounds)) {
            long n = seed;
            seed = (n ^ n << 13);
            n = (seed ^ seed >>> 7);
            seed = (n ^ n << 17);
            ++i;
        }
        return seed;
    }

    /**
     * The result comes from `TimingLogger.resolveText`, which is given the builder after it holds
     * one resource type name and two `appendResource` additions.
     */
    public static String readFeedback(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131167402);
        return TimingLogger.resolveText(new byte[]{}, new byte[]{}, builder, context, 2131691472);
    }

    /**
     * Same round structure as `copyDocument` with 114 in place of 132. Example: seed 1, one round
     * takes case 1, giving (1 >>> 1) + 0 = 0.
     */
    public static int reconcileApp(int seed, final int rounds) {
        int i = 0;
        while (i < Math.max(0, rounds)) {
            switch (seed & 3) {
                case 0:
                    seed = (seed << 1 ^ 114);
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed = (seed ^ i * 114);
                    break;
            }
            i++;
        }
        return seed;
    }

    /**
     * Like `downloadShare` but with a step of 7.
     */
    public static int[] replicateAccount(final int seed) {
        final int[] values = new int[4];
        int i = 0;
        while (i < 4) {
            values[i] = seed + i * 7;
            i++;
        }
        return values;
    }

    public static boolean resolvePermission(final long value) {
        // True when value XOR 0xe94e is a multiple of 6. A negative remainder is never zero, so
        // the check still holds for negative values. Example: 0 XOR 0xe94e = 59726 leaves
        // remainder 2, so it returns false.
        return (value ^ 0xe94eL) % 6L == 0L;
    }

    public static String restoreComment(final String input) {
        if (input == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(input.length());
        // The backward walk and the final `reverse()` cancel out, so characters keep their order
        // and each one is simply XORed with 0x1A, for example 'A' becomes '['. Applying the method
        // twice returns the input.
        int i = input.length() - 1;
        while (i >= 0) {
            builder.append((char)(input.charAt(i) ^ '\u001a'));
            --i;
        }
        return builder.reverse().toString();
    }

    /**
     * Computed the same way as `filterReport`, with the same 0.0 result for null or empty input.
     */
    public static double restoreReceipt(final double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        final double[] flyweight = values;
        final int count = flyweight.length;
        int index = 0;
        while (index < count) {
            total += flyweight[index];
            ++index;
        }
        final double mean = total / values.length;
        double sum = 0.0;
        final double[] flyweight2 = values;
        final int count2 = flyweight2.length;
        int index2 = 0;
        while (index2 < count2) {
            sum = TimingLogger.accumulateSquare(flyweight2[index2], mean, sum);
            ++index2;
        }
        return Math.sqrt(sum / values.length);
    }

    /**
     * Same clamping as `catalogPlayer`, but the cell is (row*62) XOR (col+62); for example row 1,
     * col 0 gives 62 ^ 62 = 0.
     */
    public static int[][] routeRequest(final int requestedColumns, final int requestedRows) {
        final int rows = Math.min(32, Math.max(0, requestedRows));
        final int columns = Math.min(32, Math.max(0, requestedColumns));
        final int[][] result = new int[rows][columns];
        int row = 0;
        while (row < rows) {
            int col = 0;
            while (col < columns) {
                result[row][col] = row * 62 ^ col + 62;
                col++;
            }
            row++;
        }
        return result;
    }

    /**
     * The same hash as `createMessage` but seeded with 32, so "a" gives 32*31 + 97 = 1089.
     */
    public static int sortCalendar(final String input) {
        if (input == null) {
            return 0;
        }
        int hash = 32;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Reads no instance field; it returns whatever `StringDecoder` produces.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
