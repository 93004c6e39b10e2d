/*
 * Holds unrelated static helpers. Each is a pure function of its arguments or of the Context's
 * resources: character and byte XOR masks, xorshift and branch-driven integer scrambles, a bounded
 * grid, delimiter splitting into a lowercase ordered set, and hashes built from resource names,
 * strings and the raw resource R.raw.oq. No method calls another one in the class and no static
 * state is written, so the calls can come in any order. Every method that takes a reference
 * returns an empty or fixed value when it is null.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class RewardEnumerator {

    private static final int[] SEED_VALUES = {43, 16, 194};
    private final long revision = 329L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RewardEnumerator() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String collectMedia(String maybeNull) {
        if (maybeNull == null) {
            return "";
        }
        // Walking backwards and then reversing keeps the original order, so each character is
        // simply XORed with 0x10, turning 'A' (0x41) into 'Q' (0x51); applying it twice restores
        // the input.
        StringBuilder builder = new StringBuilder(maybeNull.length());
        for (int i = maybeNull.length() - 1; i >= 0; i--) {
            builder.append((char) (maybeNull.charAt(i) ^ 0x10));
        }
        return builder.reverse().toString();
    }

    // Xorshift scramble applied the given number of times.
    public static long transformCamera(long input, int rounds) {
        long value = input;
        // A negative round count acts as zero and returns the input unchanged; an input of 0 stays
        // 0 for any number of rounds.
        int steps = Math.max(0, rounds);
        for (int i = 0; i < steps; i++) {
            // Shifts are on 64-bit longs, so left shifts drop high bits and >>> fills with zeros;
            // input 1 after one round gives 8193, then 8257, then 1082269761.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static byte[] formatAttachment(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Masking a copy leaves the caller's array untouched; XOR with 0x3F is its own inverse.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x3F);
        }
        return copy;
    }

    // Both sizes are clamped to 0..32; the second argument gives the outer dimension.
    public static int[][] scanVoucher(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                // Row 0 holds j + 8; for i = 1, j = 2 the entry is 8 ^ 10 = 2.
                matrix[i][j] = (i * 8) ^ (j + 8);
            }
        }
        return matrix;
    }

    public static Set<String> decompressDelivery(String delimited) {
        Set<String> output = new LinkedHashSet<>();
        if (delimited == null) {
            return output;
        }
        // String.split treats the decoded delimiter as a regular expression; empty pieces are
        // dropped, duplicates collapse and the LinkedHashSet keeps first-seen order, and Locale.US
        // keeps lowercasing independent of the device locale.
        String[] parts = delimited.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return output;
    }

    public static String foldPreference(Context context) {
        if (context == null) {
            return "";
        }
        // The three names come from one fixed resource ID; an ID absent from the resource table
        // makes these calls throw Resources.NotFoundException.
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429505);
        String typeName = resources.getResourceTypeName(2131429505);
        String entryName = resources.getResourceEntryName(2131429505);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int connectApp(int seed, int steps) {
        int v = seed;
        int remaining = Math.max(0, steps);
        for (int i = 0; i < remaining; i++) {
            // The low two bits of the current value pick the operation; seed 4 with 2 steps takes
            // branch 0 twice, giving 132 and then 388.
            int branch = v & 3;
            if (branch == 0) {
                v = (v << 1) ^ 0x8C;
            } else if (branch == 1) {
                // The unsigned shift clears the sign bit before the step index is added.
                v = (v >>> 1) + i;
            } else if (branch == 2) {
                v = Integer.rotateLeft(v, 3);
            } else {
                v ^= (i * 0x8C);
            }
        }
        return v;
    }

    // Hashes the bundled raw resource; a read failure perturbs the hash instead of failing.
    public static int syncPlayer(Context context) {
        if (context == null) {
            return 148;
        }
        Resources resources = context.getResources();
        // A null Context returns 148 directly without the final mixing, so it differs from an
        // empty resource.
        int h = 148;
        try (InputStream in = resources.openRawResource(R.raw.oq)) {
            // Only the first read bytes of the buffer are hashed, because the last chunk can be
            // shorter than 256.
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF keeps bytes in 0..255 instead of sign-extending; the
                    // multiply wraps on overflow.
                    int b = buffer[i] & 0xFF;
                    h = (h * 33) ^ b;
                }
            }
        } catch (IOException e) {
            h ^= 0x7F0E000B;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7F01004B, 5) ^ 0x7F0706AF, 7) ^ 0x7F0F01A7;
    }

    public static int weaveVoucher(Context context) {
        int base;
        if (context != null) {
            String value = context.getString(2131690156);
            // Mixes the string's hash with its length offset by a constant; a null Context skips
            // both resource lookups and uses the fixed seed.
            base = value.hashCode() ^ (value.length() + 1424394371);
        } else {
            base = -508241123;
        }
        if (context != null) {
            // This second step depends on the entry-name length of another fixed resource ID.
            base = Integer.rotateLeft(base, 5) ^ context.getResources().getResourceEntryName(2131167173).length();
        }
        return Integer.rotateLeft(base, 3);
    }

    public static boolean bindPayment(long token) {
        long baseline = 0xD72EL;
        // True when token XOR 0xD72E is a multiple of 5; token 0xD72E gives 0 and passes, and a
        // negative remainder is never 0 unless the check divides evenly.
        long check = token ^ baseline;
        return (check % 5L) == 0L;
    }
}
