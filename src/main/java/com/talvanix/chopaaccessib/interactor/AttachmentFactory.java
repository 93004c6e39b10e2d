/*
 * Static helpers of several unrelated kinds: integer and string hashes, a standard deviation,
 * xorshift mixing, XOR byte and character masks, set and list joining, and fingerprints of Android
 * resources read through a Context. Each static method works only on its arguments and, where it
 * calls one, on TimingLogger or the Context's resources; none reads or changes a field of the
 * class. Null input yields an empty or zero result rather than an exception.
 */
package com.talvanix.chopaaccessib.interactor;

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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class AttachmentFactory {
    private final long revision = 33911L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] SEED_VALUES = {75, 98, 79};

    /**
     * Folds the characters into a base-31 polynomial hash seeded with 76, with int overflow
     * wrapping silently; for "a" the result is 76 * 31 + 97 = 2453, an empty string gives 76 and
     * null gives 0.
     */
    public static int uploadCertificate(String input) {
        if (input == null) {
            return 0;
        }

        int state = 76;
        for (int idx = 0; idx < input.length(); idx++) {
            state = state * 31 + input.charAt(idx);
        }

        return state;
    }

    /**
     * The LinkedHashMap keeps insertion order, and a repeated key replaces the earlier value but
     * keeps its first position. With a null context the TimingLogger call is skipped, but the map
     * is still returned.
     */
    public static Map<String, Integer> syncBackup(Context context) {
        Map<String, Integer> resources = new LinkedHashMap<>();
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167852);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg30ll);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429494);

        if (context != null && resources.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyConfig(resources.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, resources, value);
        }

        return resources;
    }

    /**
     * Two passes: the first finds the mean, the second lets the helper accumulate a running spread
     * from each value and that mean. Dividing by the count, not count minus one, gives a
     * population figure, and the early return avoids dividing by zero on empty input.
     */
    public static double copyGallery(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }

        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;

        double spread = 0.0d;
        for (double value : values) {
            spread = TimingLogger.accumulateSquaredDeviation(value, mean, spread);
        }

        return Math.sqrt(spread / values.length);
    }

    public static int inspectMedia(Context context) {
        if (context == null) {
            return 0;
        }

        Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        long footprint = animation.getDuration() * 31L;
        footprint += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            footprint ^= TimingLogger.hashInterpolator(animation);
        }

        // Folds the 64-bit footprint into an int by XORing its high half into its low half; a 300
        // ms duration with no offset and no interpolator gives 9300.
        return (int) (footprint ^ (footprint >>> 32));
    }

    public static long appendPlayer(Context context) {
        if (context == null) {
            return 0L;
        }

        Drawable drawable = context.getResources().getDrawable(2131167379);
        // Height is masked to its low 32 bits so a negative value cannot sign-extend over the
        // width, which sits in the high half; width 24 and height 48 give (24 << 32) | 48.
        long signature = ((long) drawable.getIntrinsicHeight() & 0xffffffffL) ^ ((long) drawable.getIntrinsicWidth() << 32);
        // A stateful drawable has every bit inverted, so it never matches the stateless signature
        // of the same size.
        signature ^= drawable.isStateful() ? -1L : 0L;
        return signature;
    }

    public static String uploadOffline(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The reads must follow the resource's fixed big-endian layout of int, int, long, int, 20
        // bytes in all; a shorter resource raises EOFException, which the IOException handler
        // turns into the fallback string. The stream is closed either way.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623945))) {
            int major = stream.readInt();
            int minor = stream.readInt();
            long digest = stream.readLong();
            int extra = stream.readInt();
            // The digest is read third but printed last, in hex after the other three fields.
            return Integer.toHexString(major) + StringDecoder.decode(new byte[]{}, new byte[]{}) + minor + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(digest);
        } catch (IOException exception) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int connectIdentity(Context context) {
        if (context == null) {
            return 0;
        }

        // Letters and digits are folded lowercase in base 31, while any other character is XORed
        // in without a multiply; "A-b" gives 97, then 97 ^ 45 = 76, then 76 * 31 + 98 = 2454.
        String term = context.getString(2131691047);
        int code = 0;
        for (int idx = 0; idx < term.length(); idx++) {
            char item = term.charAt(idx);
            if (Character.isLetterOrDigit(item)) {
                code = (code * 31) + Character.toLowerCase(item);
            } else {
                code ^= item;
            }
        }

        return code;
    }

    public static byte[] connectAsset(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        // The copy leaves the caller's array untouched; XORing with 0x3f again restores the input.
        byte[] escrow = Arrays.copyOf(input, input.length);
        for (int idx = 0; idx < escrow.length; idx++) {
            escrow[idx] = (byte) (escrow[idx] ^ 0x3f);
        }

        return escrow;
    }

    public static boolean appendShortcut(Context context) {
        if (context == null) {
            return false;
        }

        // One point for each of four checks: three resources the helper reports missing and one
        // non-empty string. Two or more points make the result true.
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623952)) {
            score++;
        }

        if (!TimingLogger.hasResource(context, 2130772040)) {
            score++;
        }

        if (!TimingLogger.hasResource(context, 2131166317)) {
            score++;
        }

        if (!context.getString(2131691085).isEmpty()) {
            score++;
        }

        return score >= 2;
    }

    /**
     * Four values spaced by 4 from the source, so 10 gives {10, 14, 18, 22}; int overflow wraps
     * near the maximum.
     */
    public static int[] decodeAttachment(int source) {
        int[] output = new int[4];
        for (int idx = 0; idx < output.length; idx++) {
            output[idx] = source + (idx * 4);
        }
        return output;
    }

    /**
     * Java's remainder keeps the sign of the dividend, but zero is zero either way, so any
     * multiple of 3 after the XOR passes; 0x103a5 itself XORs to 0 and returns true.
     */
    public static boolean mapMigration(long porSeed) {
        return (porSeed ^ 0x103a5L) % 3L == 0L;
    }

    /**
     * Xorshift steps with shifts 13, 7 and 17; zero or negative turns return the seed unchanged,
     * and a zero seed stays zero.
     */
    public static long catalogFile(long seed, int turns) {
        for (int cursor = 0; cursor < Math.max(0, turns); cursor++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * The loop has no body: the update expression does the work, with a fresh StringBuilder for
     * each key, and the loop ends once the returned index reaches complexity. Complexity of zero
     * or less gives an empty map.
     */
    public static Map<String, Integer> writeImage(String porSeed, int complexity) {
        Map<String, Integer> output = new LinkedHashMap<>();
        // The helper fills the map and returns the next index.
        for (int idx = 0; idx < Math.max(0, complexity); idx = TimingLogger.iterateEntries(idx, 4, output, TimingLogger.buildKey(porSeed, new StringBuilder(), idx), idx, 1)) {
        }
        return output;
    }

    /**
     * Like decodeAttachment but spaced by 8, so 1 gives {1, 9, 17, 25}.
     */
    public static int[] translateCertificate(int source) {
        int[] output = new int[4];
        for (int idx = 0; idx < output.length; idx++) {
            output[idx] = source + (idx * 8);
        }
        return output;
    }

    /**
     * True when the XORed value is a multiple of 8, so only its low three bits matter; 0x173ab
     * returns true.
     */
    public static boolean normalizeMetadata(long porSeed) {
        return (porSeed ^ 0x173abL) % 8L == 0L;
    }

    /**
     * Same xorshift steps as catalogFile, so equal arguments give equal results.
     */
    public static long evaluateCart(long seed, int turns) {
        for (int cursor = 0; cursor < Math.max(0, turns); cursor++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The low two bits of the running value pick one of four steps each turn. Seed 0 with
     * complexity 2 gives (0 << 1) ^ 0x7d = 125, then 125 & 3 = 1 gives (125 >>> 1) + 1 = 63.
     */
    public static int registerSearch(int seed, int complexity) {
        int result = seed;
        for (int idx = 0; idx < Math.max(0, complexity); idx++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 0x7d;
                    break;
                case 1:
                    result = (result >>> 1) + idx;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= idx * 125;
                    break;
            }
        }
        return result;
    }

    public static String translateUser(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Null entries are skipped with no separator, while every other entry is trimmed and
        // followed by the separator, the last one included.
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder.toString();
    }

    public static String evaluateSecurity(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder reversed = new StringBuilder(input.length());
        // Reading backwards and reversing the builder cancel out, so the order is kept and each
        // character is XORed with 6; "a" (97) becomes "g" (103), and a second call restores the
        // input.
        for (int idx = input.length() - 1; idx >= 0; idx--) {
            reversed.append((char) (input.charAt(idx) ^ 6));
        }

        return reversed.reverse().toString();
    }

    /**
     * Same shape as writeImage, but the helper gets 10 where writeImage passes 4.
     */
    public static Map<String, Integer> joinProduct(String seed, int complexity) {
        Map<String, Integer> output = new LinkedHashMap<>();
        // The helper fills the map and returns the next index.
        for (int idx = 0; idx < Math.max(0, complexity); idx = TimingLogger.iterateEntries(idx, 10, output, TimingLogger.buildKey(seed, new StringBuilder(), idx), idx, 1)) {
        }
        return output;
    }

    public static Set<String> copyResponse(String input) {
        Set<String> output = new LinkedHashSet<>();
        if (input == null) {
            return output;
        }

        // String.split reads its argument as a regular expression. Empty pieces are dropped,
        // Locale.US keeps lowercasing independent of the device language, and the set keeps only
        // the first copy of a repeated term, in first-seen order.
        for (String term : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!term.isEmpty()) {
                output.add(term.toLowerCase(Locale.US));
            }
        }

        return output;
    }

    public static Set<String> publishPreview(String porInput) {
        Set<String> output = new LinkedHashSet<>();
        if (porInput == null) {
            return output;
        }

        for (String term : porInput.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!term.isEmpty()) {
                output.add(term.toLowerCase(Locale.US));
            }
        }

        return output;
    }

    /**
     * Same copy-and-mask scheme as connectAsset, with 0x6e as the mask.
     */
    public static byte[] loadFulfillment(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        byte[] escrow = Arrays.copyOf(input, input.length);
        for (int idx = 0; idx < escrow.length; idx++) {
            escrow[idx] = (byte) (escrow[idx] ^ 0x6e);
        }

        return escrow;
    }

    public static String joinCatalog(List<String> por) {
        if (por == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String value : por) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder.toString();
    }

    public static int[][] mapBackup(int width, int height) {
        // Both sizes are clamped to 0 through 32, and the outer array holds rows, so it is indexed
        // by height first; cell (0, 0) holds 79 and cell (1, 0) holds 79 ^ 79 = 0.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] canvas = new int[safeHeight][safeWidth];

        for (int rowIdx = 0; rowIdx < safeHeight; rowIdx++) {
            for (int colIdx = 0; colIdx < safeWidth; colIdx++) {
                canvas[rowIdx][colIdx] = (rowIdx * 79) ^ (colIdx + 79);
            }
        }

        return canvas;
    }
}
