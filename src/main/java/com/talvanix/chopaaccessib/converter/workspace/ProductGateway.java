/*
 * Collects independent static helpers that turn numbers, arrays, strings and Android resources
 * into derived numbers, byte arrays, strings, sets and maps. No method calls another method of the
 * class. Several methods hand part of their work to PerfLogger and take string keys or separators
 * from StringDecoder. The resource-based methods read a Context's strings, typed values, resource
 * names or one raw resource. No static state is written, so the methods can be called in any
 * order, and the final instance fields are set once at construction.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ProductGateway {
    private static final int[] STATE_TABLE = {53, 61, 34};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 42686L;

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                                    new byte[]{});
    }

    /**
     * Runs the xorshift shift sequence 13, 7, 17 on a 64-bit state once per stage. A stage count
     * of zero or less returns value unchanged. A value of 0 stays 0 for any stage count, because
     * every step XORs in shifted copies of the state itself.
     */
    public static long applyResponse(long value, int stages) {
        long state = value;
        for (int index = 0; index < Math.max(0, stages); index++) {
            state ^= (state << 13);
            // The unsigned shift fills the top bits with zeros instead of copying the sign bit, so
            // negative states mix the same way as positive ones.
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Builds a Bundle with four fixed integer entries under keys from StringDecoder, then adds a
     * fifth entry. With a Context, that entry is the constant XORed with the hash
     * PerfLogger.mixBundle computes from the bundle and a string resource. With a null Context no
     * resource is read and the fifth entry holds the bare constant.
     */
    public static Bundle balancePreference(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{},
                                           new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{},
                                           new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{},
                                           new byte[]{}), 2131166671);
        bundle.putInt(StringDecoder.decode(new byte[]{},
                                           new byte[]{}), 2131691363);
        if (context != null) {
            // getString throws Resources.NotFoundException if the ID is absent; the null check
            // above guards only the Context.
            String token = context.getString(2131691363);
            int hash = PerfLogger.mixBundle(new byte[]{},
                                            new byte[]{},
                                            bundle,
                                            token);
            bundle.putInt(StringDecoder.decode(new byte[]{},
                                               new byte[]{}), 0xd43b4226 ^ hash);
        } else {
            bundle.putInt(StringDecoder.decode(new byte[]{},
                                               new byte[]{}), 0xd43b4226);
        }
        return bundle;
    }

    /**
     * The source array has no elements, so the sort changes nothing and Arrays.copyOf pads with
     * zeros, giving {0, 0, 0, 0, 0}.
     */
    public static int[] calculateTelemetry(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Fills four slots with an arithmetic sequence of step 8 starting at seed, for example seed 5
     * gives {5, 13, 21, 29}. The int addition wraps silently near Integer.MAX_VALUE.
     */
    public static int[] composeNetwork(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + index * 8;
        }
        return values;
    }

    /**
     * Joins the trimmed non-null elements and appends the decoded separator after each one, so the
     * result also ends with a separator. A null list gives an empty string, and null elements are
     * skipped without adding a separator.
     */
    public static String enqueueOrder(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Same shape as composeNetwork but with step 9, for example seed 0 gives {0, 9, 18, 27}.
     */
    public static int[] estimateTelemetry(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + index * 9;
        }
        return values;
    }

    /**
     * Scans input from offset 0 with PerfLogger: extractToken reads a token at the current offset,
     * and advanceScan gets the insertion-ordered map and the constant 6 and returns the next
     * offset. The loop stops only once that offset reaches width, and a width of zero or less
     * returns an empty map at once.
     */
    public static Map<String, Integer> evaluateMedia(String input, int width) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        for (int offset = 0; offset < Math.max(0, width);) {
            StringBuilder builder = new StringBuilder();
            String token = PerfLogger.extractToken(input, builder, offset);
            offset = PerfLogger.advanceScan(offset, 6, map, token, offset, 1);
        }
        return map;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative XOR results give remainders of 0, -1 or
     * -2 and only exact multiples of 3 pass. For example, source 82045 XORs to 0 and returns true.
     */
    public static boolean indexFile(long source) {
        return ((source ^ 82045L) % 3L) == 0L;
    }

    /**
     * Same scan as evaluateMedia; the only difference is the constant 16 passed to advanceScan
     * instead of 6.
     */
    public static Map<String, Integer> measureFulfillment(String input, int width) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        for (int offset = 0; offset < Math.max(0, width);) {
            StringBuilder builder = new StringBuilder();
            String token = PerfLogger.extractToken(input, builder, offset);
            offset = PerfLogger.advanceScan(offset, 16, map, token, offset, 1);
        }
        return map;
    }

    /**
     * Each iteration picks one of four transforms from the low two bits of the current
     * accumulator, so the path depends on every intermediate value. Example with value 4 and two
     * iterations: 4 ends in 00, giving 8 ^ 0x1a = 18; 18 ends in 10, so it is rotated left by 3 to
     * 144.
     */
    public static int normalizeBackup(int value, int iterations) {
        int accumulator = value;
        for (int step = 0; step < Math.max(0, iterations); step++) {
            switch (accumulator & 0x3) {
                case 0:
                    accumulator = (accumulator << 1) ^ 0x1a;
                    break;
                case 1:
                    // The unsigned shift brings in a zero bit, so a negative accumulator turns
                    // into a large positive one before step is added.
                    accumulator = (accumulator >>> 1) + step;
                    break;
                case 2:
                    accumulator = Integer.rotateLeft(accumulator, 3);
                    break;
                default:
                    // At step 0 the XOR term is 0, so a value ending in 11 passes through the
                    // first iteration unchanged.
                    accumulator ^= (step * 26);
                    break;
            }
        }
        return accumulator;
    }

    /**
     * Derives an int from the length and String.hashCode of one string resource and the length of
     * one resource entry name, mixed with rotations and XORs. With a null Context both lookups are
     * skipped, and the result is the fixed start value rotated left by 3.
     */
    public static int observeLink(Context context) {
        int value;
        if (context != null) {
            String translated = context.getString(2131690525);
            value = (translated.length() + 1421887835) ^ translated.hashCode();
        } else {
            value = -508321979;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166883);
            value = Integer.rotateLeft(value, 5) ^ name.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    /**
     * Same sign-aware modulus test as indexFile, with a different XOR constant and divisor 6;
     * source 44363 returns true.
     */
    public static boolean rebuildDevice(long source) {
        return ((source ^ 44363L) % 6L) == 0L;
    }

    /**
     * Returns a copy with every byte XORed with 54 and leaves the input array untouched. Applying
     * it to its own output restores the original bytes, and null yields an empty array.
     */
    public static byte[] reconcilePreference(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ (byte) 54);
        }
        return output;
    }

    /**
     * Starts the string with the type name of one resource, lets PerfLogger append the names of
     * two resources, and returns whatever appendContextString produces after adding a context
     * string. A null Context returns an empty string without touching resources.
     */
    public static String reconcileReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623950));
        PerfLogger.appendResourceName(new byte[]{},
                                      new byte[]{},
                                      builder,
                                      resources,
                                      2131623950);
        PerfLogger.appendResourceName(new byte[]{},
                                      new byte[]{},
                                      builder,
                                      resources,
                                      2131167731);
        return PerfLogger.appendContextString(new byte[]{},
                                              new byte[]{},
                                              builder,
                                              context,
                                              2131689664);
    }

    /**
     * Splits on the decoded regex, drops empty pieces and lowercases the rest with Locale.US, so
     * the result does not depend on the device locale. The LinkedHashSet merges pieces that differ
     * only in case and keeps the order they were first seen in.
     */
    public static Set<String> replicateFile(String input) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static long resolveCart(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the final value is hashed rather than the reference
        // to it.
        context.getResources().getValue(2131167540, value, true);
        // The type goes into the high 32 bits and the data into the low 32 bits; the mask stops a
        // negative data value from sign-extending over the type bits.
        long hash = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        CharSequence cs = value.string;
        if (cs != null) {
            hash ^= (long) cs.toString().hashCode();
        }
        return hash;
    }

    /**
     * The backward walk XORs each char with 7, and the final reverse restores the original order,
     * so the net effect is a per-char XOR. For example, "ab" becomes "fe"; null gives an empty
     * string.
     */
    public static String saveEditor(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = (value.length() - 1); index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ (char) 7));
        }
        return builder.reverse().toString();
    }

    /**
     * Clamps both dimensions to 0..32, so the grid is never larger than 32 by 32 and negative
     * sizes give an empty array; rows are indexed by y. For example, cell x=1, y=1 holds 47 ^ 46 =
     * 1.
     */
    public static int[][] storeShipment(int width, int height) {
        int boundedWidth = Math.max(0, Math.min(32, width));
        int boundedHeight = Math.max(0, Math.min(32, height));
        int[][] map = new int[boundedHeight][boundedWidth];
        for (int y = 0; y < boundedHeight; y++) {
            for (int x = 0; x < boundedWidth; x++) {
                map[y][x] = (46 + x) ^ (y * 46);
            }
        }
        return map;
    }

    /**
     * Hashes the raw resource byte by byte, starting from 0x17e, and then scrambles the result
     * with three rotate-and-XOR rounds. A null Context returns 0x17e directly and skips those
     * rounds. An IOException while reading or closing XORs a constant into the partial checksum
     * before the rounds.
     */
    public static int syncFile(Context context) {
        int checksum = 0x17e;
        if (context == null) {
            return checksum;
        }
        Resources resources = context.getResources();
        try {
            InputStream stream = resources.openRawResource(R.raw.oq);

            try {
                byte[] buffer = new byte[256];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    for (int index = 0; index < read; index++) {
                        // The mask reads the byte as 0..255 instead of a negative value; the int
                        // multiplication wraps on overflow.
                        checksum = (checksum * 33) ^ (buffer[index] & 0xff);
                    }
                }
            } catch (Throwable e) {
                // On a failure the stream is closed here and any close error is attached as
                // suppressed, so the original exception still reaches the outer handler.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }

                throw e;
            }

            // This close runs only on normal completion, since the failure path closes the stream
            // and rethrows.
            stream.close();
        } catch (IOException e) {
            checksum ^= 0x7f0e000b;
        }

        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7f010048,
                                                     5) ^ 0x7f070882,
                                  7) ^ 0x7f0f07d0;
    }

    /**
     * Uses the same polynomial as String.hashCode but starts at 78 instead of 0. For example, "a"
     * gives 31*78 + 97 = 2515, an empty string gives 78 and null gives 0.
     */
    public static int translateClipboard(String value) {
        if (value == null) {
            return 0;
        }
        int accumulator = 78;
        for (int index = 0; index < value.length(); ++index) {
            accumulator = 31 * accumulator + value.charAt(index);
        }
        return accumulator;
    }

    /**
     * Computes the mean first, then builds a running total with PerfLogger.accumulateSquare from
     * each value and the mean, and takes the square root of that total divided by n. The early
     * return keeps an empty array from dividing by zero.
     */
    public static double translateUpload(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double total = 0.0D;
        double[] sumSource = values;
        int sumLength = values.length;
        for (int sumIndex = 0; sumIndex < sumLength; ++sumIndex) {
            double value = sumSource[sumIndex];
            total += value;
        }

        double mean = total / (double) values.length;
        double variance = 0.0D;
        double[] varianceSource = values;
        int varianceLength = values.length;

        for (int varianceIndex = 0; varianceIndex < varianceLength; ++varianceIndex) {
            double value = varianceSource[varianceIndex];
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }

        return Math.sqrt(variance / (double) values.length);
    }

    /**
     * Same copy-and-XOR as reconcilePreference but with key 70; applying it twice restores the
     * input.
     */
    public static byte[] writeClipboard(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int index = 0; index < result.length; ++index) {
            result[index] = (byte) (result[index] ^ 70);
        }
        return result;
    }

    /**
     * Same joining as enqueueOrder: trimmed non-null elements, each followed by the decoded
     * separator.
     */
    public static String writeConsent(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
            }
        }
        return builder.toString();
    }

}
