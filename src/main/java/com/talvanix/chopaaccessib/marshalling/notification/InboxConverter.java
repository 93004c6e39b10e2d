/*
 * Collects independent static helpers that turn strings, numbers, arrays and Android resources
 * into hashes, small int arrays, matrices, maps, sets and bundles. No method here calls another,
 * and none reads the instance fields, so calls share no state and can come in any order; only
 * describe needs an instance. The methods that take a Context fall back to a fixed value, an empty
 * string or an unmixed result when it is null. Several hand part of their work to TimingLogger,
 * and their string keys and separators come from StringDecoder.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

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

public final class InboxConverter {

    private static final int[] WEIGHTS = new int[] {53, 74, 214};

    private final long revision = 31842L;
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Builds an int from the R.string.xg_55l text and the entry name of a resource id: the label
     * hash is XORed with its length plus a constant, rotated left 5 and XORed with the entry-name
     * length, then rotated left 3. With a null context only the constant is rotated by 3, so the
     * result then never depends on device resources.
     */
    public static int combineInventory(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(R.string.xg_55l);
            hash = label.hashCode() ^ (label.length() + 1422162929);
        } else {
            hash = -508313105;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166431);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static String compressMedia(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * Returns four values stepping by 2 from seed, e.g. seed 10 gives [10, 12, 14, 16]; seeds near
     * Integer.MAX_VALUE wrap around.
     */
    public static int[] restoreShare(int seed) {
        int[] payload = new int[4];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = seed + i * 2;
        }
        return payload;
    }

    /**
     * cols comes first, but the array is rows by cols; both are clamped to 0..32, so a negative
     * count gives an empty dimension and 100 gives 32. Each cell is (r*12) XOR (c+12), e.g. [0][0]
     * is 12 and [1][0] is 0.
     */
    public static int[][] normalizeConsent(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                matrix[r][c] = (r * 12) ^ (c + 12);
            }
        }
        return matrix;
    }

    /**
     * Works on a copy, so the caller's array is left as it was. XOR with 0x14 is its own inverse,
     * so two calls restore the input, e.g. 0x41 becomes 0x55 and back; null gives a new empty
     * array.
     */
    public static byte[] writeInvoice(byte[] hotpath) {
        if (hotpath == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(hotpath, hotpath.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x14;
        }
        return copy;
    }

    /**
     * Applies the 13/7/17 shift-and-XOR step once per round on the 64-bit value. Zero or negative
     * rounds return the input as is, and an input of 0 always stays 0 because each step only XORs
     * in shifted copies of itself.
     */
    public static long foldCoupon(long value, int rounds) {
        long mix = value;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            mix ^= (mix << 13);
            mix ^= (mix >>> 7);
            mix ^= (mix << 17);
        }
        return mix;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Polynomial hash with multiplier 31, seeded with 32 and wrapping on overflow: "" gives 32,
     * and "a" gives 32*31+97 = 1089; null gives 0.
     */
    public static int uploadOrder(String source) {
        if (source == null) {
            return 0;
        }
        int result = 32;
        for (int i = 0; i < source.length(); i++) {
            result = result * 31 + source.charAt(i);
        }
        return result;
    }

    /**
     * Four values stepping by 5, e.g. seed 3 gives [3, 8, 13, 18].
     */
    public static int[] deliverPlaylist(int seed) {
        int[] payload = new int[4];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = seed + i * 5;
        }
        return payload;
    }

    /**
     * 49376 is a multiple of 4, so the XOR keeps the low two bits of token. The result is
     * therefore true exactly when token is divisible by 4, negatives included, since only a zero
     * remainder is tested; e.g. 8 gives true and 6 false.
     */
    public static boolean groupToken(long token) {
        return (token ^ 49376L) % 4L == 0L;
    }

    /**
     * Rows and cols are clamped to 0..32 and the array is rows by cols; each cell is (r*35) XOR
     * (c+35), so [0][0] is 35 and [1][0] is 0.
     */
    public static int[][] decodeCredential(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                matrix[r][c] = (r * 35) ^ (c + 35);
            }
        }
        return matrix;
    }

    /**
     * Each round picks its step from the low two bits of the current value, so the path depends on
     * earlier results. Token 0 with 1 round gives (0<<1)^0xE7 = 231; a second round sees 231&3 = 3
     * and XORs in 1*231, returning 0.
     */
    public static int registerNetwork(int token, int rounds) {
        int current = token;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            switch (current & 3) {
                case 0:
                    current <<= 1;
                    current ^= 0xE7;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (i * 231);
                    break;
            }
        }
        return current;
    }

    /**
     * The delimiter is passed to String.split, which reads it as a regular expression. Empty
     * pieces are dropped, and lowercasing with Locale.US keeps results the same on every device
     * locale. The LinkedHashSet keeps first-seen order and merges tokens that differ only in case.
     */
    public static Set<String> serializeTask(String raw) {
        Set<String> destination = new LinkedHashSet<String>();
        if (raw == null) {
            return destination;
        }
        String[] tokens = raw.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                destination.add(token.toLowerCase(Locale.US));
            }
        }
        return destination;
    }

    /**
     * The four ints are stored before hashing, so bundleHash receives the bundle with those
     * entries; the seed is put last. Without a context the fixed seed is stored unmixed.
     */
    public static Bundle publishDashboard(Context context) {
        Bundle carrier = new Bundle();
        carrier.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623949);
        carrier.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772046);
        carrier.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.drawable.oqua);
        carrier.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.string.xggcby);
        int seed = -741583491;
        if (context != null) {
            seed ^= TimingLogger.bundleHash(new byte[0], new byte[0], carrier,
                    context.getString(R.string.xggcby));
        }
        carrier.putInt(StringDecoder.decode(new byte[0], new byte[0]), seed);
        return carrier;
    }

    /**
     * The mean is found in a first pass because each squaredDeviation call needs it. The second
     * pass threads the running accumulator through that helper, and the method returns the square
     * root of the accumulator over the count. Null or empty input returns 0.0 before any division
     * by zero.
     */
    public static double readTask(double[] readings) {
        if (readings == null || readings.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double v : readings) {
            sum += v;
        }
        double mean = sum / readings.length;
        double accum = 0.0d;
        for (double v : readings) {
            accum = TimingLogger.squaredDeviation(v, mean, accum);
        }
        return Math.sqrt(accum / readings.length);
    }

    /**
     * Walks the string backwards and then reverses the builder, so characters come out in their
     * original order, each XORed with 12. For example 'a' (97) becomes 'm' (109), and applying the
     * method twice restores the text; null gives "".
     */
    public static String combineShare(String data) {
        StringBuilder sb = new StringBuilder(data == null ? 0 : data.length());
        if (data != null) {
            for (int i = data.length() - 1; i >= 0; i--) {
                sb.append((char) (data.charAt(i) ^ 12));
            }
        }
        return sb.reverse().toString();
    }

    /**
     * Mixes the duration, start offset and, when an interpolator is set, its TimingLogger hash
     * into a long, then folds the high half into the low one. E.g. duration 300, offset 0 and no
     * interpolator give 9300.
     */
    public static int partitionFeedback(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
        long hash = 31L * (long) animation.getDuration();
        hash += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    /**
     * Same order-preserving scheme as combineShare but with XOR 5: 'a' (97) becomes 'd' (100).
     */
    public static String groupReward(String token) {
        StringBuilder sb = new StringBuilder(token == null ? 0 : token.length());
        if (token != null) {
            for (int i = token.length() - 1; i >= 0; i--) {
                sb.append((char) (token.charAt(i) ^ 5));
            }
        }
        return sb.reverse().toString();
    }

    /**
     * A zero or negative count returns an empty map; otherwise the LinkedHashMap keeps keys in the
     * order the loop built them.
     */
    public static Map<String, Integer> mergeBookmark(String seed, int count) {
        LinkedHashMap<String, Integer> lookup = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), i);
            // the helper stores the entry and yields the next index
            i = TimingLogger.putAndAdvance(i, 4, lookup, key, i, 1);
        }
        return lookup;
    }

    /**
     * Same two-pass shape as readTask: the mean comes first, deviations are accumulated through
     * squaredDeviation, and the result is sqrt(accumulator / length); null or empty gives 0.0.
     */
    public static double evaluateCollection(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double each : values) {
            mean += each;
        }
        mean /= values.length;
        double accumulator = 0.0d;
        for (double each : values) {
            accumulator = TimingLogger.squaredDeviation(each, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * Starts with the type name of one resource id, lets TimingLogger append entries for two ids,
     * and returns whatever describeContext builds from that text and the context. A null context
     * gives "".
     */
    public static String indexConsent(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], sb, res, 2131623948);
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], sb, res, 2131166431);
        return TimingLogger.describeContext(new byte[0], new byte[0], sb, context, 2131690286);
    }

    /**
     * Skips null tokens, trims the rest and appends the separator after each kept token, so it
     * also follows the last one; a null list gives "".
     */
    public static String indexReader(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String token : tokens) {
            if (token != null) {
                sb.append(token.trim());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }

    /**
     * Same round structure as registerNetwork with 0x36 and i*54. Input 0 with 2 loops becomes 54
     * after round 0; then 54&3 = 2 rotates it left 3 to 432.
     */
    public static int compressUpload(int input, int loops) {
        int current = input;
        for (int i = 0; i < Math.max(0, loops); i++) {
            current = switch (current & 3) {
                case 0 -> (current << 1) ^ 0x36;
                case 1 -> (current >>> 1) + i;
                case 2 -> Integer.rotateLeft(current, 3);
                default -> current ^ (i * 54);
            };
        }
        return current;
    }

    /**
     * Seeded with 31: "" gives 31, and "a" gives 31*31+97 = 1058; null gives 0.
     */
    public static int estimateFulfillment(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 31;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static int decodeExport(Context context) {
        int hash = 360;
        // A null context returns 360 directly, skipping the final mixing below.
        if (context == null) {
            return hash;
        }
        Resources res = context.getResources();
        int resolved = 2131623949;
        // folds the bytes of the raw resource into the hash
        try (InputStream stream = res.openRawResource(resolved)) {
            byte[] buffer = new byte[256];
            int read;
            // Only the bytes actually read in each 256-byte chunk are folded, as hash*33 XOR
            // unsigned byte; e.g. a single byte 1 turns 360 into 11881.
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // On an IOException the bytes folded so far are kept, and the resource id is XORed in.
            hash ^= resolved;
        }
        // These fixed rotate-and-XOR steps run after both a full read and a failure, so both paths
        // end mixed.
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7F01004E;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7F070686;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7F0F076D;
        return hash;
    }

    /**
     * Builds the same joined text as indexReader: null tokens are skipped, the rest are trimmed,
     * and a separator follows each one.
     */
    public static String rebuildDevice(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String token : tokens) {
            if (token != null) {
                sb.append(token.trim());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }
}
