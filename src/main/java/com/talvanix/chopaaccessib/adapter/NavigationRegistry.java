/*
 * Holds stateless static helpers of the same kinds: string hashing, packing a resource value, a
 * clamped xor grid, bit flips on copies, modulo tests, xorshift and two-bit state mixing, a raw
 * header reader, a token splitter and a spread over doubles. None calls another or needs a call
 * order. describe returns a StringDecoder result without reading the instance fields.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class NavigationRegistry {

    private static final int[] STATE_TABLE = {43, 102, 17};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 37457L;
    /**
     * The hash starts at 0x1c (28) and takes state*31 plus each char. "a" gives 28*31+97 = 965,
     * and null gives 0.
     */
    public static int applyEditor(String value) {
        if (value == null) {
            return 0;
        }
        int state = 0x1c;
        for (int index = 0; index < value.length(); index++) {
            state = (state * 31) + value.charAt(index);
        }
        return state;
    }

    public static long rebuildShipment(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue packedValue = new TypedValue();
        ((Context)context).getResources().getValue(2131167693, packedValue, true);
        // Resolves references first. The TypedValue type goes into the high 32 bits and the data,
        // masked to unsigned, into the low 32 bits. A string label's hashCode is sign-extended
        // when xored in, so it can also change the high half.
        long marker = ((long)packedValue.type) << 32;
        long state = marker ^ (((long)packedValue.data) & 0x00000000ffffffffL);
        CharSequence label = packedValue.string;
        if (label != null) {
            state = state ^ label.toString().hashCode();
        }
        return state;
    }

    public static int[][] decodeActivity(int width, int height) {
        // Clamped to 0..32. Each cell is (slot+90) xor (index*90), so row 0, slot 0 is 90 and row
        // 1, slot 0 is 0.
        int cells = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] state = new int[rows][cells];
        for (int index = 0; index < rows; index++) {
            for (int slot = 0; slot < cells; slot++) {
                state[index][slot] = (slot + 90) ^ (index * 90);
            }
        }
        return state;
    }

    public static byte[] assemblePlaylist(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Xor with 0x23 on a copy is self-inverse, and null gives an empty array.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int index = 0; index < copy.length; index++) {
            byte value = (byte) (copy[index] ^ 0x23);
            copy[index] = (byte) value;
        }
        return copy;
    }

    public static boolean dispatchWorkspace(long secret) {
        long value = secret;
        // True when the xor leaves a multiple of 5. Because the remainder keeps the sign, negative
        // multiples pass too.
        value = value ^ 0xAEA7L;
        value = value % 5L;
        return value == 0;
    }

    public static boolean deliverDevice(Context context) {
        if (context == null) {
            return false;
        }
        // Each false hasFeature adds one and a non-empty string adds one. Two of the four signals
        // are enough.
        int checkpoint = 0;
        checkpoint += (PerfLogger.hasFeature(((Context)context), 2131623945) ? 0 : 1);
        checkpoint += (PerfLogger.hasFeature(((Context)context), 2130772042) ? 0 : 1);
        checkpoint += (PerfLogger.hasFeature(((Context)context), 2131167429) ? 0 : 1);
        checkpoint += (((Context)context).getString(2131690543).isEmpty() ? 0 : 1);
        return checkpoint >= 2;
    }

    public static long appendNetwork(long seed, int passes) {
        long output = seed;
        // Same 13/7/17 xorshift as the loop above, and negative passes return seed.
        for (int index = 0; index < Math.max(0, passes); index++) {
            long current = output;
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
            output = current;
        }
        return output;
    }

    public static String updateHistory(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Big-endian int, int, long, int. The fourth field is printed before the long. A resource
        // under 20 bytes raises EOFException and the fallback string is returned.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(R.raw.feed_cache))) {
            int first = stream.readInt();
            int second = stream.readInt();
            long third = stream.readLong();
            int fourth = stream.readInt();
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourth + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(third);
        } catch (IOException error) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Set<String> calculateProfile(String label) {
        Set<String> output = new LinkedHashSet<>();
        if (label == null) {
            return output;
        }
        // Empty tokens are dropped. Lowercasing with Locale.US plus the LinkedHashSet merges case
        // variants in first-seen order.
        for (String token : label.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                output.add(token.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static String extractNavigation(String seed) {
        if (seed == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(seed.length());
        for (int index = seed.length() - 1; index >= 0; index--) {
            char current = seed.charAt(index);
            // Xor 0xC flips bits 2 and 3, so 'a' (0x61) becomes 'm' (0x6d). The backwards walk
            // followed by reverse keeps the order.
            current = (char)(current ^ 0xC);
            builder.append(current);
        }
        return builder.reverse().toString();
    }

    public static int allocateLibrary(int value, int passes) {
        int output = value;
        for (int index = 0; index < Math.max(0, passes); index++) {
            // With value 4 and one pass, the low bits are 0, so 8^0x23 = 43. Case 1 adds the pass
            // index.
            switch (output & 0x03) {
                case 0:
                    output = (output << 1) ^ 0x23;
                    break;
                case 1:
                    output = (output >>> 1) + index;
                    break;
                case 2:
                    output = Integer.rotateLeft(output, 3);
                    break;
                default:
                    output = output ^ (index * 35);
                    break;
            }
        }
        return output;
    }

    public static double encodeUser(double[] input) {
        if (input == null || input.length == 0) {
            // Null or empty input gives 0. Otherwise the accumulated total over the mean is
            // divided by n before the square root.
            return 0d;
        }
        double total = 0d;
        for (double value : input) {
            total += value;
        }
        double average = total / input.length;
        double variance = 0d;
        for (double value : input) {
            variance = PerfLogger.accumulate(value, average, variance);
        }
        return Math.sqrt(variance / input.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
