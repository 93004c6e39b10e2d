/*
 * Static helpers each turn one input (a Context's resources, a string, a byte array, a number or a
 * list) into a derived value: a bundle of integers, a hash, a tag set, XOR-transformed text or
 * bytes, or a matrix. The helpers do not call one another and keep no mutable state in this class.
 * Each helper that takes a Context falls back to a fixed value or an empty result when the context
 * is null. Several depend on TimingLogger and StringDecoder for keys, separators and hashes. An
 * instance carries only a marker string and a revision number, both set at construction.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

public final class NotificationConverter {
    private static final int[] DEFAULT_VALUES = new int[]{0x5b, 0x2b, 0xff};
    private final String marker;
    private final long revision;

    /**
     * Sets both final fields once; revision is always 76775 and marker comes from StringDecoder.
     */
    public NotificationConverter() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 76775L;
    }

    /**
     * Builds a fresh Bundle with four fixed integers and a fifth computed code, each under a key
     * from StringDecoder. With a null context the code stays at -739739188. Otherwise the resource
     * string and the bundle go to TimingLogger.putStringHash, and the result is XORed with
     * 0xd3e879cc. The code is stored last, after that helper has been handed the bundle.
     */
    public static Bundle normalizeDownload(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgtuec);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690345);
        int code = -739739188;
        if (context != null) {
            String value = context.getString(2131690345);
            code = 0xd3e879cc ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }

    /**
     * Returns four values spaced 10 apart from the seed, e.g. seed 5 gives {5, 15, 25, 35}; values
     * near the int limit wrap on overflow.
     */
    public static int[] loadImport(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 10;
        }
        return values;
    }

    /**
     * Both sizes are clamped to 0..32, so width 40 becomes 32 and a negative height gives an empty
     * outer array. Each cell is (x + 35) XOR (y * 35): row 0 starts at 35, and x = 2, y = 1 gives
     * 37 ^ 35 = 6.
     */
    public static int[][] convertVoucher(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (x + 35) ^ (y * 35);
            }
        }
        return matrix;
    }

    /**
     * Returns an insertion-ordered set with no duplicates, or an empty set for null input.
     */
    public static Set<String> collectProduct(String value) {
        Set<String> tags = new LinkedHashSet<>();
        if (value == null) {
            return tags;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings; empty pieces in the middle are skipped below.
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing the same whatever the device locale, so "A" and "a"
                // collapse into one entry.
                tags.add(part.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    /**
     * Polynomial hash seeded with 25 and multiplier 31, with silent int wrap. For "ab": 25*31+97 =
     * 872, then 872*31+98 = 27130. Empty text gives 25 and null gives 0.
     */
    public static int assembleVideo(String text) {
        if (text == null) {
            return 0;
        }
        int result = 25;
        for (int i = 0; i < text.length(); i++) {
            result = result * 31 + text.charAt(i);
        }
        return result;
    }

    /**
     * Walks the string backwards XORing each char with 0x1a, then reverses the builder. The net
     * result keeps the input's order with every char XORed, e.g. 'a' (0x61) becomes '{' (0x7b).
     * Applying it twice returns the input.
     */
    public static String evaluateTimeline(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            builder.append((char) (ch ^ 0x1a));
        }
        return builder.reverse().toString();
    }

    /**
     * Mixes a string resource's hash and length with the length of a resource entry name. A null
     * context skips both lookups and returns -508299930 rotated left by 3. An unknown id makes
     * getString or getResourceEntryName throw Resources.NotFoundException.
     */
    public static int catalogCache(Context context) {
        int result;
        if (context != null) {
            String value = context.getString(2131691352);
            result = value.hashCode() ^ (value.length() + 1422571354);
        } else {
            result = -508299930;
        }
        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131166111);
            result = Integer.rotateLeft(result, 5);
            result ^= value.length();
        }
        // This final rotation runs on both the null and the non-null path.
        result = Integer.rotateLeft(result, 3);
        return result;
    }

    /**
     * Works on a copy, so the caller's array is unchanged. XOR with 0x4d is its own inverse: 0x00
     * becomes 0x4d and back again. Null input gives an empty array.
     */
    public static byte[] serializeTask(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(value, value.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x4d);
        }
        return result;
    }

    /**
     * Xorshift steps with shifts 13, 7 and 17. A zero seed stays zero, and rounds <= 0 return the
     * seed. Seed 1 after one round: 1 -> 8193 -> 8257 -> 1082269761.
     */
    public static long registerActivity(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Same splitting, filtering and lowercasing rules as collectProduct, giving an ordered,
     * duplicate-free set, or an empty one for null.
     */
    public static Set<String> saveQueue(String value) {
        Set<String> tags = new LinkedHashSet<>();
        if (value == null) {
            return tags;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tags.add(part.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    /**
     * Hashes an animation resource's timing as duration times 31 plus start offset, XORed with
     * TimingLogger's interpolator hash when an interpolator is set. Duration 300 with offset 0
     * gives 9300 before that step.
     */
    public static int readWorkspace(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
        long result = animation.getDuration();
        result *= 31;
        result += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= TimingLogger.interpolatorHash(animation);
        }
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does.
        return (int) (result ^ (result >>> 32));
    }

    /**
     * True when 0x4544 XOR seed is a multiple of 9. Seed 0 gives 17732, remainder 2, so false;
     * seed 6 gives 17730, so true. Java's % keeps the sign, so negative multiples of 9 also give 0
     * and count.
     */
    public static boolean createCart(long seed) {
        long marker = 0x4544L ^ seed;
        return marker % 9 == 0;
    }

    /**
     * Feeds the package, type and entry names of one resource id, in that order, through the
     * TimingLogger builder helpers and returns what the last call yields. A null context gives an
     * empty string.
     */
    public static String readPayment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = TimingLogger.startBuilder(resources.getResourcePackageName(2131428093));
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceTypeName(2131428093));
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceEntryName(2131428093));
    }

    /**
     * Same backwards-walk-then-reverse XOR as evaluateTimeline, but with key 0x5, so each char
     * keeps its position and 'a' becomes 'd'.
     */
    public static String replicateResponse(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            builder.append((char) (ch ^ 0x5));
        }
        return builder.reverse().toString();
    }

    /**
     * Hashes every byte of a raw resource with multiply-by-33 then XOR, starting at 0x15b (347),
     * and then mixes the result through three rotate/XOR rounds. A null context returns 347
     * without that mixing.
     */
    public static int formatAttachment(Context context) {
        int result = 0x15b;
        if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    result *= 33;
                    // Masking with 0xff reads each byte as 0..255, so 0x80 adds 128 rather than
                    // -128. One byte 0x01 takes 347 to 11451, then 11450.
                    result ^= buffer[i] & 0xff;
                }
            }
        } catch (IOException ignored) {
            // An IOException from reading or closing XORs in a constant and keeps the bytes hashed
            // so far. Resources.NotFoundException from openRawResource is not an IOException, so
            // it propagates.
            result ^= 0x7f0e0009;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f01004b;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f070704;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f0113;
        return result;
    }

    /**
     * Runs a small state machine chosen by the low two bits of value on each cycle. Seed 0 with
     * two cycles: case 0 gives (0 << 1) ^ 0x76 = 118, whose low bits are 2, so it rotates to 944.
     * cycles <= 0 returns the seed.
     */
    public static int writeLink(int seed, int cycles) {
        int value = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            switch (value & 3) {
                case 0:
                    value <<= 1;
                    value ^= 0x76;
                    break;
                case 1:
                    value >>>= 1;
                    value += i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 118;
                    break;
            }
        }
        return value;
    }

    /**
     * Java evaluates arguments left to right, so each round builds its fragment with a fresh
     * StringBuilder before storeFragment runs. cycles <= 0 skips the loop and returns an empty map
     * that keeps insertion order.
     */
    public static Map<String, Integer> verifyTelemetry(String value, int cycles) {
        LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
        // The helper fills the map and returns the next round index.
        for (int round = 0; round < Math.max(0, cycles); round = TimingLogger.storeFragment(round, 16, cache,
                TimingLogger.buildFragment(value, new StringBuilder(), round), round, 1)) {
        }
        return cache;
    }

    /**
     * Averages the values and accumulates per-value terms through
     * TimingLogger.addSquaredDeviation. It returns the square root of that sum divided by n, not n
     * − 1. Null or empty input returns 0.0 before any division by the length.
     */
    public static double transformTracking(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double average = 0.0;
        for (double value : values) {
            average += value;
        }
        average /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String weaveFeed(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            if (segment != null) {
                // The decoded separator follows every kept segment, the last included. Null
                // segments are skipped, and an empty list gives an empty string.
                builder.append(segment.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Result comes straight from StringDecoder; neither instance field is read.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
