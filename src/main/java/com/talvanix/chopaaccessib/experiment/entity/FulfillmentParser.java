/*
 * Static helpers with the same shape as FileStore's, using their own constants. The helpers are
 * seed mixers (xorshift and a two-bit branch mixer), coordinate tables, splitters and joiners, XOR
 * string and byte transforms, and probes that read a few app resources. The static methods do not
 * call one another and keep no shared state. Context-based methods return false, zero or a
 * fallback on a null context. scanClipboard and decodeReceipt both reference the same raw
 * resource, which scanClipboard parses as a fixed binary header.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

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

public final class FulfillmentParser {
    private static final int[] WEIGHTS = {81, 25, 228};

    private final String marker;

    private final long revision;

    public FulfillmentParser() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 40072L;
    }

    public static long allocateActivity(long seed, int rounds) {
        long value = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static boolean archiveCatalog(Context context) {
        if (context == null) {
            return false;
        }
        // all four checks run; true when at least two of them pass
        int count = 0;
        // The three resource probes count when TimingLogger.checkResource returns false, while the
        // string probe counts when the string is non-empty; getString throws if the id is missing.
        if (!TimingLogger.checkResource(context, 2131623945)) {
            count++;
        }
        if (!TimingLogger.checkResource(context, R.anim.xgj2)) {
            count++;
        }
        if (!TimingLogger.checkResource(context, R.drawable.xgjczh)) {
            count++;
        }
        if (!context.getString(R.string.xgkf19r).isEmpty()) {
            count++;
        }
        return count >= 2;
    }

    /**
     * Seed 0 with 3 rounds goes 0 to 0x17 = 23, then 23^(1*23) = 0, then back to 23, so the mixer
     * can cycle.
     */
    public static int balanceWorkspace(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x17;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 23;
                    break;
            }
        }
        return value;
    }

    /**
     * Clamped to at most 32 by 32 like connectCamera; cell y=2, x=3 is 84^162 = 246.
     */
    public static int[][] calculateFeedback(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] table = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                table[y][x] = (x + 81) ^ (y * 81);
            }
        }
        return table;
    }

    /**
     * Same mixing rule as FileStore.deliverInbox, applied to a different string resource.
     */
    public static int compareGallery(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(R.string.xgk8cs);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static long compressReward(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.gj1c);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Width in the high half, masked height in the low half, bit-inverted if the drawable is
        // stateful.
        long result = ((long) width << 32) ^ (height & 0xffffffffL);
        return drawable.isStateful() ? ~result : result;
    }

    public static int[][] connectCamera(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] table = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Every table of this shape has a zero at y=1, x=0, since 56^56 = 0.
                table[y][x] = (x + 56) ^ (y * 56);
            }
        }
        return table;
    }

    /**
     * Seed 0 gives 34726 % 4 = 2 and fails, while seed 2 gives 0x87a4 = 34724, divisible by 4, and
     * passes.
     */
    public static boolean convertAutomation(long seed) {
        return ((seed ^ 0x87a6L) % 4L) == 0L;
    }

    public static Map<String, Integer> decodeReceipt(Context context) {
        // LinkedHashMap keeps insertion order; if two decoded keys are equal, the later put
        // replaces the value but keeps the first key's position.
        LinkedHashMap<String, Integer> resources = new LinkedHashMap<>();
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.chopaac260415);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg30hn);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xgiv16);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428500);
        // The extra TimingLogger.putResourceEntry step runs only with a non-null context and when
        // the looked-up key is present; otherwise the five fixed entries are returned.
        if (context != null && resources.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.putResourceEntry(resources.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, resources, key);
        }
        return resources;
    }

    /**
     * Same two-pass spread as FileStore.readCredential: null or empty input gives 0.0, and the
     * accumulated sum is divided by n.
     */
    public static double decodeSearch(double[] values) {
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
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static long downloadOrder(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the type and data describe the final value rather
        // than an intermediate reference.
        context.getResources().getValue(R.drawable.gj1m, value, true);
        long result = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) {
            // hashCode is an int that sign-extends when XORed into the long, so a negative hash
            // flips all 32 high bits as well.
            result ^= value.string.toString().hashCode();
        }
        return result;
    }

    /**
     * Polynomial hash starting from 77 rather than 0: "a" gives 77*31+97 = 2484, the empty string
     * gives 77, and null gives 0.
     */
    public static int downloadProfile(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 77;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * Seed 0 with 2 rounds goes 0 to 0x7b = 123, then 123^(1*123) = 0.
     */
    public static int measureEvent(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x7b;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 123;
                    break;
            }
        }
        return value;
    }

    public static Map<String, Integer> parseAutomation(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // As in FileStore.enqueueSecurity, the next index is the return value of
        // TimingLogger.putEntry, here called with 19.
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putEntry(i, 19, map, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static long prepareDownload(long seed, int rounds) {
        long value = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Splits with the decoded pattern, drops empty parts, and lowercases with Locale.US;
     * duplicates keep their first position.
     */
    public static Set<String> preparePlayer(String seed) {
        Set<String> values = new LinkedHashSet<>();
        if (seed == null) {
            return values;
        }
        for (String part : seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static byte[] readImport(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x38;
        }
        return out;
    }

    /**
     * Same behavior as preparePlayer, producing a new independent set on each call.
     */
    public static Set<String> reconcileBookmark(String seed) {
        Set<String> values = new LinkedHashSet<>();
        if (seed == null) {
            return values;
        }
        for (String part : seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Spacing of 9: seed 1 gives {1, 10, 19, 28}.
     */
    public static int[] refreshActivity(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * 9);
        }
        return values;
    }

    public static String scanClipboard(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Try-with-resources closes the stream on every path; a missing resource throws
        // Resources.NotFoundException, which is not an IOException and is not caught here.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(R.raw.chopaac260415))) {
            // DataInputStream reads big-endian: two ints, a long and an int, 20 bytes in all; a
            // shorter resource raises EOFException, which lands in the catch.
            int intValue = input.readInt();
            int intValue2 = input.readInt();
            long longValue = input.readLong();
            int intValue3 = input.readInt();
            // The output order differs from the read order: the first int in hex, the second and
            // third ints in decimal, and the long in hex last.
            return Integer.toHexString(intValue) + StringDecoder.decode(new byte[]{}, new byte[]{}) + intValue2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + intValue3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longValue);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String scheduleFeed(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // Because the backward loop is undone by reverse(), this XORs each char with 20 in
            // place, so 'a' becomes 'u'.
            builder.append((char) (input.charAt(i) ^ 20));
        }
        return builder.reverse().toString();
    }

    public static String uploadUser(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // Same in-order transform with XOR 31, so 'a' (97) becomes '~' (126).
            builder.append((char) (input.charAt(i) ^ 31));
        }
        return builder.reverse().toString();
    }

    public static String verifyMedia(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Null entries are skipped, and a separator follows every kept trimmed value,
            // including the last.
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
