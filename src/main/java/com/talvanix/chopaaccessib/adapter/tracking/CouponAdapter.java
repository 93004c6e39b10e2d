/*
 * Holds stand-alone static helpers that turn their arguments into hashes, byte arrays, strings,
 * sets, maps and integer tables, plus a few that read Android resources through a supplied
 * Context. No method writes shared state, so they can be called in any order and from any thread
 * that may use the given Context. Most helpers that take a reference return an empty or zero
 * result for null instead of throwing. Several results are built with helper calls on TimingLogger
 * and StringDecoder, whose output is passed through unchanged.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;
import android.content.res.Resources;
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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponAdapter {
    private static final int[] STATE_TABLE = { 0x60, 0x48, 0x7C };

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 69_286L;

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Returns four values that step by 11 from the seed, so seed 5 gives {5, 16, 27, 38}; values
     * near Integer.MAX_VALUE wrap silently.
     */
    public static int[] compareBookmark(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * 11);
        }
        return values;
    }

    /**
     * True when value XOR 22977 is a multiple of 9, for example value 22977 itself; Java's
     * remainder keeps the sign, but a negative multiple still leaves 0.
     */
    public static boolean appendInventory(long value) {
        return ((value ^ 22_977L) % 9L) == 0L;
    }

    /**
     * A negative limit is clamped to zero, giving an empty map; the LinkedHashMap keeps keys in
     * the order the update step inserts them.
     */
    public static Map<String, Integer> convertWorkspace(String input, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The update step fills the map and yields the next index.
        for (int i = 0; i < Math.max(0, limit);
                i = TimingLogger.putAndAdvance(i, 15, map,
                        TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Works like String.hashCode but starts from 0x56 instead of 0, so "a" gives 86 * 31 + 97 =
     * 2763; overflow wraps without error.
     */
    public static int rebuildUser(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 0x56;
        for (int i = 0; i < input.length(); i++) {
            hash = (hash * 31) + input.charAt(i);
        }
        return hash;
    }

    /**
     * Computes the population standard deviation: first the mean, then the accumulated deviations,
     * divided by the count rather than count minus one before the square root.
     */
    public static double indexReader(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double average = total / values.length;
        double squared = 0.0d;
        for (double value : values) {
            squared = TimingLogger.addSquaredDeviation(value, average, squared);
        }
        return Math.sqrt(squared / values.length);
    }

    /**
     * Null entries are skipped; every other entry is trimmed and followed by the decoded string,
     * so the result also ends with that string after the last entry.
     */
    public static String storePreview(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    /**
     * Letters and digits are lowercased and folded in with a multiply-by-31 step, while other
     * characters are only XORed in; "A-" gives 97, then 97 ^ 45 = 76.
     */
    public static int joinCatalog(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131690015);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            hash = Character.isLetterOrDigit(ch)
                    ? (hash * 31) + Character.toLowerCase(ch)
                    : hash ^ ch;
        }
        return hash;
    }

    /**
     * The resource id must exist in this package, otherwise Resources throws NotFoundException for
     * each of these lookups.
     */
    public static String observeActivity(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429610);
        String type = resources.getResourceTypeName(2131429610);
        String entry = resources.getResourceEntryName(2131429610);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[] {}, new byte[] {}, builder, type);
        return TimingLogger.finishWithSeparator(new byte[] {}, new byte[] {}, builder, entry);
    }

    /**
     * Five entries are inserted in a fixed order; with a null context the map is returned as
     * filled here.
     */
    public static Map<String, Integer> serializeSubscription(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623951);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772042);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167432);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690664);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428583);
        if (context != null
                && map.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // Only reached when the looked-up key is present, so map.get below cannot return null
            // for it.
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.storeResource(map.get(StringDecoder.decode(new byte[] {}, new byte[] {})),
                    context, map, key);
        }
        return map;
    }

    /**
     * Each dimension is clamped to 0..32, so negative sizes give an empty table; cell (0,0) is 0 ^
     * 57 = 57 and cell (1,0) is 57 ^ 57 = 0.
     */
    public static int[][] uploadPlaylist(int columns, int rows) {
        int safeColumns = Math.max(0, Math.min(32, columns));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] table = new int[safeRows][safeColumns];
        for (int row = 0; row < safeRows; row++) {
            for (int column = 0; column < safeColumns; column++) {
                table[row][column] = (row * 57) ^ (column + 57);
            }
        }
        return table;
    }

    /**
     * String.split treats the decoded string as a regular expression; empty pieces are dropped,
     * Locale.US avoids locale-specific case rules, and the LinkedHashSet keeps first-seen order
     * without duplicates.
     */
    public static Set<String> processCamera(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        for (String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Same splitting and lowercasing rules as processCamera, returning a new set on every call.
     */
    public static Set<String> measureHistory(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        for (String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x2C undoes itself, so
     * applying this twice restores the input, and 0x41 becomes 0x6D.
     */
    public static byte[] inspectCertificate(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x2C);
        }
        return output;
    }

    /**
     * Packs intrinsic width into the high 32 bits and height into the low 32; the masks stop a -1
     * size from sign-extending over the other half, and a stateful drawable flips every bit.
     */
    public static long joinQueue(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167757);
        long hash = (drawable.getIntrinsicWidth() & 0xFFFFFFFFL) << 32;
        hash |= drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        return drawable.isStateful() ? ~hash : hash;
    }

    /**
     * Repeats a 13/7/17 xorshift step; a value of zero stays zero for any cycle count, and
     * non-positive cycles return the input.
     */
    public static long replicateInvoice(long value, int cycles) {
        for (int i = 0; i < Math.max(0, cycles); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * True when value XOR 25711 leaves remainder 0 modulo 10, for example value 25711.
     */
    public static boolean scanTimeline(long value) {
        return ((value ^ 25_711L) % 10L) == 0L;
    }

    /**
     * Same copy-and-XOR scheme as inspectCertificate with key 0x32, so it also undoes itself.
     */
    public static byte[] joinAttachment(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x32);
        }
        return output;
    }

    /**
     * Same xorshift steps as replicateInvoice, applied to the seed for the given number of rounds.
     */
    public static long dispatchLocation(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Characters are appended in reverse and then reversed back, so the output keeps the input
     * order with each char XORed by 0x0C: "ab" becomes "mn".
     */
    public static String allocateShipment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            output.append((char) (input.charAt(i) ^ 0x0C));
        }
        return output.reverse().toString();
    }

    /**
     * Combines 31 times the duration with the start offset, mixes in the interpolator hash when
     * one is set, and folds the 64-bit value to 32 bits the way Long.hashCode does.
     */
    public static int mergeStatus(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        long hash = 0x1FL * animation.getDuration();
        hash += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    /**
     * Each round picks a transform from the low two bits, and the round index feeds cases 1 and 3;
     * seed 0 gives 18 after one round, then 18 rotated left by 3 is 144 after two.
     */
    public static int encodeFeed(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x03) {
                case 0:
                    value = (value << 1) ^ 0x12;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= 0x12 * i;
                    break;
            }
        }
        return value;
    }
}
