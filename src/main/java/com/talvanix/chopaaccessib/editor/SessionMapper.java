/*
 * Collects static helpers that hash, transform and tokenize their inputs or derive numbers from
 * the app's resources, plus one instance method that returns a decoded string. None of the static
 * helpers touches a field, so they can be called in any order. The resource-based helpers each
 * look up one or two resources by id, such as a raw stream, a string, an animation or a drawable,
 * and fold their properties into an int, long or string. A null Context short-circuits each of
 * them to a fixed result before any lookup. Several methods repeat the same algorithm with only a
 * constant changed.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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
 * Only describe needs an instance; everything else is static.
 */
public final class SessionMapper {
    private static final int[] STATE_TABLE = {94, 170, 118};
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 94175L;

    public static String allocateInbox(List<String> list) {
        if (list == null) {
            return "";
        }
        // Trims each non-null item and appends the decoded separator after every one, the last
        // included; null items are skipped and a null list yields an empty string.
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static int archiveFeed(int seed, int iterations) {
        int value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits pick the step each round, with 0xCF and 207 as the constants; seed
            // 4 with one iteration gives 8 ^ 0xCF = 199. A negative count returns the seed.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xCF;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (i * 207);
                    break;
            }
        }
        return value;
    }

    public static String balanceDownload(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The backward walk and the final reverse cancel out, leaving each char XORed with 21 in
        // place; a second call restores the input.
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char)(value.charAt(i) ^ 21));
        }
        return builder.reverse().toString();
    }

    public static byte[] calculateBookmark(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Copies before flipping each byte with 0x60, so the input is not changed and two calls
        // give back the original bytes.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte)0x60;
        }
        return out;
    }

    public static int[][] catalogOffline(int cols, int rows) {
        // Sizes are clamped to 0..32 and the grid is rows by cols; cell (0, 0) is 0 ^ 68 = 68 and
        // cell (1, 0) is 68 ^ 68 = 0.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 68) ^ (c + 68);
            }
        }
        return grid;
    }

    public static boolean convertPreview(long seed) {
        // Java's % keeps the dividend's sign, but negative multiples of 3 still leave 0; seed 0
        // gives 0x21D5 = 8661 = 3 * 2887, so it returns true.
        long value = seed ^ 0x21D5L;
        return value % 3L == 0L;
    }

    public static int[][] createSession(int cols, int rows) {
        // Same clamping and layout as catalogOffline with 54 in place of 68, so cell (0, 0) is 54.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 54) ^ (c + 54);
            }
        }
        return grid;
    }

    public static Set<String> encryptShipment(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        // The decoded separator is used as a regular expression; empty parts are dropped and
        // lowercase duplicates collapse to their first occurrence.
        for (String part : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[] enqueueMedia(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Returns the seed and the next three values four apart, so seed 1 gives {1, 5, 9,
            // 13}.
            values[i] = seed + i * 4;
        }
        return values;
    }

    /** Applies the given number of xorshift rounds. */
    public static long foldConfig(long seed, int iterations) {
        long value = seed;
        // A negative count behaves like zero and returns the seed; a zero seed never changes.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String foldTimeline(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // These Resources name lookups throw Resources.NotFoundException when the id does not
        // resolve in the running app.
        String packageName = resources.getResourcePackageName(2131429148);
        String typeName = resources.getResourceTypeName(2131429148);
        String entryName = resources.getResourceEntryName(2131429148);
        // The package, type and entry names are passed in that order to the builder helpers, with
        // decoded byte arrays supplied alongside each segment.
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.buildSegment(new byte[] {}, new byte[] {}, builder, entryName);
    }

    public static Map<String, Integer> groupActivity(String context, int size) {
        LinkedHashMap<String, Integer> buckets = new LinkedHashMap<>();
        int cycle = 0;
        // All work happens in the loop header: each round passes the cycle, the map and a
        // collected value to accumulate and takes its return as the next cycle, so both
        // termination and the map's contents depend on that return; a size of 0 or below returns
        // an empty map.
        for (; cycle < Math.max(0, size); cycle = TimingLogger.accumulate(cycle, 11, buckets, TimingLogger.collect(context, new StringBuilder(), cycle), cycle, 1)) {
        }
        return buckets;
    }

    public static double partitionCoupon(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        // Mean and final spread both divide by the element count; null or empty input returns 0.
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /** Hashes the raw resource bytes and mixes in fixed constants. */
    public static int readGallery(Context context) {
        // A null context returns the seed 219 directly and skips the rotate-and-XOR mixing below.
        int hash = 219;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        try (InputStream in = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF keeps bytes above 127 from sign-extending; a first byte of
                    // 0x01 turns 219 into 7227 ^ 1 = 7226.
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // On a read failure the partial hash is kept and a constant is folded in, then mixing
            // continues as usual.
            hash ^= 2131623947;
        }
        // Three rotate-and-XOR rounds spread the bits whether or not the read succeeded.
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 2130772038;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 2131167603;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 2131691334;
        return hash;
    }

    public static int saveUser(String value) {
        if (value == null) {
            return 0;
        }
        // Polynomial hash seeded with 69: "a" gives 69 * 31 + 97 = 2236; overflow wraps, and null
        // returns 0.
        int hash = 69;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    public static long scanContent(long seed, int iterations) {
        // Same xorshift rounds as foldConfig, so identical arguments give identical results.
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Set<String> serializePlayer(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        for (String part : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int sortDashboard(Context context) {
        int score;
        if (context != null) {
            String text = context.getString(2131690651);
            // Mixes the string's hash with its length plus a constant; a null context uses a fixed
            // value instead and skips the entry-name step, leaving only the final rotate.
            score = text.hashCode() ^ (text.length() + 1427249254);
        } else {
            score = -508149030;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166125);
            score = Integer.rotateLeft(score, 5);
            score ^= entry.length();
        }
        score = Integer.rotateLeft(score, 3);
        return score;
    }

    public static String storeInvoice(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The reversed walk plus the final reverse keeps the order; each char is XORed with 5, so
        // 'A' (65) becomes 'D' (68).
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char)(value.charAt(i) ^ 5));
        }
        return builder.reverse().toString();
    }

    public static int weaveLocation(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772040);
        // The hash is duration times 31 plus the start offset, mixed with animationHash only when
        // an interpolator is set; a duration of 300, offset 0 and no interpolator give 9300.
        long hash = animation.getDuration();
        hash = 31L * hash;
        hash += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash = hash ^ (long) TimingLogger.animationHash(animation);
        }
        // Folds the high 32 bits into the low 32 before narrowing to int, as Long.hashCode does.
        return (int)(hash ^ (hash >>> 32));
    }

    public static long writeNavigation(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166194);
        // Width fills the upper 32 bits and height the lower 32; masking the height keeps -1, the
        // value for no intrinsic size, from setting all the width bits. A 24 by 24 drawable gives
        // (24 << 32) | 24, bitwise complemented if the drawable is stateful.
        long hash = ((long) drawable.getIntrinsicWidth()) << 32;
        hash ^= (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        hash = drawable.isStateful() ? ~hash : hash;
        return hash;
    }

    public String describe() {
        // Reads neither marker nor revision; the result comes only from the decode call.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
