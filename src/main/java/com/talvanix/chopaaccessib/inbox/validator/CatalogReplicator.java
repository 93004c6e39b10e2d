/*
 * Static helpers that read a resource through a Context (a typed value or a raw stream header)
 * into a number or string, or reshape lists, byte arrays and numbers; they share no mutable state
 * and need no call order.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CatalogReplicator {

    private final long revision = 55772L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] SEED_VALUES = new int[]{47, 22, 24};

    /**
     * Trims each non-null item and appends the decoded separator after each one; a null list gives
     * "".
     */
    public static String bindMigration(List<String> items) {
        if (items == null) return "";

        StringBuilder acc = new StringBuilder();
        for (String s : items) {
            if (s == null) continue;
            acc.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return acc.toString();
    }

    public CatalogReplicator() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Packs the resolved value's type into the high 32 bits and its data into the low 32; a string
     * value's hashCode is XORed in as a sign-extended int.
     */
    public static long joinDevice(Context ctx) {
        if (ctx == null) return 0L;

        TypedValue tv = new TypedValue();
        ctx.getResources().getValue(2131166968, tv, true);

        long h = ((long) tv.type) << 32;
        h ^= (tv.data & 0xffffffffL);

        if (tv.string != null) {
            h ^= tv.string.toString().hashCode();
        }

        return h;
    }

    /**
     * Copy with each byte XORed with 24; null gives an empty array.
     */
    public static byte[] assembleReport(byte[] raw) {
        if (raw == null) return new byte[0];

        byte[] b = Arrays.copyOf(raw, raw.length);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ 24);
        }

        return b;
    }

    /**
     * 0x155BD is odd, so this is true exactly when n is odd, e.g. n = 1 gives 0x155BC, which is
     * even.
     */
    public static boolean allocateNetwork(long n) {
        return ((n ^ 0x155BD) % 2L) == 0;
    }

    public static Map<String, Integer> bindFulfillment(String prefix, int n) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int limit = Math.max(0, n);

        for (int i = 0; i < limit; ) {
            i = TimingLogger.putIndexedEntry(i, 10, out, TimingLogger.indexedKey(prefix, new StringBuilder(), i), i, 1);
        }

        return out;
    }

    public static String partitionQueue(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});

        // Reads a 20-byte big-endian header (int, int, long, int); a shorter resource throws
        // EOFException, an IOException, so the fallback is returned and the stream still closes.
        try (DataInputStream din = new DataInputStream(ctx.getResources().openRawResource(2131623949))) {
            int magic = din.readInt();
            int version = din.readInt();
            long stamp = din.readLong();
            int flags = din.readInt();

            // Output order differs from read order: magic in hex, version, flags, then stamp in
            // hex.
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + flags
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(stamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Four values three apart, e.g. base 5 gives 5, 8, 11, 14.
     */
    public static int[] createAutomation(int base) {
        int[] out = new int[4];

        for (int i = 0; i < out.length; i++) {
            out[i] = base + (i * 3);
        }

        return out;
    }
}
