/*
 * Groups standalone static helpers: seeded integer and long mixing loops, a mean-then-square-root
 * reduction over a double array, string hashes, character and byte XOR transforms, token
 * splitting, a capped grid builder, and several readers of Android resources. No method writes a
 * field, so calls need no order and share no state. Each method handles null input by returning a
 * neutral value (0, false, "", an empty collection or array) before doing any work.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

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

public final class PermissionHandler {
    private static final int[] STATE_TABLE = new int[]{91, 167, 153};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 32628L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True exactly when the low three bits of dx XOR the constant are zero. Because the constant
     * leaves remainder 4 when divided by 8, this holds when dx's low three bits are 100, for
     * example dx = 4 or dx = 90940. The zero test also works for negative values, since Java's %
     * on a multiple of 8 gives 0 whatever the sign.
     */
    public static boolean assembleConsent(long dx) {
        return (dx ^ 90940L) % 8L == 0L;
    }

    public static double compressCamera(double[] values) {
        if (values != null && values.length != 0) {
            double total = 0.0D;
            int length = values.length;

            int index;
            for(index = 0; index < length; ++index) {
                double value = values[index];
                total += value;
            }

            // Arithmetic mean from the first pass. The second pass feeds each value with this mean
            // into the TimingLogger accumulator.
            double avg = total / (double)values.length;
            double accum = 0.0D;
            length = values.length;

            for(index = 0; index < length; ++index) {
                double value = values[index];
                accum = TimingLogger.accumulateSquaredDeviation(value, avg, accum);
            }

            // Divides by n rather than n - 1, and the empty-array guard above keeps this away from
            // a division by zero.
            return Math.sqrt(accum / (double)values.length);
        } else {
            return 0.0D;
        }
    }

    /**
     * Returns a LinkedHashSet, so tokens keep the order they first appear in and repeats collapse.
     * For example, "A a" yields one "a" when the decoded pattern splits on the space.
     */
    public static Set<String> connectArchive(String text) {
        Set<String> unique = new LinkedHashSet<>();
        if (text == null) {
            return unique;
        } else {
            // String.split treats the decoded text as a regular expression and drops trailing
            // empty tokens. The isEmpty check removes the leading or middle empty ones.
            for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!token.isEmpty()) {
                    // Lowercases with Locale.US so the result does not depend on the device
                    // language.
                    unique.add(token.toLowerCase(Locale.US));
                }
            }

            return unique;
        }
    }

    /**
     * A String.hashCode-style polynomial hash seeded with 40, which wraps silently on overflow.
     * For "a" it gives 40*31+97 = 1337, and for "" it gives 40.
     */
    public static int decodeWorkspace(String value) {
        if (value == null) {
            return 0;
        } else {
            int hash = 40;
            int length = value.length();

            for(int i = 0; i < length; ++i) {
                char ch = value.charAt(i);
                hash = hash * 31 + ch;
            }

            return hash;
        }
    }

    public static String decryptShortcut(Context ctx) {
        if (ctx == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Reads a big-endian header in the fixed order int, int, long, int (20 bytes).
            // try-with-resources closes the stream on every path.
            try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623953))) {
                int id = in.readInt();
                int version = in.readInt();
                long code = in.readLong();
                int size = in.readInt();
                // The output order is id, version, size, code, which differs from the read order.
                // id and code are shown in hex.
                return Integer.toHexString(id) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(code);
            } catch (IOException e) {
                // Also reached by EOFException when the resource is shorter than the header.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * Xorshift steps with shifts 13, 7 and 17 on 64 bits. A negative iteration count acts as zero,
     * and a seed of 0 stays 0.
     */
    public static long downloadFile(long seed, int iterations) {
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            seed ^= seed << 13;
            long mixed = seed ^ seed >>> 7;
            seed = mixed ^ mixed << 17;
        }

        return seed;
    }

    public static boolean encryptGallery(Context ctx) {
        if (ctx == null) {
            return false;
        } else {
            // counts how many of the checks hold; two or more is enough
            int score = 0;
            // Each of the first three checks scores when TimingLogger.hasResource returns false
            // for that id. The fourth scores when the string resource is non-empty.
            if (!TimingLogger.hasResource(ctx, 2131623953)) {
                ++score;
            }

            if (!TimingLogger.hasResource(ctx, 2130772045)) {
                ++score;
            }

            if (!TimingLogger.hasResource(ctx, 2131167417)) {
                ++score;
            }

            if (!ctx.getString(2131690115).isEmpty()) {
                ++score;
            }

            return score >= 2;
        }
    }

    /**
     * The low two bits of seed choose each step. Case 1 uses an unsigned shift, so the sign bit is
     * cleared before i is added. Example: seed 0 gives 187 after step 0; 187 & 3 = 3, so step 1
     * XORs it with 1*187 and ends at 0.
     */
    public static int enqueueBilling(int seed, int iterations) {
        for(int i = 0; i < Math.max(0, iterations); ++i) {
            switch(seed & 3) {
                case 0:
                    seed = seed << 1 ^ 187;
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= i * 187;
            }
        }

        return seed;
    }

    public static Map<String, Integer> filterWorkspace(Context context) {
        // A LinkedHashMap keeps insertion order. A repeated key replaces the earlier value but
        // stays in its first position.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428242);
        // The map is handed to TimingLogger.storeEntry only when a context exists and the key is
        // present. Otherwise it is returned unchanged.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String entryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.storeEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context,
                    map, entryKey);
        }

        return map;
    }

    public static String normalizeNotification(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();

            // Null elements are skipped. Every kept item is trimmed and followed by the decoded
            // separator, including the last one.
            for (String text : items) {
                if (text != null) {
                    sb.append(text.trim());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return sb.toString();
        }
    }

    /**
     * Four values spaced by 9, for example base 10 gives 10, 19, 28, 37. int overflow wraps.
     */
    public static int[] parseFulfillment(int base) {
        int[] values = new int[4];

        for(int i = 0; i < 4; ++i) {
            values[i] = base + i * 9;
        }

        return values;
    }

    public static byte[] reconcileSearch(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            // Works on a copy, so the caller's array is left unchanged. XOR with 48 is its own
            // inverse, so applying the method twice restores the input.
            byte[] copy = Arrays.copyOf(data, data.length);
            int i = 0;

            for(int length = copy.length; i < length; ++i) {
                copy[i] = (byte)(copy[i] ^ 48);
            }

            return copy;
        }
    }

    public static int[][] replicateInventory(int width, int height) {
        // Clamps both dimensions to 0..32. A negative size gives an empty array instead of an
        // exception.
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][cols];

        for(int r = 0; r < rows; ++r) {
            for(int c = 0; c < cols; ++c) {
                // + binds tighter than ^, so this is (r*88) ^ (c+88). For r=1, c=0 that is 88 ^ 88
                // = 0.
                grid[r][c] = r * 88 ^ c + 88;
            }
        }

        return grid;
    }

    public static int resolveCalendar(Context context) {
        if (context == null) {
            return 0;
        } else {
            String text = context.getString(2131690651);
            int sum = 0;

            // Letters and digits are lowercased and folded in with *31. Any other character is
            // only XORed in. Example "a-": 97, then 97 ^ 45 = 76.
            for(int i = 0, length = text.length(); i < length; ++i) {
                char c = text.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    char lower = Character.toLowerCase(c);
                    sum = sum * 31 + lower;
                } else {
                    sum ^= c;
                }
            }

            return sum;
        }
    }

    public static String restoreLocation(String value) {
        if (value == null) {
            return "";
        } else {
            StringBuilder rev = new StringBuilder(value.length());

            // Walking backwards and then reversing the builder cancels out, so the net effect is
            // each character XOR 11 in the original order. For example 'a' (97) becomes 'j' (106),
            // and applying the method again restores the input.
            for(int i = value.length() - 1; i >= 0; --i) {
                char ch = (char)(value.charAt(i) ^ 11);
                rev.append(ch);
            }

            return rev.reverse().toString();
        }
    }
}
