/*
 * Static helpers that each turn one input (a byte array, string, list, number or Context) into a
 * derived value, such as XOR-masked copies, xorshift or branch-mixed integers, lowercase token
 * sets, small integer grids and signatures taken from app animation, drawable and resource
 * metadata. The static methods share no state and can be called in any order. Several of them pass
 * work to StringDecoder and TimingLogger: one to decode strings, the other to hash interpolators,
 * step index loops and build resource-name strings.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class PlaylistSynchronizer {

    private static final int[] STATE_TABLE = {20, 116, 149};

    /**
     * Decoded once for each instance when the object is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 31351L;

    /**
     * Returns a copy with every byte XORed with 0x77, so the input is left as it was and a second
     * call restores it: 0x41 becomes 0x36, and 0x36 becomes 0x41 again. A null input gives an
     * empty array.
     */
    public static byte[] publishImage(byte[] content) {
        if (content == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(content, content.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x77);
        }
        return copy;
    }

    public static int extractContent(Context context) {
        if (context == null) {
            return 0;
        }
        // Folds the animation's duration and start offset into a base-31 hash, then mixes in the
        // interpolator hash if there is one. With a duration of 300 and an offset of 0, the seed
        // is 9300 before the final fold.
        final Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long seed = 0L;
        seed = 31L * seed + (long) animation.getDuration();
        seed = 31L * seed + (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            seed ^= TimingLogger.interpolatorHash(animation);
        }
        // XORs the high 32 bits into the low 32 bits so that both halves affect the int result.
        return ((int) (seed ^ (seed >>> 32)));
    }

    // xorshift rounds
    public static long verifyPreference(long state, int iterations) {
        // A state of 0 stays 0 for every round count. A negative count runs no rounds and returns
        // the state unchanged.
        long value = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static Set<String> reconcileInventory(String input) {
        final Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        // String.split treats the decoded separator as a regular expression. Empty segments are
        // dropped, and the LinkedHashSet keeps the first of any entries that are equal after
        // lowercasing, in input order.
        final String[] segments = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                values.add(segment.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static int[][] partitionAccount(int columns, int rows) {
        // Both dimensions are clamped to 0..32, and the matrix is indexed [row][column] even
        // though columns is the first parameter.
        final int safeRows = Math.max(0, Math.min(32, rows));
        final int safeColumns = Math.max(0, Math.min(32, columns));
        final int[][] matrix = new int[safeRows][safeColumns];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeColumns; j++) {
                // Because + and * bind tighter than ^, this is (j + 47) ^ (i * 47). Cell [0][0] is
                // 47 and cell [1][0] is 0.
                matrix[i][j] = j + 47 ^ i * 47;
            }
        }
        return matrix;
    }

    public static int mergeFile(int value, int iterations) {
        int result = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits choose each round's operation. For example, value 4 with one
            // iteration takes case 0 and gives (8) ^ 0xa4 = 172.
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0xa4;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 0xa4;
                    break;
            }
        }
        return result;
    }

    public static String processFulfillment(String text) {
        if (text == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x1b));
        }
        // The backward loop and the final reverse cancel, so the net result is each character
        // XORed with 0x1b in its original order. For example, 'a' becomes 'z', and a second call
        // restores the text.
        return builder.reverse().toString();
    }

    public static Map<String, Integer> copyReceipt(String seed, int size) {
        final LinkedHashMap<String, Integer> payload = new LinkedHashMap<>();
        // step returns the next index
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.step(i, 9, payload, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return payload;
    }

    public static int[] prepareStorage(int seed) {
        final int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Produces seed, seed+6, seed+12 and seed+18 (for example, 10 gives {10,16,22,28}),
            // and int overflow wraps around.
            values[i] = seed + i * 6;
        }
        return values;
    }

    public static boolean compareNetwork(long signature) {
        // 0xd41c is even, so the XOR keeps the parity, and the result is true exactly when the
        // signature is even, negative values included.
        return (signature ^ 0xd41cL) % 2L == 0L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long convertRequest(Context context) {
        if (context == null) {
            return 0L;
        }
        final Drawable drawable = context.getResources().getDrawable(2131167379);
        long signature = drawable.getIntrinsicWidth();
        // Packs the intrinsic width into the upper 32 bits and the height into the lower 32 bits.
        // The mask stops a negative height from sign-extending over the width half. A stateful
        // drawable inverts all bits.
        signature = (signature << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        if (drawable.isStateful()) {
            signature = ~signature;
        }
        return signature;
    }

    public static String indexAuth(Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        // All three names come from the same resource id, and they must be passed to newBuilder,
        // append and finish in that order to build one string.
        final String packageName = resources.getResourcePackageName(2131428485);
        final String typeName = resources.getResourceTypeName(2131428485);
        final String entryName = resources.getResourceEntryName(2131428485);
        final StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.append(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finish(new byte[]{}, new byte[]{}, builder, entryName);
    }

}
