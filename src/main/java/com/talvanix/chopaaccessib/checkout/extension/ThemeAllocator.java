/*
 * Groups three unrelated static helpers: a shift-xor mixer over a long, a reader that formats the
 * leading fields of a raw resource, and a splitter that turns text into unique lowercase tokens.
 * The static methods do not read the instance fields, which are set once in the constructor, and
 * none of them depends on another being called first.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class ThemeAllocator {
    private static final int[] STATE_TABLE = {30, 188, 176};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public ThemeAllocator() {
        revision = 60545L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Runs the 13/7/17 shift-xor round the given number of times. Zero or negative iterations
     * return salt unchanged, and a salt of 0 stays 0 for any count, because each step only xors in
     * shifted copies of the value.
     */
    public static long createProfile(long salt, int iterations) {
        long accumulator = salt;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            // Scramble the state through small reversible shifts.
            accumulator ^= accumulator << 13;
            // The unsigned shift fills the top bits with zeros instead of the sign bit, so
            // negative states mix the same way as positive ones.
            accumulator ^= accumulator >>> 7;
            accumulator ^= accumulator << 17;
        }
        return accumulator;
    }

    /**
     * Reads the header of a raw resource and formats its fields.
     */
    public static String processAccount(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}
            );
        }
        try (DataInputStream stream = new DataInputStream(context
                .getResources()
                .openRawResource(2131623949))) {
            // The fields must be read in this order: int, int, long, int, big-endian as
            // DataInputStream defines. A resource shorter than 20 bytes throws EOFException, which
            // is an IOException, and so ends in the catch branch.
            int version = stream.readInt();
            int signature = stream.readInt();
            long createdAt = stream.readLong();
            int length = stream.readInt();
            // Version and timestamp are written in hex, while signature and length are written in
            // decimal. The length is only reported, and no further bytes are read.
            return Integer.toHexString(version) + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + signature + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + length + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + Long.toHexString(createdAt);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}
            );
        }
    }

    public static Set<String> validatePlayer(String input) {
        // Null input gives an empty set. Otherwise empty pieces are skipped, and Locale.US keeps
        // the lowercasing the same on every device locale. The LinkedHashSet drops duplicates but
        // keeps first-seen order, so pieces "A", "a", "b" give [a, b].
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}
            ))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

}
