/*
 * Static helpers of four kinds: integer and long mixers (a two-bit state machine and xorshift
 * passes), string and byte transforms (polynomial hashing, per-character XOR, trimming, joining
 * and tokenizing), small clamped integer tables, and readers that pull values out of Android
 * resources into strings, longs or a Bundle. The static methods share no state, and none needs
 * another to run first. Separators, keys and fallback strings come from StringDecoder.decode.
 * TimingLogger does the squared-deviation, map-filling, resource-appending and hashing steps. The
 * instance holds only two final fields, set in the constructor.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FeedAdapter {
    private static final int[] STATE_TABLE = new int[] {84, 109, 192};
    private final long revision;
    private final String marker;

    /**
     * Both fields are final and assigned only here, so an instance never changes after
     * construction.
     */
    public FeedAdapter() {
        this.revision = 64629L;
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Runs a four-way state machine picked by the low two bits of state, once per step. For units
     * of zero or less the seed comes back unchanged. Example: seeds 4, units 2 goes 4 to (8 ^ 184)
     * = 176, then to (352 ^ 184) = 472.
     */
    public static int balanceMetadata(int seeds, int units) {
        int limit = Math.max(0, units);
        int state = seeds;

        for (int step = 0; step < limit; ++step) {
            switch (state & 3) {
                case 0:
                    // Shift binds tighter than XOR, so this is (state << 1) ^ 184.
                    state = state << 1 ^ 184;
                    break;
                case 1:
                    state = (state >>> 1) + step;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    // This is the state & 3 == 3 case. At step 0 the product is zero, so the state
                    // is left unchanged.
                    state ^= step * 184;
            }
        }

        return state;
    }

    /**
     * Each pass applies the 13/7/17 shift triple. Base 0 stays 0 forever, and passes of zero or
     * less return base. Example: base 1 after one pass gives 0x2001, then 0x2041, then 0x40822041.
     */
    public static long joinAddress(long base, int passes) {
        int limit = Math.max(0, passes);
        long state = base;

        // xorshift rounds
        for (int pass = 0; pass < limit; ++pass) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    /**
     * Being divisible by 8 depends only on the low three bits, which holds for negative remainders
     * too. It is true exactly when key & 7 == 6, for example key 6 gives 0x18560.
     */
    public static boolean createReward(long key) {
        return (key ^ 0x18566L) % 8L == 0L;
    }

    /**
     * Averages the values, feeds each value and the mean to TimingLogger.addSquaredDeviation, and
     * returns the square root of that total over the count. Null or empty input gives 0.0 without
     * dividing by zero.
     */
    public static double dispatchNavigation(double[] values) {
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }

            double mean = sum / (double) values.length;
            double squares = 0.0;
            for (double value : values) {
                squares = TimingLogger.addSquaredDeviation(value, mean, squares);
            }

            return Math.sqrt(squares / (double) values.length);
        } else {
            return 0.0;
        }
    }

    /**
     * Returns number, number + 9, number + 18 and number + 27. Sums past Integer.MAX_VALUE wrap
     * around.
     */
    public static int[] downloadMembership(int number) {
        int[] result = new int[4];

        for (int index = 0; index < 4; ++index) {
            result[index] = number + index * 9;
        }

        return result;
    }

    public static int[] downloadPreview(Context context) {
        int[] values = {};
        Arrays.sort(values);
        // copyOf pads the empty array with zeros to length 5, so the result is {0, 0, 0, 0, 0}.
        return Arrays.copyOf(values, 5);
    }

    /**
     * Same state machine as balanceMetadata, with 242 in place of 184. Example: seeds 4, units 1
     * gives 8 ^ 242 = 250.
     */
    public static int downloadTimeline(int seeds, int units) {
        int limit = Math.max(0, units);
        int state = seeds;

        for (int step = 0; step < limit; ++step) {
            switch (state & 3) {
                case 0:
                    state = state << 1 ^ 242;
                    break;
                case 1:
                    state = (state >>> 1) + step;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= step * 242;
            }
        }

        return state;
    }

    /**
     * XORs every byte of a copy with 27, so the caller's array is left untouched. Running the
     * result through again gives back the input. Null input gives an empty array.
     */
    public static byte[] saveProfile(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        } else {
            byte[] copy = Arrays.copyOf(payload, payload.length);

            for (int index = 0; index < copy.length; ++index) {
                copy[index] ^= 27;
            }

            return copy;
        }
    }

    /**
     * Trims each non-null part and appends the decoded separator after it, including after the
     * last part. Null elements are skipped, and a null list gives "".
     */
    public static String syncLocation(List<String> parts) {
        if (parts == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();

            for (String part : parts) {
                if (part != null) {
                    builder.append(part.trim());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return builder.toString();
        }
    }

    /**
     * Polynomial hash with multiplier 31 and start value 90, wrapping on overflow. Null gives 0,
     * "" gives 90, and "A" gives 90 * 31 + 65 = 2855.
     */
    public static int uploadHistory(String checksum) {
        if (checksum == null) {
            return 0;
        } else {
            int hash = 90;

            for (int index = 0; index < checksum.length(); ++index) {
                hash = hash * 31 + checksum.charAt(index);
            }

            return hash;
        }
    }

    /**
     * Both sizes are clamped to 0..32. The first array dimension comes from columns and the second
     * from rows.
     */
    public static int[][] indexDatabase(int rows, int columns) {
        int rowLimit = Math.max(0, Math.min(32, rows));
        int columnLimit = Math.max(0, Math.min(32, columns));
        int[][] table = new int[columnLimit][rowLimit];

        for (int outer = 0; outer < columnLimit; outer++) {
            for (int inner = 0; inner < rowLimit; inner++) {
                // This evaluates as (outer * 58) ^ (inner + 58). Example: outer 1, inner 2 gives
                // 58 ^ 60 = 6.
                table[outer][inner] = outer * 58 ^ inner + 58;
            }
        }

        return table;
    }

    /**
     * Walks the string backwards and then reverses the builder, so characters keep their original
     * order and each is XORed with 19, for example 'a' becomes 'r'. Applying it twice restores the
     * input.
     */
    public static String balanceImage(String seed) {
        if (seed == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(seed.length());

            for (int index = seed.length() - 1; index >= 0; --index) {
                builder.append((char) (seed.charAt(index) ^ 19));
            }

            return builder.reverse().toString();
        }
    }

    /**
     * Works the same way as balanceImage but with key 15, so 'a' becomes 'n'.
     */
    public static String bindVideo(String seed) {
        if (seed == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(seed.length());

            for (int index = seed.length() - 1; index >= 0; --index) {
                builder.append((char) (seed.charAt(index) ^ 15));
            }

            return builder.reverse().toString();
        }
    }

    /**
     * Builds the text from the type name of one resource ID, then lets TimingLogger append details
     * for two IDs and finish with a string lookup through the context. Resources throws
     * NotFoundException for an ID it cannot resolve.
     */
    public static String compressVideo(Context pool) {
        if (pool == null) {
            return "";
        }
        Resources resources = pool.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, 2131623949);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, 2131166214);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, pool, 2131691334);
    }

    public static Map<String, Integer> copyImport(String seed, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty: each update first calls captureTo, then storeOption, and the
        // index storeOption returns becomes the next index. Filling the map and ending the loop
        // both depend on that return value. A count of zero or less leaves the map empty.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.storeOption(index, 13,
                map,
                TimingLogger.captureTo(seed, new StringBuilder(), index), index, 1)) {}
        return map;
    }

    /**
     * Clamped to 0..32 in each direction. The cell value is (y * 94) ^ (x + 94), so y 1, x 0 gives
     * 94 ^ 94 = 0 and y 0, x 1 gives 95.
     */
    public static int[][] decryptReward(int width, int height) {
        int widthLimit = Math.max(0, Math.min(32, width));
        int heightLimit = Math.max(0, Math.min(32, height));
        int[][] table = new int[heightLimit][widthLimit];

        for (int y = 0; y < heightLimit; y++) {
            for (int x = 0; x < widthLimit; x++) {
                table[y][x] = y * 94 ^ x + 94;
            }
        }

        return table;
    }

    public static long saveContact(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true makes getValue follow references to the final value.
        context.getResources().getValue(2131167200, value, true);
        // Puts the type in the upper 32 bits and the data in the lower 32. The mask keeps a
        // negative data from sign-extending over the type bits, so type 16 with data -1 packs to
        // 0x10FFFFFFFF.
        long packed = (long) value.type << 32 ^ value.data & 0xffffffffL;
        CharSequence string = value.string;
        // When a string value is present, its int hash, sign-extended to long, is XORed in.
        return string != null ? packed ^ string.toString().hashCode() : packed;
    }

    public static String applyCheckout(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian, so the resource must hold int, int, long, int in
        // exactly this order. Try-with-resources closes the stream on every path.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            int header = stream.readInt();
            int first = stream.readInt();
            long stamp = stream.readLong();
            int second = stream.readInt();
            // The output order differs from the read order: header in hex, then first and second
            // in decimal, then the long read third, in hex.
            return Integer.toHexString(header) + StringDecoder.decode(new byte[]{}, new byte[]{}) + first
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException e) {
            // Also reached through EOFException, which is an IOException, when the resource is
            // shorter than 20 bytes.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Four ints go in under decoded keys. Equal keys would overwrite each other, as Bundle keeps
     * one value per key.
     */
    public static Bundle serializeCamera(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166102);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691498);
        // -738599676 is 0xd3f9dd04 as an int, which is what the XOR below yields for a hash of 0.
        int signature = -738599676;
        if (context != null) {
            String string = context.getString(2131691498);
            signature = 0xd3f9dd04 ^ TimingLogger.hashString(new byte[]{}, new byte[]{}, bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        return bundle;
    }

    public static Set<String> updateEditor(String seed) {
        Set<String> set = new LinkedHashSet<>();
        if (seed == null) {
            return set;
        } else {
            // String.split treats the decoded separator as a regex and drops trailing empty
            // strings. The check below drops the rest, such as a leading empty token.
            for (String token : seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!token.isEmpty()) {
                    // Locale.US keeps the lowercasing the same on every device locale. Mixed-case
                    // duplicates collapse into one entry, and the first-seen order is kept.
                    set.add(token.toLowerCase(Locale.US));
                }
            }

            return set;
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
