/*
 * Turns resource data and numeric inputs into derived values: composeLocation formats a binary
 * header read from a raw resource, createBookmark folds a resolved resource value into a long, and
 * the other static helpers mix longs, build a key-to-index map, mask bytes or test ids against a
 * modulus. The static methods share no state and need no call order.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountAggregator {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision;

    private static final int[] WEIGHTS = new int[]{'B', 'A', 246};

    public AccountAggregator() {
        this.revision = 55015L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String composeLocation(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian fields in the order int, int, long, int; a resource
        // shorter than 20 bytes throws EOFException, an IOException, so it lands in the catch
        // below.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int magic = input.readInt();
            int version = input.readInt();
            long timestamp = input.readLong();
            int count = input.readInt();
            // The parts are joined in a different order from the reads: magic in hex, version,
            // count, then the timestamp in hex.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static long createBookmark(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167379, value, true);
        // data is masked to its unsigned 32 bits and type goes into the high word, e.g. type 0x10
        // with data -1 gives 0x00000010FFFFFFFF.
        long result = (value.data & 0xffffffffL) ^ ((long) value.type << 32);
        if (value.string != null) {
            // The cast sign-extends the hash, so a negative hash also flips all 32 high bits.
            result ^= (long) value.string.toString().hashCode();
        }
        return result;
    }

    // xorshift64 rounds
    public static long resolveApp(long seed, int rounds) {
        long value = seed;
        // A zero or negative round count returns the seed unchanged, and a seed of 0 stays 0 for
        // any count.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static Map<String, Integer> rebuildSession(String key, int count) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        // The loop body is empty; TimingLogger.putAndAdvance returns the next index, so the loop
        // ends only through its result, and a count of 0 or less gives an empty map.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 19, table, TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }

    public static byte[] uploadSubscription(byte[] data) {
        if (data == null) return new byte[0];
        // The input is copied so the caller's array is not changed; masking twice gives back the
        // input, e.g. 0x41 becomes 0x19 and then 0x41 again.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x58;
        }
        return copy;
    }

    public static boolean serializeShipment(long id) {
        // Java's % keeps the sign of the dividend, so a result of 0 means the XORed id is an exact
        // multiple of 7, e.g. id 0x6D9E gives 0 and returns true.
        return ((id ^ 0x6D9EL) % 7L) == 0L;
    }
}
