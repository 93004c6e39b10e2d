/*
 * Static helpers derive numbers, strings, byte arrays and maps from their arguments, or from
 * Android resources reached through a Context. Some are pure arithmetic folds: xorshift rounds,
 * two-bit state machines, polynomial string hashes and a two-pass spread calculation. Others read
 * a drawable, a string, an animation or the presence of resources and fold what they find into an
 * int, long or boolean. No method calls another method of this class, and none reads the instance
 * fields. Most methods that take a Context or an object check it for null first and return a fixed
 * default.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class DatabaseReader {

    private static final int[] STATE_TABLE = {49, 102, 88};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public DatabaseReader() {
        // Set once here; the field is final and no method reads it.
        this.revision = 88603L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long encryptBilling(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167575);
        // Width goes into the high 32 bits and height into the low 32 bits; for example, width 24
        // and height 16 give 0x0000001800000010. The mask keeps a negative height, such as -1 for
        // a drawable with no intrinsic size, from sign-extending over the width bits. Stateful
        // drawables get every bit inverted.
        long base = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 4294967295L);
        return drawable.isStateful() ? ~base : base;
    }

    // Population standard deviation of the values.
    public static double bindInvoice(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        // The mean must be known before the second pass, so the values are walked twice.
        double mean = sum / (double) values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }
        // Dividing by the count rather than the count minus one gives the population form.
        return Math.sqrt(variance / (double) values.length);
    }

    // Xorshift steps applied the given number of times.
    public static long downloadNotification(long seed, int rounds) {
        // Negative rounds count as zero and return the seed unchanged. A seed of 0 stays 0 for any
        // number of rounds, because every step XORs in a shifted zero.
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Same two-pass computation as bindInvoice; null or empty input gives 0.0.
     */
    public static double convertDownload(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / (double) values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / (double) values.length);
    }

    public static boolean refreshProduct(long seed) {
        // Java's % keeps the dividend's sign, but a zero remainder still marks a multiple of 8;
        // for example, seed 30229 gives 0 and returns true.
        return (seed ^ 30229L) % 8L == 0L;
    }

    public static int sortMetadata(Context context) {
        int hash = 0;
        if (context == null) {
            return 0;
        }
        String label = context.getString(2131690286);
        for (int i = 0; i < label.length(); i++) {
            char symbol = label.charAt(i);
            // Letters and digits are lowercased and multiplied in, while other characters are only
            // XORed and do not scale earlier contributions. For example, "A!" gives 97, then 97 ^
            // 33 = 64. Overflow wraps.
            hash = Character.isLetterOrDigit(symbol) ? hash * 31 + Character.toLowerCase(symbol) : hash ^ symbol;
        }
        return hash;
    }

    public static int loadOffline(String value) {
        if (value == null) {
            return 0;
        }
        // Starting at 66 makes the empty string hash to 66; "a" gives 66*31+97 = 2143. Only null
        // gives 0.
        int hash = 66;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static int syncNavigation(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current state pick each round's step, and two of the steps
            // mix in the loop index. Seed 0 with two rounds gives 0 -> 220 -> 440^220 = 356.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 220;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 220;
                    break;
            }
        }
        return state;
    }

    public static int updateAddress(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same state machine as syncNavigation with 83 in place of 220; seed 0 with one round
            // gives 83.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 83;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 83;
                    break;
            }
        }
        return state;
    }

    public static String restoreFeedback(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped; every other element is trimmed and followed by the decoded
        // string, including the last one.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean decodePlaylist(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!PerfLogger.hasResource(context, 2131623946)) {
            score++;
        }
        if (!PerfLogger.hasResource(context, 2130772042)) {
            score++;
        }
        if (!PerfLogger.hasResource(context, R.drawable.xg7c1m)) {
            score++;
        }
        if (!context.getString(2131689747).isEmpty()) {
            score++;
        }
        // Three resource-absence checks and one non-empty string check each add a point, so any
        // two of the four make the result true.
        return score >= 2;
    }

    public static Map<String, Integer> verifyComment(String mode, int depth) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<>();
        // The loop body is empty. PerfLogger.advance receives the index, step 5, the map and a key
        // built from mode and i, and returns the next index, so both the map contents and
        // termination depend on it. Depth of zero or below gives an empty map.
        for (int i = 0; i < Math.max(0, depth); i = PerfLogger.advance(i, 5, snapshot, PerfLogger.buildKey(mode, new StringBuilder(), i), i, 1)) {
        }
        return snapshot;
    }

    public static int readLibrary(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long hash = animation.getDuration() * 31L;
        hash += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= (long) PerfLogger.hashInterpolator(animation);
        }
        // The duration is multiplied by 31, the start offset is added, and an interpolator hash is
        // XORed in when one is set. The high and low halves are then folded into an int; duration
        // 300, offset 0 and no interpolator give 9300.
        return (int) (hash ^ (hash >>> 32));
    }

    public static Map<String, Integer> indexBackup(Context context) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order; a repeated key would replace the earlier value but
        // keep its first position.
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166968);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691161);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429450);
        // applyEntry runs only with a non-null Context and a present key; otherwise the five
        // entries are returned as put.
        if (context != null && snapshot.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.applyEntry(snapshot.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, snapshot, label);
        }
        return snapshot;
    }

    public static String readImage(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 15));
        }
        // The loop writes characters back to front and reverse() restores the order, so the net
        // effect is an in-place XOR with 15; "ab" becomes "nm", and applying it twice returns the
        // input.
        return builder.reverse().toString();
    }

    public static int[][] validatePermission(int rows, int columns) {
        int total = Math.max(0, Math.min(32, rows));
        int width = Math.max(0, Math.min(32, columns));
        // Both sizes are clamped to 0..32. The outer index is the column and the inner index the
        // row; entry [1][2] is 98 ^ 100 = 6.
        int[][] table = new int[width][total];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < total; j++) {
                table[i][j] = (i * 98) ^ (j + 98);
            }
        }
        return table;
    }

    public static byte[] verifyCollection(byte[] values) {
        if (values == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array untouched. XOR with 59 is its own inverse.
        byte[] result = Arrays.copyOf(values, values.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 59);
        }
        return result;
    }

    public static Set<String> deliverAsset(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        // The decoded string is used as a split regex. Empty tokens are dropped, and Locale.US
        // lowercasing avoids locale-specific case rules. The set keeps first-seen order, so "A"
        // and "a" collapse into one entry.
        for (String token : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[] validateImport(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // The result is seed, seed+7, seed+14 and seed+21; overflow wraps.
            values[i] = seed + (7 * i);
        }
        return values;
    }
}
