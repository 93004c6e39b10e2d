/*
 * Static helpers that scramble integers and longs, hash strings, mask bytes with a fixed XOR,
 * split strings into tokens and read values from Android resources through a Context. Each static
 * method works only on its arguments, so they can be called in any order. The methods that take a
 * Context return a neutral default (0, 0L, false or a decoded fallback string) when it is null.
 * Only the constructor sets instance state: a decoded marker and a fixed revision.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.util.TypedValue;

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

public final class EditorBridge {

    private static final int[] SEED_VALUES = {36, 185, 14};
    
    private final String marker;
    private final long revision;

    /**
     * Both fields are final and set only here; revision is always 92111.
     */
    public EditorBridge() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 92111L;
    }

    /**
     * Decodes a new string on each call; it does not return the stored marker.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each round picks one of four steps from the low two bits of the current value. Example: seed
     * 4, two rounds: 4&3 is 0, so (8)^0xB3 gives 187; 187&3 is 3, so 187^(1*179) gives 8.
     * Non-positive iterations return the seed unchanged.
     */
    public static int allocateTimeline(int seed, int iterations) {
        int value = seed;
        for (int k = 0; k < Math.max(0, iterations); k++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xB3;
                    break;
                case 1:
                    value = (value >>> 1) + k;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (k * 179);
                    break;
            }
        }
        return value;
    }

    /**
     * Returns four values spaced by 8 from the seed, e.g. 5 gives {5, 13, 21, 29}.
     */
    public static int[] appendProfile(int seed) {
        int[] results = new int[4];
        for (int i = 0; i < 4; i++) {
            results[i] = seed + i * 8;
        }
        return results;
    }

    /**
     * Takes the mean first, then folds each sample against it through TimingLogger, and returns
     * the square root of the folded total divided by the sample count.
     */
    public static double archivePreview(final double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double s : samples) {
            sum += s;
        }
        double mean = sum / (double) samples.length;
        double acc = 0.0;
        for (double s : samples) {
            acc = TimingLogger.accumulateDeviation(s, mean, acc);
        }
        return Math.sqrt(acc / (double) samples.length);
    }

    /**
     * Splits on a decoded pattern, drops empty pieces and lowercases with Locale.US so the result
     * does not depend on the device locale. The LinkedHashSet keeps first-seen order and drops
     * repeats: pieces "Ab", "", "ab" give just {"ab"}.
     */
    public static Set<String> checkVideo(final String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Letters and digits are lowercased and mixed in with a multiply by 31, while every other
     * character is XORed in. Example "A-1": 97, then 97^45 = 76, then 76*31+49 = 2405. Overflow
     * wraps silently.
     */
    public static int collectProfile(final Context context) {
        if (context == null) {
            return 0;
        }
        String summary = context.getString(2131689977);
        int hash = 0;
        for (int i = 0; i < summary.length(); i++) {
            char ch = summary.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = (hash * 31) + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static Map<String, Integer> compressNotification(final Context context) {
        final Map<String, Integer> registry = new LinkedHashMap<>();
        // If two decoded keys are equal, the later put replaces the earlier value and the map
        // holds fewer than five entries.
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                2131623952
        );
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                2130772040
        );
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                2131167806
        );
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                2131690931
        );
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                2131428234
        );

        // Only runs with a non-null context; the map is passed in along with the looked-up value
        // and a key.
        if (context != null && registry.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(registry.get(StringDecoder.decode(new byte[]{}, new byte[]{})), 
            context, 
            registry, 
            key);
        }

        return registry;
    }

    /**
     * The loop body is empty; a non-positive offset returns an empty map, and otherwise the loop
     * stops once the returned index reaches offset.
     */
    public static Map<String, Integer> copyReport(final String seed, final int offset) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, offset); i = TimingLogger.putAndAdvance(i, 9, result,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static boolean decodeSession(final long candidate) {
        // Java's % can give a negative remainder, but only exact multiples of 3 give zero.
        // Example: candidate 0x13585 masks to 0 and returns true.
        long masked = candidate ^ 0x13585L;
        return masked % 3L == 0L;
    }

    public static long deduplicateProfile(final Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167107, value, true);
        // The value type goes in the high 32 bits and the data, masked to unsigned, in the low 32
        // bits.
        long scaled = (((long) value.type) << 32) ^ (((long) value.data) & 0xffffffffL);
        CharSequence s = value.string;
        if (s != null) {
            // A negative hash sign-extends, so the XOR also changes the high bits.
            scaled ^= ((long) s.toString().hashCode());
        }
        return scaled;
    }

    /**
     * Returns true when at least two of the four resource checks find content.
     */
    public static boolean dispatchPermission(final Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.isResourceEmpty(context, 2131623946)) {
            score++;
        }
        if (!TimingLogger.isResourceEmpty(context, 2130772038)) {
            score++;
        }
        if (!TimingLogger.isResourceEmpty(context, 2131166504)) {
            score++;
        }
        if (!context.getString(2131690176).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    // xorshift steps applied the given number of rounds
    public static long estimateMigration(final long seed, final int rounds) {
        // A seed of 0 stays 0 for any number of rounds.
        long l = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long v = l;
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
            l = v;
        }
        return l;
    }

    /**
     * XORs a copy, so the source is untouched; applying it twice restores the input.
     */
    public static byte[] formatStorage(final byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(source, source.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x14;
        }
        return copy;
    }

    public static Set<String> groupSubscription(final String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Starts at 59, so "" gives 59 and "a" gives 59*31+97 = 1926.
     */
    public static int normalizeLocation(final String input) {
        if (input == null) {
            return 0;
        }
        int hash = 59;
        for (int i = 0; i < input.length(); i++) {
            hash = (hash * 31) + input.charAt(i);
        }
        return hash;
    }

    public static String observeToken(final Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reads 20 big-endian bytes in the order int, int, long, int; a shorter resource raises
        // EOFException, which the catch below turns into the fallback string.
        try (DataInputStream is = new DataInputStream(context.getResources().openRawResource(2131623949))) {
            int header = is.readInt();
            int middle = is.readInt();
            long stamp = is.readLong();
            int tail = is.readInt();
            // The output order differs from the read order: header in hex, then middle and tail in
            // decimal, then stamp in hex.
            return Integer.toHexString(header) + StringDecoder.decode(new byte[]{}, new byte[]{}) + middle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tail
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * A separator follows every trimmed non-null item, the last one included; an empty list gives
     * "".
     */
    public static String replicateChannel(final List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : items) {
            if (part != null) {
                sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static boolean selectLibrary(final long value) {
        // 0x6f7 is 1783, so value 1783 gives remainder 0 and returns true.
        return ((value ^ 0x6f7L) % 6L) == 0L;
    }

    public static String syncCart(final String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        // The loop walks backwards and the builder is reversed at the end, so characters keep
        // their order and each is XORed with 0x0d, e.g. "a" becomes "l".
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            sb.append((char) (c ^ 0x0d));
        }
        return sb.reverse().toString();
    }

    public static int[][] updateRequest(final int width, final int height) {
        // Both sizes are clamped to 0..32; width 40 becomes 32, and a negative width gives rows of
        // length 0.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Example: x=1, y=1 gives 60^59 = 7.
                matrix[y][x] = (x + 59) ^ (y * 59);
            }
        }
        return matrix;
    }

    /**
     * Masks a copy with 0x5d; applying it twice restores the input.
     */
    public static byte[] uploadNotification(final byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x5d;
        }
        return copy;
    }

    /**
     * Runs the same three shifts per round as estimateMigration, so equal inputs give equal
     * results.
     */
    public static long writeImport(final long seedValue, final int rounds) {
        long state = seedValue;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long v = state;
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
            state = v;
        }
        return state;
    }
}
