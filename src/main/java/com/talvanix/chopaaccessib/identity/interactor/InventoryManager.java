/*
 * A set of independent static helpers, none of which calls another: reversible character and byte
 * XOR transforms, integer and long mixing loops, clamped grid builders, hashes built from a
 * Context's resources, string splitting and joining, and a population standard deviation. Methods
 * taking a Context, String, array or list return a neutral value (0, an empty string, an empty
 * array or an empty collection) on null instead of throwing. Several helpers hand their
 * intermediate work to TimingLogger and StringDecoder, whose results they return or store as they
 * are.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class InventoryManager {
    private static final int[] DEFAULT_VALUES = { 37, 148, 27 };

    private final long revision = 51353L;
    private final String marker = unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Each char is XORed with 0x08. Walking backwards and then reversing the builder leaves the
     * chars in their original order, and applying the method twice gives back the input; for
     * example 'a' (0x61) becomes 'i' (0x69).
     */
    public static String aggregateComment(final String value) {
        if (value == null) {
            return "";
        }

        final StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x08));
        }
        return builder.reverse().toString();
    }

    /**
     * Fills seed, seed+9, seed+18 and seed+27, so seed 5 gives {5, 14, 23, 32}; a seed near
     * Integer.MAX_VALUE wraps around silently.
     */
    public static int[] assembleSubscription(final int seed) {
        final int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 9);
        }
        return values;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative XOR result that is a multiple of 3
     * still yields 0 and counts as true; passing 0x12120 itself XORs to 0 and returns true.
     */
    public static boolean balanceConsent(final long value) {
        return (value ^ 0x12120L) % 3L == 0L;
    }

    /**
     * Works on a copy, so the caller's array is left unchanged; XORing with 0x5D twice restores
     * the original bytes.
     */
    public static byte[] calculatePermission(final byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        final byte[] result = java.util.Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 0x5D);
        }
        return result;
    }

    /**
     * Same reversible scheme as aggregateComment, with the key 0x1A.
     */
    public static String checkClipboard(final String value) {
        if (value == null) {
            return "";
        }

        final StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x1A));
        }
        return builder.reverse().toString();
    }

    /**
     * Negative rounds count as zero and return the seed. Trace for seed 4, two rounds: 4&3 is 0,
     * so (4<<1)^26 = 18; 18&3 is 2, so rotateLeft(18,3) = 144.
     */
    public static int composeCheckout(final int seed, final int rounds) {
        int current = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits pick the mixing step for this round.
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 26;
                    break;
                case 1:
                    current = (current >>> 1) + round;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= round * 26;
                    break;
            }
        }
        return current;
    }

    public static long compressProfile(final Context context) {
        if (context == null) {
            return 0L;
        }

        final android.graphics.drawable.Drawable item = context.getResources().getDrawable(2131167057);
        // Width goes into the high 32 bits and height into the low 32. The mask stops a negative
        // height, such as the -1 a drawable reports without an intrinsic size, from sign-extending
        // over the width bits.
        long hash = ((long) item.getIntrinsicWidth() << 32)
                ^ (item.getIntrinsicHeight() & 0xFFFF_FFFFL);
        // A stateful drawable flips every bit, so otherwise equal sizes give different hashes.
        if (item.isStateful()) {
            hash = ~hash;
        }
        return hash;
    }

    /**
     * A String.hashCode-style polynomial that starts at 90 instead of 0, so "" gives 90 and "a"
     * gives 31*90+97 = 2887; overflow wraps.
     */
    public static int connectSession(final String value) {
        if (value == null) {
            return 0;
        }

        int hash = 90;
        for (int index = 0; index < value.length(); index++) {
            hash = 31 * hash + value.charAt(index);
        }
        return hash;
    }

    /**
     * Splits on the decoded pattern and drops empty pieces. Lower-casing with Locale.US keeps
     * results independent of the device locale, and the LinkedHashSet keeps the first-seen order
     * while merging duplicates such as "A" and "a".
     */
    public static Set<String> createGallery(final String value) {
        final Set<String> values = new LinkedHashSet<>();
        if (value == null) {
            return values;
        }

        for (String item : value.split(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!item.isEmpty()) {
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static int encodeCalendar(final Context context) {
        if (context == null) {
            return 0;
        }

        final String value = context.getString(2131691193);
        int hash = 0;
        // Letters and digits feed a case-insensitive polynomial, and any other char is XORed in.
        // For "a-b": 97, then 97^45 = 76, then 31*76+98 = 2454.
        for (int index = 0; index < value.length(); index++) {
            final char current = value.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                hash = (31 * hash) + Character.toLowerCase(current);
            } else {
                hash ^= current;
            }
        }
        return hash;
    }

    public static String filterSearch(final Context context) {
        if (context == null) {
            return "";
        }

        // The package, type and entry names of one layout resource are passed to the TimingLogger
        // builder in that order, and its final result is returned.
        final android.content.res.Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(R.layout.xg9fec);
        final String typeName = resources.getResourceTypeName(R.layout.xg9fec);
        final String entryName = resources.getResourceEntryName(R.layout.xg9fec);
        final StringBuilder builder = unnamed.TimingLogger.newBuilder(packageName);
        unnamed.TimingLogger.appendSegment(new byte[] {}, new byte[] {}, builder, typeName);
        return unnamed.TimingLogger.appendLastSegment(new byte[] {}, new byte[] {}, builder, entryName);
    }

    public static int formatChannel(final Context context) {
        if (context == null) {
            return 0;
        }

        final android.view.animation.Animation item = android.view.animation.AnimationUtils.loadAnimation(context,
                2130772042);
        // Duration times 31 plus the start offset; with 300 ms and no offset this gives 9300. The
        // return folds the upper 32 bits into the lower ones before narrowing to int.
        long hash = (item.getDuration() * 31L) + item.getStartOffset();
        if (item.getInterpolator() != null) {
            hash ^= unnamed.TimingLogger.hashAnimation(item);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    /**
     * Same copy-and-XOR as calculatePermission, with key 0x7A.
     */
    public static byte[] formatRequest(final byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        final byte[] result = java.util.Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 0x7A);
        }
        return result;
    }

    public static Map<String, Integer> groupBackup(final Context context) {
        final LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Insertion order is kept. If two decoded keys were equal, the later put would replace the
        // value but keep the earlier position.
        values.put(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623950);
        values.put(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}), R.anim.xgj2);
        values.put(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167028);
        values.put(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690543);
        values.put(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}), R.id.skin_splash_logo_layout);

        // The TimingLogger call runs only with a non-null context, and it receives the map itself,
        // so its work can change what is returned.
        if (context != null && values.containsKey(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            final String key = unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});
            unnamed.TimingLogger.storeEntry(values.get(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {})),
                    context, values, key);
        }
        return values;
    }

    /**
     * Xorshift with shifts 13, 7 and 17. A zero seed stays zero. Seed 1 after one round: 8193,
     * then 8257, then 1082269761.
     */
    public static long joinSecurity(final long seed, final int rounds) {
        long current = seed;
        // Xorshift steps, repeated once per round.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            current ^= current << 13;
            current ^= current >>> 7;
            current ^= current << 17;
        }
        return current;
    }

    public static int[][] loadLibrary(final int width, final int height) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty grid. Rows index
        // height and columns index width; cell (row 1, col 0) is 54^54 = 0.
        final int safeWidth = Math.max(0, Math.min(32, width));
        final int safeHeight = Math.max(0, Math.min(32, height));
        final int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                grid[row][column] = (column + 54) ^ (row * 54);
            }
        }
        return grid;
    }

    public static boolean processShare(final long value) {
        // Same sign rule as balanceConsent, with divisor 5.
        return (value ^ 0x147F7L) % 5L == 0L;
    }

    /**
     * Same clamped layout as loadLibrary, with 89 in place of 54.
     */
    public static int[][] replicateActivity(final int width, final int height) {
        final int safeWidth = Math.max(0, Math.min(32, width));
        final int safeHeight = Math.max(0, Math.min(32, height));
        final int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                grid[row][column] = (column + 89) ^ (row * 89);
            }
        }
        return grid;
    }

    public static int restoreSecurity(final Context context) {
        // The value used when the context is null; the result is then just rotateLeft of this
        // constant by 3.
        int hash = -508280561;
        if (context != null) {
            final String item = context.getString(R.string.xgr246);
            hash = (item.length() + 1423171793) ^ item.hashCode();
        }
        if (context != null) {
            // Rotates the first step's result, so the two steps depend on this order.
            final String item = context.getResources().getResourceEntryName(2131166138);
            hash = Integer.rotateLeft(hash, 5) ^ item.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Map<String, Integer> routeTimeline(final String value, final int limit) {
        final LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The loop body is empty and all the work happens in the update: scanToken reads at index,
        // then advanceIndex gets its result with the step 16 and the map and returns the next
        // index. A limit of zero or less returns an empty map without calling either helper.
        for (int index = 0; index < Math.max(0, limit); index = unnamed.TimingLogger.advanceIndex(index,
                16, values,
                unnamed.TimingLogger.scanToken(value, new StringBuilder(), index), index, 1))
            ;
        return values;
    }

    /**
     * The same xorshift steps as joinSecurity, so both give equal outputs for equal inputs.
     */
    public static long serializeQueue(final long seed, final int rounds) {
        long current = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            current ^= current << 13;
            current ^= current >>> 7;
            current ^= current << 17;
        }
        return current;
    }

    public static Map<String, Integer> syncAttachment(final String value, final int limit) {
        final LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Same loop as routeTimeline, but passes 6 where routeTimeline passes 16.
        for (int index = 0; index < Math.max(0, limit); index = unnamed.TimingLogger.advanceIndex(index,
                6, values,
                unnamed.TimingLogger.scanToken(value, new StringBuilder(), index), index, 1))
            ;
        return values;
    }

    /**
     * Same split, filter and lower-case steps as createGallery.
     */
    public static Set<String> validateMessage(final String value) {
        final Set<String> values = new LinkedHashSet<>();
        if (value == null) {
            return values;
        }

        for (String item : value.split(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!item.isEmpty()) {
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static String weaveVideo(final List<String> values) {
        if (values == null) {
            return "";
        }

        // Each non-null item is trimmed and followed by the separator, including the last one;
        // null items add nothing, and an empty list gives "".
        final StringBuilder builder = new StringBuilder();
        for (String item : values) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(unnamed.StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static double writeInbox(final double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }

        double mean = 0.0D;
        for (double value : values) {
            mean += value;
        }
        // Divides by n, not n-1. For {2, 4} the mean is 3, the squared deviations sum to 2, and
        // the result is sqrt(2/2) = 1.
        mean /= values.length;

        // Population standard deviation around the mean.
        double sum = 0.0D;
        for (double value : values) {
            sum = unnamed.TimingLogger.accumulateSquaredDeviation(value, mean, sum);
        }
        return Math.sqrt(sum / values.length);
    }

    /**
     * Decodes a new string on each call rather than reading the marker field.
     */
    public String describe() {
        return unnamed.StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
