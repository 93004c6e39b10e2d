/*
 * A set of independent static helpers: integer and long mixing loops, seeded string hashes, byte
 * XOR transforms, population spread of a double array, and hashes built from an Android Context's
 * string, drawable, animation, raw and name resources. No method keeps state between calls or
 * calls another method of the class, so they may be called in any order. Context-based methods
 * check for a null Context first and then return an empty value or a fixed-seed result instead of
 * reading resources.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

/**
 * describe is the only instance method; every other member is reached statically.
 */
public final class ImageEngine {

    private final long revision = 78006;

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final int[] DEFAULT_VALUES = {
            0x25, 0x35, 0xdc
    };

    /**
     * Runs size steps, each choosing one of four updates by the low two bits of the current value;
     * a negative size is clamped to zero, so the sample comes back unchanged. For example, sample
     * 4 with size 2 goes 4 → (8 ^ 0x16) = 30 → rotateLeft(30, 3) = 240.
     */
    public static int enqueueHistory(int sample, int size) {
        int current = sample;
        int bound = Math.max(0, size);
        for (int i = 0; i < bound; i++) {
            int variant = current & 3;
            if (variant == 0) {
                current = (current << 1) ^ 0x16;
            } else if (variant == 1) {
                // The unsigned shift brings in a zero bit, so a negative value becomes
                // non-negative before i is added.
                current = (current >>> 1) + i;
            } else if (variant == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (i * 0x16);
            }
        }
        return current;
    }

