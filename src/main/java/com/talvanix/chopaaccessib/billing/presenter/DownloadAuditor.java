/*
 * Static helpers that derive values from Android resources, strings, byte arrays and numbers:
 * resource digests, character and byte XOR transforms, xorshift mixing, token sets and a
 * polynomial string hash. No method calls another method of this class or reads instance state, so
 * call order does not matter; only describe() needs an instance. Each method that takes a Context
 * accepts null and returns a fixed fallback without touching resources.
 */
package com.talvanix.chopaaccessib.billing.presenter;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DownloadAuditor {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 15470L;

    private final static int[] WEIGHTS = {66, 77, 71};

    /**
     * Stores four fixed resource ids under decoded keys, then a fifth entry that combines the
     * filled bundle with a resource string. The bundle must already hold the first four entries
     * when it is hashed, so reordering these puts would change the result.
     */
    public static Bundle encodeTimeline(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167039);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690913);
        int resourceHash = 0xd40f39a3;
        // With a null context the fifth entry keeps the bare base constant.
        if (context != null) {
            String text = context.getString(2131690913);
            resourceHash = 0xd40f39a3 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), resourceHash);
        return bundle;
    }

    /**
     * Folds every byte of a raw resource into a 33-multiply/XOR digest, then scrambles it with
     * three rotate-and-XOR steps.
     */
    public static int collectDevice(Context context) {
        // A null context returns the seed 490 as it is, without the final mixing.
        if (context == null) return 490;
        Resources resources = context.getResources();
        int digest = 490;
        try (InputStream stream = resources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Int overflow wraps silently. The mask keeps bytes in 0..255, so byte 0xFF
                    // adds 255, not -1.
                    digest = (digest * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial digest but flips it with a constant, so it differs
            // from any digest of a completely read stream.
            digest ^= 0x7f0e0011;
        }
        int value = digest;
        value = Integer.rotateLeft(value, 3) ^ 0x7f01004b;
        value = Integer.rotateLeft(value, 5) ^ 0x7f0708c5;
        value = Integer.rotateLeft(value, 7);
        return value ^ 0x7f0f06b9;
    }

    /**
     * Appends each trimmed non-null entry followed by the decoded separator, so the output ends
     * with a separator; null entries are skipped and a null list gives "".
     */
    public static String rebuildReward(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Returns seed, seed+10, seed+20 and seed+30; int overflow wraps.
     */
    public static int[] dispatchShipment(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 10;
        }
        return values;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Works on a copy, so the caller's array is unchanged; applying it twice restores the input.
     */
    public static byte[] calculateLocation(byte[] seed) {
        if (seed == null) return new byte[0];
        byte[] output = Arrays.copyOf(seed, seed.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= (byte) 98;
        }
        return output;
    }

    /**
     * Starts from a hash of a resource string, or a constant when context is null, then mixes in
     * the length of a drawable's entry name and rotates left by 3.
     */
    public static int translateAccount(Context context) {
        int value;
        if (context != null) {
            String text = context.getString(2131690015);
            value = text.hashCode() ^ (text.length() + 1424896788);
        } else {
            value = -508224916;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(R.drawable.xgscp7);
            value = Integer.rotateLeft(value, 5) ^ entry.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    /**
     * Xorshift with shifts 13, 7 and 17. A seed of 0 stays 0, and rounds of zero or less return
     * the seed unchanged.
     */
    public static long createSearch(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Walks the string backwards and reverses at the end, so character order is kept. Each char is
     * XORed with 26, for example 'a' (97) becomes '{' (123), and a second call restores the input.
     */
    public static String deduplicateSession(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 26));
        }
        return out.reverse().toString();
    }

    /**
     * Java's % keeps the sign of the dividend, but only an exact multiple of 5 gives 0, so
     * negative inputs work too; 0xa07c itself XORs to 0 and returns true.
     */
    public static boolean verifyCart(long value) {
        return ((value ^ 0xa07cL) % 5L) == 0L;
    }

    public static Map<String, Integer> serializeReader(String value, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty: each step's key building and map update happen in the update
        // expression, and its return value is the next i. Rounds of zero or less leave the map
        // empty.
        for (int i = 0; i < Math.max(0, rounds);
             i = TimingLogger.countAndAdvance(i, 10, map, TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Splits on the decoded pattern, drops empty pieces and lowercases with Locale.US so case
     * mapping does not depend on the device locale. Entries that match after lowercasing are kept
     * once, in first-seen order.
     */
    public static Set<String> scanDelivery(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) return values;
        for (String entry : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!entry.isEmpty()) values.add(entry.toLowerCase(Locale.US));
        }
        return values;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 49: "ab" gives 49*31+97=1616, then
     * 1616*31+98=50194. An empty string gives 49 and null gives 0.
     */
    public static int indexGallery(String value) {
        if (value == null) return 0;
        return value.chars().reduce(49, (left, right) -> 31 * left + right);
    }
}
