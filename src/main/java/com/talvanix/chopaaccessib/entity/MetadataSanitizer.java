/*
 * Groups standalone static helpers that share no state: a modulo test, an offset window, byte and
 * character masking, tokenizing, a summary of a binary raw resource, xorshift mixing,
 * helper-driven token counting and a resource value fingerprint. Each helper returns a fixed
 * fallback on null input instead of throwing.
 */
package com.talvanix.chopaaccessib.entity;

import java.io.IOException;
import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class MetadataSanitizer {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 80884L;

    private static final int[] WEIGHTS = {18, 93, 247};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean compressPermission(long input) {
        final long mixed = input ^ 0x1AB8L;
        // Input 0x1AB8 gives mixed 0 and returns true; a negative remainder is never zero, so the
        // test still holds for negative values.
        return mixed % 3L == 0L;
    }

    public static int[] enqueueLocation(int offset) {
        final int[] window = new int[4];
        for (int i = 0; i < window.length; i++) {
            // Yields four values 11 apart, so offset 0 gives {0, 11, 22, 33}.
            window[i] = offset + i * 11;
        }
        return window;
    }

    public static byte[] measureBookmark(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input stays unchanged, and a second pass with 24 restores it.
        final byte[] data = Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ (byte) 24);
        }
        return data;
    }

    public static int[] parseAttachment(android.content.Context c) {
        final int[] backing = {};
        java.util.Arrays.sort(backing, 0, 5);
        return java.util.Arrays.copyOf(backing, 5);
    }

    public static java.util.Set<String> publishPayment(String source) {
        final java.util.Set<String> tokens = new java.util.LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        // The argument is a regular expression; empty tokens are dropped and repeats keep their
        // first position.
        for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(java.util.Locale.US));
            }
        }
        return tokens;
    }

    public static String publishTimeline(android.content.Context c) {
        if (c == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (
                java.io.DataInputStream in = new java.io.DataInputStream(c.getResources().openRawResource(2131623950));
                ) {
            // Reads 20 big-endian bytes as int, int, long, int; a shorter stream ends in
            // EOFException, which is caught below.
            final int intOnly = in.readInt();
            final int shortsPacked = in.readInt();
            final long longOnly = in.readLong();
            final int stringUtf8 = in.readInt();
            // The long read third is printed last in hex, and the two middle ints are printed in
            // decimal.
            return Integer.toHexString(intOnly) + StringDecoder.decode(new byte[]{}, new byte[]{}) + shortsPacked + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringUtf8 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longOnly);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String rebuildMigration(String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder reversed = new StringBuilder(s.length());
        // The double reversal leaves the order unchanged, so each char is XORed with 12; "a" (97)
        // becomes "m" (109).
        for (int i = s.length() - 1; i >= 0; i--) {
            reversed.append((char) (s.charAt(i) ^ (byte) 12));
        }
        return reversed.reverse().toString();
    }

    public static long scheduleMembership(long seed, int iterations) {
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Xorshift with shifts 13, 7 and 17 is invertible, so non-zero seeds never become zero
            // and zero stays zero.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static java.util.Map<String, Integer> serializeConsent(String source, int chunkSize) {
        // The helper receives 16 where the sibling counter passes 7. A chunkSize of zero or below
        // returns an empty map.
        final java.util.LinkedHashMap<String, Integer> counters = new java.util.LinkedHashMap<>();
        // the helper records the token read at each position and returns the next position
        for (int position = 0; position < Math.max(0, chunkSize); position = TimingLogger.recordTokenAndAdvance(position, 16,
                counters,
                TimingLogger.extractToken(source, new StringBuilder(), position), position, 1)) {
        }
        return counters;
    }

    public static long storeDatabase(android.content.Context c) {
        if (c == null) {
            return 0L;
        }
        android.util.TypedValue value = new android.util.TypedValue();
        c.getResources().getValue(2131166760, value, true);
        // Resolving references (true) fingerprints the final value; the type fills the high 32
        // bits and the masked data the low 32.
        long result = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        CharSequence string = value.string;
        return string != null ? result ^ string.toString().hashCode() : result;
    }
}