    /**
     * Walks backwards and then reverses, so the net result is each char XOR 0x18 in its original
     * order: "A" (0x41) becomes "Y" (0x59). Applying it twice restores the input.
     */
    public static String indexContact(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x18));
        }
        return builder.reverse().toString();
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 0x1a, so "a" gives 31 * 26 + 97 = 903;
     * overflow wraps silently, empty text returns the seed 26 and null returns 0.
     */
    public static int uploadComment(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 0x1a;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * Four values stepping by 7, e.g. base 10 gives {10, 17, 24, 31}; sums wrap near
     * Integer.MAX_VALUE.
     */
    public static int[] collectStatus(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 7);
        }
        return values;
    }

    /**
     * Two passes: the mean first, then TimingLogger.accumulateSquaredDiff folds each value against
     * that mean into a running total, which is divided by the count, not count minus one, before
     * the square root. Null or empty input returns 0.0, which also avoids dividing by zero.
     */
    public static double encryptFulfillment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;

        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDiff(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Same hash as uploadComment with seed 0x35, so "a" gives 31 * 53 + 97 = 1740 and the two
     * never agree on empty text.
     */
    public static int dispatchShare(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 0x35;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * With a Context, the app string's hash and length and then a drawable's entry-name length are
     * mixed in; without one, only the fixed start value is rotated. A missing resource id makes
     * the Resources lookups throw rather than fall back.
     */
    public static int reconcileFile(Context context) {
        int value;
        if (context != null) {
            String appName = context.getString(2131690370);
            value = appName.hashCode() ^ (appName.length() + 1425141006);
        } else {
            value = -508217038;
        }
        if (context != null) {
            int drawableId = R.drawable.xg2qww;
            String resourceName = context.getResources().getResourceEntryName(drawableId);
            value = Integer.rotateLeft(value, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static long loadLink(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(2131166194);
        // Width fills the high 32 bits and height the low 32; the mask stops a negative height (-1
        // when there is no intrinsic size) from sign-extending over the width. A 24x24 drawable
        // gives 0x0000001800000018.
        long value = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        return drawable.isStateful() ? ~value : value;
    }

    /**
     * Duration times 31 plus start offset, e.g. 300 ms with no offset gives 9300, then XORed with
     * the interpolator hash when one is set. The final fold XORs the high 32 bits into the low
     * ones, as Long.hashCode does.
     */
    public static int normalizeHistory(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
        long value = (animation.getDuration() * 31L) + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= TimingLogger.interpolatorHash(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Splits one resource id into its package, type and entry names and joins them through
     * TimingLogger's builder helpers in that order.
     */
    public static String compareExport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int value = 2131428643;
        String packageName = resources.getResourcePackageName(value);
        String typeName = resources.getResourceTypeName(value);
        String entryName = resources.getResourceEntryName(value);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.finish(new byte[] {}, new byte[] {}, builder, entryName);
    }

    public static byte[] calculateSession(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left as it was; applying the method twice
        // restores the original bytes.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x75;
        }
        return copy;
    }

    /**
     * The four resource ids go in first so resolveKey sees them; the last entry starts from a
     * fixed seed and is XORed with resolveKey's result only when a Context is given, so a null
     * Context still yields a full Bundle.
     */
    public static Bundle formatStatus(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167106);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690822);

        int defaultValue = 0xd4339bf2;
        if (context != null) {
            String label = context.getString(2131690822);
            defaultValue ^= TimingLogger.resolveKey(new byte[] {}, new byte[] {}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), defaultValue);
        return bundle;
    }

    public static byte[] compressFulfillment(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Same copy-and-XOR scheme as calculateSession with key 0x13, e.g. 0x13 becomes 0x00.
        byte[] out = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x13;
        }
        return out;
    }

    /**
     * A null Context returns 476 (0x1dc) straight away and skips the final rotate-and-XOR steps
     * that every other path takes.
     */
    public static int encryptConfig(Context context) {
        int value = 0x1dc;
        if (context == null) {
            return value;
        }
        Resources resources = context.getResources();
        try (InputStream current = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[0x100];
            int length;
            while ((length = current.read(buffer)) != -1) {
                for (int i = 0; i < length; i++) {
                    // Masking with 0xff keeps bytes above 0x7f from sign-extending; from 476, a
                    // first byte 0x01 gives 476 * 33 ^ 1 = 15709.
                    value = (value * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // mark a failed read in the hash
            value ^= 0x7f0e000b;
        }
        // Reached after a full read and after an IOException alike; on failure the partial hash
        // plus the failure bit is still mixed.
        value = Integer.rotateLeft(value, 3);
        value ^= 0x7f01004b;
        value = Integer.rotateLeft(value, 5);
        value ^= 0x7f070703;
        value = Integer.rotateLeft(value, 7);
        value ^= 0x7f0f014a;
        return value;
    }

    public static int[][] joinDownload(int width, int height) {
        // Clamps both sides to 0..32, so negative sizes give an empty array and large ones cap at
        // 32x32; values[row][col] puts 43 at (0, 0) and 0 at row 1, col 0.
        int w = Math.max(0, Math.min(width, 32));
        int h = Math.max(0, Math.min(height, 32));
        int[][] values = new int[h][w];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                values[row][col] = (col + 0x2b) ^ (row * 0x2b);
            }
        }
        return values;
    }

    public static Map<String, Integer> mergeStatus(String text, int rounds) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int count = Math.max(0, rounds);
        // advance records the token and returns the next position
        for (int round = 0; round < count; round = TimingLogger.advance(round, 0x12, counts,
                TimingLogger.readToken(text, new StringBuilder(), round), round, 1)) {
        }
        return counts;
    }

    public static Set<String> estimateFilter(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        // Empty pieces from split, such as the leading one when text starts with a separator, are
        // skipped below.
        String[] parts = text.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale; the LinkedHashSet
                // keeps first-seen order and merges "A" and "a" into one entry.
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static Map<String, Integer> groupFeed(String text, int rounds) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int count = Math.max(0, rounds);
        // advance records the token and returns the next position
        for (int round = 0; round < count; round = TimingLogger.advance(round, 0x0c, counts,
                TimingLogger.readToken(text, new StringBuilder(), round), round, 1)) {
        }
        return counts;
    }

    /**
     * Same population spread as encryptFulfillment, with 0.0 for null or empty input.
     */
    public static double normalizeFeed(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;

        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDiff(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static long normalizeShare(long value, int shifts) {
        long current = value;
        int count = Math.max(0, shifts);
        // Each round is an xorshift64 step with shifts 13, 7 and 17; zero stays zero, and value 1
        // after one round becomes 1082269761.
        for (int i = 0; i < count; i++) {
            current ^= (current << 0x0d);
            current ^= (current >>> 0x07);
            current ^= (current << 0x11);
        }
        return current;
    }

    /**
     * Steps by 11, so base 0 gives {0, 11, 22, 33}.
     */
    public static int[] readFeedback(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 0x0b);
        }
        return values;
    }

    public static String scanNetwork(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Null entries are skipped; every kept entry is trimmed and followed by the separator,
            // so the result ends with one too.
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static String scheduleOrder(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Same joining as scanNetwork: trimmed non-null entries, each followed by the decoded
            // separator.
            if (value != null) {
                builder.append(value.trim()).append(
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static boolean deliverBilling(long value) {
        // Java's % keeps the dividend's sign, but any multiple of 9 still yields 0; value 0 gives
        // 89505, whose digits sum to 27, so it returns true.
        return ((value ^ 0x15da1L) % 9L) == 0;
    }

    public static boolean applyToken(long value) {
        // 0x3f36 is even, so the XOR leaves the low bit as it was and the result is true exactly
        // for even values, negative ones included.
        return ((value ^ 0x3f36L) % 2L) == 0;
    }

    /**
     * Reads none of the instance fields; the text comes from StringDecoder on each call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
