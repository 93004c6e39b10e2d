/*
 * Reads a fixed header from raw resource 2131623951 and formats it as text: an int, an int, a long
 * and an int. Any IOException gives a decoded fallback string, and so does a null context. It also
 * has a one-byte XOR transform and xorshift rounds over a long. None of these share state.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.StringDecoder;

public final class PlaylistCataloger {

    /**
     * The expressions evaluate to {63, 134, 229}.
     */
    private static final int[] STATE_TABLE = new int[]{20 + (132 - 89), 37 + 97, 154 + (286 - 211)};
    private final long revision = 13086L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String evaluatePlayer(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian values in the order written below. A resource shorter
        // than 20 bytes throws EOFException, which the IOException handler catches.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623951))) {
            int magic = input.readInt();
            int version = input.readInt();
            long timestamp = input.readLong();
            int count = input.readInt();
            StringBuilder builder = new StringBuilder();
            // magic and timestamp are written in hex, while version and count are written in
            // decimal, each joined by a decoded separator.
            builder.append(Integer.toHexString(magic))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(version)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(count)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(Long.toHexString(timestamp));
            return builder.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Each byte is XORed with 3 (52 - 49) on a copy, so applying it twice restores the input. A
     * null input gives an empty array.
     */
    public static byte[] rebuildConsent(byte[] token) {
        if (token == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(token, token.length);
        for (int idx = 0; idx < output.length; idx++) {
            output[idx] = (byte) (output[idx] ^ (52 - 49));
        }
        return output;
    }

    /**
     * Xorshift rounds with shifts 13, 7 and 17. A salt of 0 stays 0, and a bound of zero or less
     * returns salt.
     */
    public static long verifyStorage(long salt, int bound) {
        long buffer = salt;
        // Xorshift rounds
        for (int i = 0; i < Math.max(0, bound); i++) {
            buffer ^= buffer << 13;
            buffer ^= buffer >>> 7;
            buffer ^= buffer << 17;
        }
        return buffer;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
