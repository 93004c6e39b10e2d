/*
 * A set of independent static helpers with no shared state, so calls can happen in any order. Some
 * scramble numbers with shifts, XORs and rotations. Some derive fingerprints or hashes from app
 * resources read through a Context. Others reshape strings, lists, byte arrays and integer grids.
 * Map building and some resource checks are handed to PerfLogger, and separators and keys come
 * from StringDecoder.
 */
package com.talvanix.chopaaccessib.presenter.dashboard;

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

public final class CatalogOptimizer {
    private final long revision = 57526L;
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private static final int[] DEFAULT_VALUES = new int[]{82, 143, 214};

    /**
     * Runs the 13, 7, 17 xorshift step once per round. A negative or zero round count returns the
     * seed unchanged, and a seed of 0 stays 0 however many rounds run.
     */
    public static long parseImport(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int syncWeb(int value, int phase) {
        int current = value;
        for (int i = 0; i < Math.max(0, phase); i++) {
            // The low two bits of the current value choose the step. For example, value 4 gives
            // mode 0, so one phase yields (4 << 1) ^ 80 = 88.
            int mode = current & 3;
            switch (mode) {
                case 0:
                    current = (current << 1) ^ 80;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current = current ^ (i * 80);
                    break;
            }
        }
        return current;
    }

    public static long calculateVideo(Context context) {
        if (context == null) {
            return 0L;
        }
        // Packs the intrinsic width into the high 32 bits and the height into the low 32 bits. The
        // mask stops a negative height from sign-extending over the width bits.
        Drawable drawable = context.getResources().getDrawable(2131166553);
        long fingerprint = ((long) drawable.getIntrinsicWidth() << 32)
                ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables return the bitwise complement, so the same size gives a different
        // fingerprint.
        return drawable.isStateful() ? ~fingerprint : fingerprint;
    }

    public static boolean downloadUpload(long seed) {
        // Java's % keeps the dividend's sign, so only exact multiples of 5 pass. Seed 0 gives
        // 55076 % 5 = 1, which is false.
        return ((seed ^ 0xd724L) % 5L) == 0L;
    }

    public static Map<String, Integer> evaluateImage(String token, int limit) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper fills the map and returns the next index.
        for (int i = 0; i < Math.max(0, limit);
                i = PerfLogger.advanceIndex(i, 16, result, PerfLogger.buildKey(token, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static String createCoupon(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    public static int downloadMessage(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        // Mixes duration and start offset, then folds the 64-bit hash to an int by XORing its
        // halves.
        long hash = 31L * animation.getDuration() + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= PerfLogger.hashInterpolator(animation);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    public static boolean replicateDownload(long seed) {
        // The constant is odd, so the XOR flips the low bit and the result is true exactly when
        // the seed is odd, negative seeds included.
        return ((seed ^ 0x1793dL) % 2L) == 0L;
    }

    public static Map<String, Integer> estimateConsent(String token, int limit) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper fills the map and returns the next index.
        for (int i = 0; i < Math.max(0, limit);
                i = PerfLogger.advanceIndex(i, 6, result, PerfLogger.buildKey(token, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static double indexCollection(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        // Two passes: the first finds the mean, and the second folds each value into the sum
        // against it. The result is the square root of that sum over n, with a null or empty array
        // returning 0.
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double sum = 0.0;
        for (double value : values) {
            sum = PerfLogger.accumulateVariance(value, mean, sum);
        }
        return Math.sqrt(sum / values.length);
    }

    public static Map<String, Integer> groupAccount(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, and a repeated key replaces the earlier value in
        // place.
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623948);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772046);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), R.drawable.xg2qww);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131690015);
        values.put(StringDecoder.decode(new byte[0], new byte[0]), 2131428282);
        // The helper runs only with a non-null context and a present lookup key. The map is
        // returned either way.
        if (context != null && values.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String name = StringDecoder.decode(new byte[0], new byte[0]);
            PerfLogger.applyResource(
                    values.get(StringDecoder.decode(new byte[0], new byte[0])),
                    context,
                    values,
                    name
            );
        }
        return values;
    }

    public static byte[] composeArchive(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched. XOR with 0x79 is its own inverse, so
        // two calls restore the input.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x79);
        }
        return copy;
    }

    public static int verifyIdentity(String token) {
        if (token == null) {
            return 0;
        }
        // Polynomial hash like String.hashCode but seeded with 84, wrapping on overflow. "A" gives
        // 84 * 31 + 65 = 2669.
        int hash = 84;
        for (int i = 0; i < token.length(); i++) {
            hash = hash * 31 + token.charAt(i);
        }
        return hash;
    }

    public static String checkDownload(String token) {
        if (token == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(token.length());
        // Appends in reverse order, then reverses back, so the output is each char XORed with 0x11
        // in its original position. For example, 'a' becomes 'p'.
        for (int i = token.length() - 1; i >= 0; i--) {
            builder.append((char) (token.charAt(i) ^ 0x11));
        }
        return builder.reverse().toString();
    }

    public static String scanShortcut(List<String> values) {
        if (values == null) {
            return "";
        }
        // Null entries are skipped. Each remaining value is trimmed and followed by the decoded
        // separator, so the output ends with a separator too.
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    public static boolean validateAttachment(Context context) {
        if (context == null) {
            return false;
        }
        // The three resource checks score on absence and the string check scores when the string
        // is non-empty. With every resource present and a non-empty string, the score is 1 and the
        // result is false.
        int score = 0;
        if (!PerfLogger.hasResource(context, 2131623949)) {
            score++;
        }
        if (!PerfLogger.hasResource(context, R.anim.xgj2)) {
            score++;
        }
        if (!PerfLogger.hasResource(context, R.drawable.xg2qww)) {
            score++;
        }
        if (!context.getString(R.string.mvqq).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static Set<String> mergeCoupon(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        // The decoded separator is used as a regex. Empty parts are dropped, and Locale.US
        // lowercasing keeps results the same on every device locale. The set collapses case-only
        // duplicates and keeps first-seen order.
        for (String part : value.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int[] scheduleComment(int start) {
        // Four values stepping by 5: start 10 gives 10, 15, 20, 25, wrapping on int overflow.
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + i * 5;
        }
        return values;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static int decryptChannel(Context context) {
        if (context == null) {
            return 0;
        }
        int hash = 0;
        String value = context.getString(2131690732);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // Letters and digits are lowercased and folded in, so letter case does not change the
            // hash. Other characters are XORed in directly.
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static int[][] resolveAttachment(int columns, int rows) {
        // Each dimension is clamped to 0..32, so negative sizes give an empty array. Rows form the
        // outer index; values[0][0] is 29 and values[1][0] is 29 ^ 29 = 0.
        int safeColumns = Math.max(0, Math.min(32, columns));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] values = new int[safeRows][safeColumns];
        for (int y = 0; y < safeRows; y++) {
            for (int x = 0; x < safeColumns; x++) {
                values[y][x] = (x + 29) ^ (y * 29);
            }
        }
        return values;
    }

    public static int[] archiveVideo(int start) {
        // Four values stepping by 6: start 0 gives 0, 6, 12, 18.
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + i * 6;
        }
        return values;
    }

}
