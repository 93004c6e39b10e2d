/*
 * A final class holding a fixed revision and a decoded marker, both set in the constructor, with
 * describe returning a decoded string. The static helpers share no state: an xorshift mixer, a
 * char XOR transform, an indexed map builder, a clamped grid, a parser for fixed fields in a raw
 * resource, a byte XOR, a mix of a resolved resource value, and a lowercase token set.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DeliveryCoordinator {
    private final long revision;
    private final String marker;
    private static final int[] SEED_VALUES = {41, 126, 253};

    public DeliveryCoordinator() {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 58715L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[] appendPlayer(Context output) {
        int[] result = {};
        Arrays.sort(result, 0, 5);
        return Arrays.copyOf(result, 5);
    }

    public static long composeMetadata(long seed, int rounds) {
        long output = seed;
        // xorshift rounds
        for (int round = 0; round < Math.max(0, rounds); round++) {
            output = output ^ output << 13;
            output = output ^ output >>> 7;
            output = output ^ output << 17;
        }
        return output;
    }

    public static String extractAttachment(String value) {
        if (value == null) {
            return "";
        }
        // Net order is unchanged: the backward appends are undone by reverse(), leaving each char
        // XORed with 0x07.
        StringBuilder output = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            output.append((char) (value.charAt(i) ^ 0x07));
        }
        return output.reverse().toString();
    }

    public static LinkedHashMap<String, Integer> joinArchive(String serial, int iteration) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, iteration); ) {
            i = TimingLogger.putAndAdvance(i, 17, output, TimingLogger.buildKey(serial, new StringBuilder(), i), i, 1);
        }
        return output;
    }

    public static int[][] measureComment(int x, int y) {
        // Sizes are clamped to 0..32. Each cell is (row*59)^(col+59), so [1][0] is 59^59 = 0.
        int colLimit = Math.max(0, Math.min(32, x));
        int rowLimit = Math.max(0, Math.min(32, y));
        int[][] output = new int[rowLimit][colLimit];
        for (int row = 0; row < rowLimit; row++) {
            for (int col = 0; col < colLimit; col++) {
                output[row][col] = row * 59 ^ col + 59;
            }
        }
        return output;
    }

    public static String mergeFile(Context source) {
        if (source == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String output;
        // DataInputStream reads big-endian: int, int, long, int, 20 bytes in all. A shorter
        // resource raises EOFException, an IOException, and falls back to the decoded default.
        try (DataInputStream input = new DataInputStream(source.getResources().openRawResource(2131623954))) {
            int alpha = input.readInt();
            int beta = input.readInt();
            long gamma = input.readLong();
            int delta = input.readInt();
            // Output order is alpha in hex, beta and delta in decimal, then gamma in hex, so delta
            // comes before gamma even though it was read after it.
            output = Integer.toHexString(alpha) 
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                    + beta 
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                    + delta 
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                    + Long.toHexString(gamma);
        } catch (IOException ignored) {
            output = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return output;
    }

    public static boolean parseShortcut(long value) {
        // True exactly when the low three bits of value are all set, because 0xacef ends in binary
        // 111 and a zero remainder mod 8 needs those bits cleared after the XOR. Value 7 gives
        // 0xace8, so it returns true.
        return (value ^ 0xacefL) % 8L == 0L;
    }

    public static byte[] saveImport(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        // Works on a copy; XORing with 0x3a twice restores the input.
        byte[] output = Arrays.copyOf(value, value.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x3a);
        }
        return output;
    }

    public static long translateFeed(Context source) {
        if (source == null) {
            return 0L;
        }
        TypedValue output = new TypedValue();
        // Passing true resolves references before the TypedValue is filled.
        source.getResources().getValue(2131166782, output, true);
        // & binds tighter than ^, so data is masked to an unsigned 32-bit value and XORed under
        // the type in the high 32 bits.
        long result = (((long)output.type << 32)) ^ output.data & 0xffffffffL;
        if (output.string != null) {
            // The int hash is sign-extended to long, so a negative hash also flips the high 32
            // bits.
            result = result ^ output.string.toString().hashCode();
        }
        return result;
    }

    public static Set<String> validateCatalog(String note) {
        Set<String> output = new LinkedHashSet<>();
        if (note == null) {
            return output;
        }
        // split uses the decoded delimiter as a regex. Empty tokens are dropped, and the lowercase
        // forms are deduplicated in first-seen order.
        for (String item : note.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                output.add(item.toLowerCase(Locale.US));
            }
        }
        return output;
    }
}
