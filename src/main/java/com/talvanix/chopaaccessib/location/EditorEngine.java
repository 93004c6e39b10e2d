/*
 * A final class of static helpers plus a small instance holding a marker string and a fixed
 * revision number. The helpers mix numbers, XOR strings and bytes, build clamped tables, hash
 * strings, compute a standard deviation, test resource flags, and read raw or typed resource
 * values; none calls another. weaveReader parses a fixed-layout header from the same raw resource
 * id that DocumentPreviewActivity.bindResponse hashes byte by byte.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class EditorEngine {
    private static final int[] SEED_VALUES = {12, 176, 199};
    private final String marker;
    private final long revision;

    public EditorEngine() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 59402L;
    }

    /**
     * Sizes are clamped to 0..32; each cell is (row*31) ^ (column+31), e.g. row 1 col 0 is 0.
     */
    public static int[][] balanceMedia(int columns, int rows) {
        int colCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] table = new int[rowCount][colCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < colCount; column++) {
                table[row][column] = row * 31 ^ column + 31;
            }
        }
        return table;
    }

    /**
     * Same state machine as measureClipboard with 114, so seed 0 after one round gives 114.
     */
    public static int collectCredential(int seed, int rounds) {
        int state = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 114;
                    break;
                case 1:
                    state = (state >>> 1) + round;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= round * 114;
                    break;
            }
        }
        return state;
    }

    /**
     * Mean first, then deviations folded through TimingLogger.accumulateSquaredDeviation, divided
     * by n before the square root; null or empty gives 0.
     */
    public static double extractShipment(double[] values) {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        double variance = 0.0d;
        for (double value : values) variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    /**
     * Counts up to four conditions, three flags that TimingLogger.hasFlag reports absent plus a
     * non-empty string resource, and returns true once two hold, e.g. two missing flags suffice
     * whatever the string is.
     */
    public static boolean filterActivity(Context context) {
        if (context == null) {
            return false;
        }
        int denied = 0;
        if (!TimingLogger.hasFlag(context, 2131623954)) {
            denied = denied + 1;
        }
        if (!TimingLogger.hasFlag(context, 2130772045)) {
            denied = denied + 1;
        }
        if (!TimingLogger.hasFlag(context, 2131166281)) {
            denied = denied + 1;
        }
        String preferred = context.getString(2131690919);
        if (!preferred.isEmpty()) {
            denied = denied + 1;
        }
        return denied >= 2;
    }

    /**
     * Splits on the StringDecoder pattern, skips empty pieces, lowercases with Locale.US and
     * dedups keeping first-seen order.
     */
    public static Set<String> formatCache(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Xorshift (13, 7, 17) repeated per round; non-positive rounds return the input, and 0 stays
     * 0.
     */
    public static long indexExport(long value, int rounds) {
        long state = value;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Returns an XOR-0x2C copy; the input array is not changed and a second call restores it.
     */
    public static byte[] loadPlaylist(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++)
            copy[i] ^= 0x2C;
        return copy;
    }

    /**
     * Resolves references (the true flag), then puts the unsigned data in the low 32 bits and the
     * type above it, e.g. data -1, type 16, no string gives 0x10FFFFFFFF; a string's hashCode is
     * sign-extended before the XOR.
     */
    public static long mergeToken(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167806, value, true);
        long hash = (value.data & 0xFFFFFFFFL) ^ ((long) value.type << 32);
        if (value.string != null) hash ^= value.string.toString().hashCode();
        return hash;
    }

    /**
     * 0x1A74 is even, so the XOR keeps the low bit and the result is true exactly when value is
     * even.
     */
    public static boolean rebuildCertificate(long value) {
        return ((value ^ 0x1A74L) % 2) == 0;
    }

    /**
     * Net effect is each char XOR 2 in original order, e.g. "a" (97) becomes "c" (99).
     */
    public static String scheduleSubscription(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 2));
        }
        return builder.reverse().toString();
    }

    /**
     * Base-31 polynomial hash seeded at 39: empty text gives 39, "a" gives 1306; null gives 0.
     */
    public static int serializeNetwork(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 39;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    public static String weaveReader(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian: int, int, long, int, 20 bytes in all; a shorter
        // resource throws EOFException, an IOException, so the fallback string is returned.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            int magic = stream.readInt();
            int size = stream.readInt();
            long digest = stream.readLong();
            int marker = stream.readInt();
            StringBuilder builder = new StringBuilder();
            // Output order differs from read order: magic in hex, size, marker, then digest in
            // hex, joined by StringDecoder separators.
            builder.append(Integer.toHexString(magic));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(size);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(marker);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(Long.toHexString(digest));
            return builder.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
