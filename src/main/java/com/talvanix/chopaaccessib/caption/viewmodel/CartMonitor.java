/*
 * Collects unrelated static helpers. Each turns its input into a derived value: character and byte
 * XOR transforms, a spread computed around the mean, tokenizing into an ordered lowercase set,
 * seeded polynomial string hashes, and bit-mixing loops over ints and longs. Others build small
 * index tables or read Android resources into a hash, a Bundle, a string or a map. The methods
 * share no mutable state and can be called in any order. describe() is the only instance method,
 * and the instance fields are fixed at construction.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CartMonitor {

    private static final int[] SEED_VALUES = {84, 41, 171};
    private final long revision = 53851L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * XORs each character with 6. The loop walks from the end, and the final reverse() puts the
     * characters back in their original order, so "ab" becomes "gd" (97^6 = 103, 98^6 = 100).
     * Applying it twice returns the input, and null gives an empty string.
     */
    public static String storeOrder(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder folded = new StringBuilder(raw.length());
        for (int idx = raw.length() - 1; idx >= 0; idx--) {
            char current = raw.charAt(idx);
            char mutated = (char) (current ^ 6);
            folded.append(mutated);
        }
        return folded.reverse().toString();
    }

    /**
     * Sums the values to get the mean, feeds every value and the mean through
     * accumulateSquaredDiff, divides the result by the count and takes the square root. Null or
     * empty input returns 0 before any division happens.
     */
    public static double weaveArchive(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double accBucket = 0.0;
        for (double value : values) {
            accBucket = TimingLogger.accumulateSquaredDiff(value, mean, accBucket);
        }
        return Math.sqrt(accBucket / values.length);
    }

    /**
     * Drops empty pieces and lowercases with Locale.US, so the output doesn't depend on the device
     * locale. The LinkedHashSet keeps first-seen order, and tokens that differ only in case
     * collapse into one entry.
     */
    public static Set<String> deduplicatePreview(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        String[] parts = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : parts) {
            if (!token.isEmpty()) {
                String normalized = token.toLowerCase(java.util.Locale.US);
                tokens.add(normalized);
            }
        }
        return tokens;
    }

    /**
     * A polynomial hash in the style of String.hashCode but seeded with 80, with int overflow
     * wrapping. "a" gives 80*31+97 = 2577, and null gives 0.
     */
    public static int loadContent(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 80;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Runs bound rounds and picks the step from the low two bits of the running value. A negative
     * bound means no rounds, so start comes back unchanged. Example with start 0 and bound 2:
     * round 0 sees bits 00 and gives 0<<1 ^ 0x27 = 39; 39 has bits 11, so round 1 XORs in 1*39,
     * giving 0.
     */
    public static int decompressReader(int start, int bound) {
        int acc = start;
        int limit = Math.max(0, bound);
        for (int i = 0; i < limit; i++) {
            switch (acc & 3) {
                case 0:
                    // Shift binds tighter than XOR, so this is (acc << 1) ^ 0x27.
                    acc = acc << 1 ^ 0x27;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= i * 39;
                    break;
            }
        }
        return acc;
    }

    /**
     * Clamps both sizes to 0..32. The array is therefore at most 32x32, and negative sizes give an
     * empty array instead of NegativeArraySizeException. Each cell is (x*36) ^ (y+36), so
     * block[1][0] is 36 ^ 36 = 0.
     */
    public static int[][] composeExport(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] block = new int[safeRows][safeCols];
        for (int x = 0; x < safeRows; x++) {
            for (int y = 0; y < safeCols; y++) {
                block[x][y] = (x * 36) ^ (y + 36);
            }
        }
        return block;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * XORs a copy with 0x7A and leaves the caller's array untouched. Applying it twice restores
     * the bytes, and null yields an empty array.
     */
    public static byte[] applyPlayer(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] modified = Arrays.copyOf(input, input.length);
        for (int i = 0; i < modified.length; i++) {
            modified[i] ^= (byte) 0x7A;
        }
        return modified;
    }

    /**
     * Folds each byte of one raw resource into the hash as byte XOR hash*33, then mixes the result
     * with three rotate-and-XOR rounds. A null Context returns the seed 106 with no mixing. On an
     * IOException, the bytes read so far are kept and a fixed constant is XORed in before mixing.
     */
    public static int appendEditor(Context ctx) {
        if (ctx == null) {
            return 106;
        }
        Resources res = ctx.getResources();
        byte[] buffer = new byte[256];
        int hash = 106;
        int resId = 2131623949;
        try (InputStream stream = res.openRawResource(resId)) {
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // & 0xFF maps the signed byte to 0..255, so bytes above 0x7F don't sign-extend
                // into negative values.
                for (int i = 0; i < read; i++) {
                    hash = (buffer[i] & 0xFF) ^ (hash * 33);
                }
            }
        } catch (IOException ignored) {
            hash ^= 0x7F0E000D;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7F01004C;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7F07057B;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7F0F076D;
        return hash;
    }

    /**
     * Stores four resource ids under decoded keys, then one derived int. Without a Context, the
     * last entry keeps -741339471. With one, the string whose id is the fourth entry is read and
     * passed, with the four-entry bundle, to hashBundleEntry, and the result is XORed with
     * 0xD3D00EB1.
     */
    public static Bundle mapConfig(Context ctx) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167172);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
        int secret = -741339471;
        if (ctx != null) {
            String plaintext = ctx.getString(2131691099);
            secret = 0xD3D00EB1 ^ TimingLogger.hashBundleEntry(new byte[]{}, new byte[]{}, bundle, plaintext);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), secret);
        return bundle;
    }

    /**
     * Starts with the type name of one resource and appends entries for two ids. It then returns
     * what appendStringResource builds from R.string.hano. A null Context returns an empty string.
     */
    public static String mapMedia(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources resources = ctx.getResources();
        StringBuilder resourceTokens = new StringBuilder();
        resourceTokens.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, resourceTokens, resources, 2131623951);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, resourceTokens, resources, 2131167606);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, resourceTokens, ctx, R.string.hano);
    }

    /**
     * The loop body is empty and the update step does all the work. A negative count yields an
     * empty map. The LinkedHashMap keeps entries in insertion order.
     */
    public static Map<String, Integer> saveDelivery(String tag, int count) {
        LinkedHashMap<String, Integer> storage = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putIndexed(i, 5,
                storage,
                TimingLogger.buildIndexedKey(tag, new StringBuilder(), i), i, 1)) {}
        return storage;
    }

    /**
     * Applies xorshift rounds with shifts 13, 7 and 17 on 64 bits, using an unsigned right shift.
     * A seed of 0 stays 0, and rounds of zero or less return the seed unchanged.
     */
    public static long compressWeb(long seed, int rounds) {
        long state = seed;
        int repeats = Math.max(0, rounds);
        for (int i = 0; i < repeats; i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Returns four values spaced by 8, so root 5 gives {5, 13, 21, 29}. Large roots wrap on int
     * overflow.
     */
    public static int[] saveEvent(int root) {
        int[] seq = new int[4];
        for (int chip = 0; chip < seq.length; chip++) {
            seq[chip] = root + chip * 8;
        }
        return seq;
    }

    /**
     * Appends each trimmed non-null entry followed by the decoded separator, which also follows
     * the last entry. Null entries are skipped, and a null list gives an empty string.
     */
    public static String encryptActivity(List<String> payloads) {
        if (payloads == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : payloads) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * True when value XOR 0x16426 is divisible by 6. Java's % keeps the sign, but a zero remainder
     * is zero either way. Value 0 gives 91174 % 6 = 4, so false; value 0x16426 gives 0, so true.
     */
    public static boolean deliverNotification(long value) {
        long mask = 0x16426L;
        long lens = value ^ mask;
        return (lens % 6L) == 0L;
    }

    /**
     * Ignores ctx. Sorting the empty array changes nothing, and copyOf pads the result to five
     * zeros.
     */
    public static int[] saveFilter(Context ctx) {
        int[] aperture = {};
        Arrays.sort(aperture);
        return Arrays.copyOf(aperture, 5);
    }
}
