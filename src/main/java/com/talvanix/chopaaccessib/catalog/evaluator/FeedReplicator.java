/*
 * Static helpers that each turn their input into a derived value: joined or split strings, a
 * population standard deviation, capped index-mixing matrices, integer and long scrambles,
 * per-character XOR transforms, and hash-like integers built from Android strings, resources and
 * animations. No method here calls another, so they can be used in any order, and shared work such
 * as decoding and accumulation is handed to StringDecoder and TimingLogger. The instance side is
 * the constructor, which fixes revision and sets marker, and describe(), which reads neither
 * field.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FeedReplicator {

    private final long revision;
    private final String marker;
    private static final int[] STATE_TABLE = new int[]{ 
        94, 
        93, 
        16 };

    public FeedReplicator() {
        this.revision = 57471L;
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Appends each non-null token, trimmed, followed by the decoded separator, so the separator
     * also follows the last token; a null list gives an empty string, and null entries are skipped
     * without adding a separator.
     */
    public static String validateDashboard(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token == null) {
                continue;
            }
            builder.append(token.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Population standard deviation: the mean comes first, then each value, the mean and the
     * running total go to TimingLogger.squaredDiff, whose result becomes the new total. The total
     * is divided by the count, not the count minus one, before the square root. Null or empty
     * input returns 0.0 before any division by zero can happen.
     */
    public static double loadShortcut(double[] values) {
        if (values == null) {
            return 0.0;
        }
        if (values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double avg = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.squaredDiff(value, avg, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Both sizes are clamped to 0..32, so a negative size gives an empty dimension and 100 gives
     * 32. Because * binds tighter than ^, each cell is (i*35) XOR (j+35); for example i=1, j=0
     * gives 35^35=0, and i=2, j=1 gives 70^36=98.
     */
    public static int[][] enqueueConsent(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                matrix[i][j] = i * 35 ^ (j + 35);
            }
        }
        return matrix;
    }

    /**
     * Each round chooses its step from the low two bits of the current value, so the path depends
     * on earlier rounds; rounds of zero or less return seed unchanged. Example: seed 4 with one
     * round takes case 0, giving (4<<1)^182 = 8^182 = 190. Case 1 uses an unsigned shift, so a
     * negative value becomes non-negative.
     */
    public static int weaveLink(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mod = value & 3;
            switch (mod) {
                case 0:
                    value = (value << 1) ^ 182;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 182);
            }
        }
        return value;
    }

    /**
     * Folds every byte of the raw resource into acc as acc*33 ^ b, starting from 0x106, with int
     * overflow wrapping. If an IOException occurs, a constant is XORed into whatever acc holds so
     * far. Three fixed rotate-and-XOR rounds then finish the value. A null context returns 0x106
     * and skips those rounds.
     */
    public static int bindUpload(Context context) {
        int acc = 0x106;
        if (context == null) {
            return acc;
        }
        android.content.res.Resources resources = context.getResources();

        try (java.io.InputStream stream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // Only the first read bytes of the buffer are used, so a short final read never
                // mixes in stale bytes from the previous pass.
                for (int i = 0; i < read; i++) {
                    // Masking makes the byte unsigned (0..255), so negative bytes do not
                    // sign-extend into the hash.
                    int b = buffer[i] & 0xFF;
                    acc = acc * 33 ^ b;
                }
            }
        } catch (java.io.IOException ignored) {
            acc ^= 0x7F0E0012;
        }
        acc = Integer.rotateLeft(acc, 3);
        acc = acc ^ 0x7F010049;
        acc = Integer.rotateLeft(acc, 5);
        acc = acc ^ 0x7F07041A;
        acc = Integer.rotateLeft(acc, 7);
        acc = acc ^ 0x7F0F019D;

        return acc;
    }

    /**
     * Same clamping as enqueueConsent, but with 46: each cell is (i*46) XOR (j+46), so i=1, j=0
     * gives 0.
     */
    public static int[][] createReward(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                matrix[i][j] = i * 46 ^ (j + 46);
            }
        }
        return matrix;
    }

    /**
     * Polynomial hash in the style of String.hashCode, but seeded with 46 instead of 0, with int
     * overflow wrapping. Null returns 0, an empty string returns 46, and "ab" gives
     * (46*31+97)*31+98 = 47311.
     */
    public static int uploadAuth(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 46;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Four values spaced 11 apart, so seed 5 gives 5, 16, 27, 38; overflow wraps.
     */
    public static int[] rebuildAuth(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 11;
        }
        return values;
    }

    /**
     * Applies the xorshift64 triple (13, 7, 17) steps times. Zero or negative steps return seed
     * unchanged, and a seed of 0 stays 0, since every shift of 0 is 0.
     */
    public static long mergeContent(long seed, int steps) {
        long state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * The loop body is empty, and all work happens in the update clause. splitEntry reads input at
     * index i into a fresh builder, and countToken records the result in counts and returns the
     * next index. A negative limit becomes 0, so no iteration runs and the map stays empty.
     * LinkedHashMap keeps keys in first-seen order.
     */
    public static Map<String, Integer> decodeContent(String input, int limit) {
        java.util.LinkedHashMap<String, Integer> counts = new java.util.LinkedHashMap<String, Integer>();
        int safeLimit = Math.max(0, limit);
        for (int i = 0; i < safeLimit; i = TimingLogger.countToken(i, 8, counts,
                TimingLogger.splitEntry(input, new StringBuilder(), i), i, 1)) {
        }
        return counts;
    }

    public static Set<String> convertResponse(String input) {
        Set<String> set = new java.util.LinkedHashSet<String>();
        if (input == null) {
            return set;
        }
        // The decoded string is used as a regular expression by String.split.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US keeps results the same on every device locale. The
                // set then merges pieces that differ only in case, such as "A" and "a", keeping
                // first-seen order.
                set.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return set;
    }

    public static boolean appendReport(long seed) {
        // Java's % keeps the sign of the dividend, so a negative XOR result yields 0, -1 or -2,
        // and only exact multiples of 3 return true. Example: seed 0 gives 606 % 3 = 0, which is
        // true, while seed 1 gives 607 % 3 = 1, which is false.
        return ((seed ^ 606L) % 3) == 0;
    }

    public static byte[] aggregatePreference(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The XOR is applied to a copy, so the caller's array is left unchanged. Applying the
        // method twice restores the original bytes, and null gives an empty array.
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x6F;
        }
        return output;
    }

    public static String translateMedia(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // The loop walks backwards and the builder is reversed at the end, so the output keeps the
        // input order. Each char is XORed with 0x0F, for example 'A' (0x41) becomes 'N' (0x4E),
        // and applying the method twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            builder.append((char) (c ^ 0x0F));
        }
        return builder.reverse().toString();
    }

    public static String decompressAddress(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Same reverse-then-reverse walk as translateMedia, with 0x12, so 'A' (0x41) becomes 'S'
        // (0x53).
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            builder.append((char) (c ^ 0x12));
        }
        return builder.reverse().toString();
    }

    public static int verifyAttachment(Context context) {
        if (context == null) {
            return 0;
        }
        // Duration and start offset are combined as duration*31 + offset, and the interpolator
        // hash is XORed in only when one is set. The long is then folded to an int by XORing its
        // high and low halves.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
        long acc = animation.getDuration();
        acc = acc * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            acc ^= TimingLogger.interpolatorHash(animation);
        }
        return (int)(acc ^ (acc >>> 32));
    }

    public static Bundle dispatchInventory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167379);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        // The four ids are stored before hashBundle runs, so the hash sees them in the bundle. The
        // final value goes in under a fifth key, and a null context leaves the starting constant
        // unchanged.
        int value = 0xD44A53EF;
        if (context != null) {
            String text = context.getString(2131689859);
            value ^= TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    public static String sortShipment(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131429409);
        String type = resources.getResourceTypeName(2131429409);
        String entry = resources.getResourceEntryName(2131429409);
        // The order is required: startBuilder seeds the builder with the package name, appendPart
        // adds the type to that same builder, and appendEntry adds the entry and returns the
        // finished string.
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * With a context, the string's length plus a constant is XORed with its hashCode, rotated left
     * by 5 and XORed with the drawable entry name's length. Without one, a fixed constant is used.
     * Both paths end with a left rotation by 3.
     */
    public static int encodeCart(Context context) {
        int acc;
        if (context != null) {
            String text = context.getString(2131691472);
            int len = text.length();
            acc = len + 1422542462;
            int h = text.hashCode();
            acc ^= h;
        } else {
            acc = -508300862;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(R.drawable.xg30hn);
            acc = Integer.rotateLeft(acc, 5);
            acc ^= entry.length();
        }
        acc = Integer.rotateLeft(acc, 3);
        return acc;
    }

    public static Set<String> filterCheckout(String input) {
        Set<String> set = new java.util.LinkedHashSet<String>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return set;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
