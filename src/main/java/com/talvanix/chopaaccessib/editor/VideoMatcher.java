/*
 * Collects independent static helpers that transform strings, byte arrays and numbers, plus
 * several that read Android resources through a Context. No method calls another method of this
 * class or reads the instance fields, so there is no shared state and no required call order. Many
 * come in pairs that differ only in a constant or not at all: character XOR round trips, byte XOR
 * copies, grids bounded to 32 by 32, xorshift mixers, seeded string hashes, lowercase token sets
 * and two-pass spreads over a double array. Most Context-based helpers return early on a null
 * context.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class VideoMatcher {
    private static final int[] STATE_TABLE = {94, 105, 157};
    private final long revision = 72083L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String aggregateAuth(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Walking backward and then reversing the builder leaves every character in its original
        // position, so the result is the input with each char XORed by 6, and applying the method
        // twice restores the input; for example 'a' (0x61) becomes 'g' (0x67) and back.
        for (int idx = value.length() - 1; idx >= 0; idx -= 1) {
            char ch = value.charAt(idx);
            builder.append((char) (ch ^ 6));
        }
        return builder.reverse().toString();
    }

    public static int[][] aggregateDashboard(int cols, int rows) {
        // Both dimensions are clamped to 0..32, so negative sizes give an empty array and the
        // result never exceeds 32 by 32.
        int height = Math.max(0, Math.min(32, rows));
        int width = Math.max(0, Math.min(32, cols));
        int[][] result = new int[height][width];
        for (int r = 0; r < height; r += 1) {
            for (int c = 0; c < width; c += 1) {
                // Example: row 1, column 2 gives (2 + 80) ^ (1 * 80) = 82 ^ 80 = 2.
                result[r][c] = (c + 80) ^ (r * 80);
            }
        }
        return result;
    }

    public static Map<String, Integer> aggregateTelemetry(String value, int repeat) {
        LinkedHashMap<String, Integer> bucket = new LinkedHashMap<>();
        // step fills the bucket and returns the next index
        for (int idx = 0; idx < Math.max(0, repeat);
                idx = TimingLogger.step(idx, 8, bucket, TimingLogger.format(value, new StringBuilder(), idx), idx, 1)) {
        }
        return bucket;
    }

    public static Map<String, Integer> balanceAsset(Context context) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, and a key that repeats an earlier one overwrites
        // its value instead of adding an entry.
        table.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        table.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        table.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167402);
        table.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691120);
        table.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428532);
        // The record call runs only with a non-null context and a present key; the table is
        // returned either way.
        if (context != null && table.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.record(table.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, table, marker);
        }
        return table;
    }

    public static String deduplicateBilling(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads a header in order int, int, long, int, big-endian as DataInputStream defines, 20
        // bytes in all; try-with-resources closes the stream on every path.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623951))) {
            int magic = stream.readInt();
            int version = stream.readInt();
            long timestamp = stream.readLong();
            int count = stream.readInt();
            // The output order differs from the read order: magic in hex, version, count, then
            // timestamp in hex.
            return Integer.toHexString(magic)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Set<String> deduplicateTracking(String input) {
        Set<String> output = new LinkedHashSet<>();
        if (input == null) {
            return output;
        }
        // split takes a regular expression and drops trailing empty strings; the isEmpty check
        // removes empty pieces that remain, such as a leading one.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US keeps results independent of the device locale, and
                // the LinkedHashSet collapses tokens differing only in case into one entry kept at
                // its first position.
                output.add(part.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static int[][] downloadTelemetry(int cols, int rows) {
        int height = Math.max(0, Math.min(32, rows));
        int width = Math.max(0, Math.min(32, cols));
        int[][] result = new int[height][width];
        for (int r = 0; r < height; r += 1) {
            for (int c = 0; c < width; c += 1) {
                // Same shape as aggregateDashboard with 35; for example row 1, column 0 gives 35 ^
                // 35 = 0.
                result[r][c] = (c + 35) ^ (r * 35);
            }
        }
        return result;
    }

    public static Set<String> encodeMembership(String line) {
        Set<String> result = new LinkedHashSet<>();
        if (line == null) {
            return result;
        }
        // Splits, skips empty tokens and lowercases exactly as deduplicateTracking does.
        for (String token : line.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static long encryptStorage(long seed, int rounds) {
        long value = seed;
        for (int idx = 0; idx < Math.max(0, rounds); idx += 1) {
            // Each round is a 13/7/17 xorshift step on 64 bits, with >>> making the right shift
            // unsigned; rounds of zero or less return the seed unchanged.
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static boolean enqueueCheckout(Context context) {
        if (context == null) {
            return false;
        }
        // Each of four checks adds one point and true needs at least two: three points come from
        // resources hasResource reports absent, the fourth from a non-empty string.
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623946)) {
            score += 1;
        }
        if (!TimingLogger.hasResource(context, R.anim.xgj2)) {
            score += 1;
        }
        if (!TimingLogger.hasResource(context, 2131167106)) {
            score += 1;
        }
        // getString throws Resources.NotFoundException when the id does not resolve rather than
        // returning an empty string.
        String brand = context.getString(2131691047);
        if (!brand.isEmpty()) {
            score += 1;
        }
        return score >= 2;
    }

    public static int evaluateConsent(String component) {
        if (component == null) {
            return 0;
        }
        int seed = 25;
        for (int idx = 0; idx < component.length(); idx += 1) {
            // Multiply-by-31 hash starting from 25 with silent int overflow; null gives 0, an
            // empty string gives 25, and "a" gives 25 * 31 + 97 = 872.
            seed = (seed * 31) + component.charAt(idx);
        }
        return seed;
    }

    public static double evaluateOrder(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        // A null or empty array returns before this division, so it never divides by zero.
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }
        // The accumulated total is divided by the count, not the count minus one, before the
        // square root.
        variance /= values.length;
        return Math.sqrt(variance);
    }

    public static int filterCalendar(String component) {
        if (component == null) {
            return 0;
        }
        int seed = 24;
        for (int idx = 0; idx < component.length(); idx += 1) {
            // Same hash with seed 24, so "a" gives 24 * 31 + 97 = 841.
            seed = (seed * 31) + component.charAt(idx);
        }
        return seed;
    }

    public static long indexCollection(long seed, int rounds) {
        long value = seed;
        for (int idx = 0; idx < Math.max(0, rounds); idx += 1) {
            // Same xorshift steps as encryptStorage, so equal arguments give equal results.
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static byte[] joinDatabase(byte[] blob) {
        if (blob == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched; XOR with 0x1B is its own inverse, so
        // two calls restore the input.
        byte[] copy = Arrays.copyOf(blob, blob.length);
        for (int idx = 0; idx < copy.length; idx += 1) {
            copy[idx] ^= 0x1B;
        }
        return copy;
    }

    public static int joinPreference(Context context) {
        if (context == null) {
            return 0;
        }
        String sample = context.getString(2131690543);
        int digest = 0;
        for (int idx = 0; idx < sample.length(); idx += 1) {
            char c = sample.charAt(idx);
            // Letters and digits are folded in lowercase by multiply-and-add, while other chars
            // are XORed in without multiplying; for example "A-" gives 97, then 97 ^ 45 = 76.
            if (Character.isLetterOrDigit(c)) {
                digest = (digest * 31) + Character.toLowerCase(c);
            } else {
                digest ^= c;
            }
        }
        return digest;
    }

    public static int[] partitionEvent(int channel) {
        int[] plan = new int[4];
        for (int idx = 0; idx < plan.length; idx += 1) {
            // Entries are spaced by 11, so channel 5 gives [5, 16, 27, 38]; large channels wrap on
            // overflow.
            plan[idx] = channel + idx * 11;
        }
        return plan;
    }

    public static long prepareRequest(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166520);
        // Width fills the high 32 bits and height is masked to the low 32 so a height of -1, which
        // Drawable reports when it has no intrinsic size, does not sign-extend over the width.
        long signature = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            // Stateful drawables get every bit inverted, which separates them from stateless ones
            // of the same size.
            signature = ~signature;
        }
        return signature;
    }

    public static String reconcileConsent(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int idx = value.length() - 1; idx >= 0; idx -= 1) {
            char ch = value.charAt(idx);
            // Same round trip as aggregateAuth with 0x1C instead of 6.
            builder.append((char) (ch ^ 0x1C));
        }
        return builder.reverse().toString();
    }

    public static byte[] resolveNotification(byte[] blob) {
        if (blob == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(blob, blob.length);
        for (int idx = 0; idx < copy.length; idx += 1) {
            // Same copy-and-XOR as joinDatabase with 0x3E.
            copy[idx] ^= 0x3E;
        }
        return copy;
    }

    public static int saveBookmark(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772044);
        // loadAnimation throws Resources.NotFoundException for an unknown id; for a duration of
        // 300 and an offset of 0 this gives 9300.
        long speed = (long) (animation.getDuration() * 31L + animation.getStartOffset());
        if (animation.getInterpolator() != null) {
            speed ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds the high half onto the low half, so a value under 2^32 with no interpolator, like
        // 9300, is returned as is.
        return (int) (speed >>> 32 ^ speed);
    }

    public static double transformShare(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double accumulator = 0.0;
        for (double value : values) {
            // Same two-pass calculation as evaluateOrder, dividing by the count before the square
            // root.
            accumulator = TimingLogger.accumulate(value, mean, accumulator);
        }
        accumulator /= values.length;
        return Math.sqrt(accumulator);
    }

    public static boolean updateShipment(long seed) {
        long mix = seed;
        mix ^= 0x3E45L;
        // Java's % keeps the dividend's sign, so only exact multiples of 4 give 0 and return true;
        // seed 0x3E45 gives mix 0 and true.
        return (mix % 4L) == 0L;
    }

    public static String uploadInvoice(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                // Null items are skipped, and every appended item is trimmed and followed by the
                // separator, the last one included.
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int validateNetwork(int seed, int cycles) {
        int value = seed;
        for (int idx = 0; idx < Math.max(0, cycles); idx += 1) {
            // The low two bits pick the step each cycle, so the path depends on the value itself;
            // seed 4 with one cycle takes mode 0 and gives 8 ^ 0x92 = 154.
            int mode = value & 3;
            if (mode == 0) {
                value = (value << 1) ^ 0x92;
            } else if (mode == 1) {
                value = (value >>> 1) + idx;
            } else if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= idx * 146;
            }
        }
        return value;
    }

    public static int verifyImport(int seed, int cycles) {
        int value = seed;
        for (int idx = 0; idx < Math.max(0, cycles); idx += 1) {
            // Same scheme as validateNetwork with 0x52 and 82; seed 1 with one cycle takes mode 1
            // and gives (1 >>> 1) + 0 = 0.
            int mode = value & 3;
            if (mode == 0) {
                value = (value << 1) ^ 0x52;
            } else if (mode == 1) {
                value = (value >>> 1) + idx;
            } else if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= idx * 82;
            }
        }
        return value;
    }

    public String describe() {
        // Returns a freshly decoded string on every call without reading revision or marker.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
