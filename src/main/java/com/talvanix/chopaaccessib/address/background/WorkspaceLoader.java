/*
 * Static helpers that share no state, so they can be called in any order. They build an ordered
 * map of indexed keys through the TimingLogger helpers, hash a string resource, split text into a
 * set of lowercase tokens, and pass a map of resource ids to TimingLogger.applyPublish. They also
 * test a long against a modulus, run xorshift steps, and XOR a copy of a byte array.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class WorkspaceLoader {
    private static final int[] STATE_TABLE = {88, 171, 255};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 979;

    /**
     * The loop body is empty and all the work happens in the update expression; a zero or negative
     * count leaves the ordered map empty.
     */
    public static Map<String, Integer> allocateConfig(String key, int operations) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, operations); i = TimingLogger.putIndexedEntry(i, 8,
                values,
                TimingLogger.buildIndexedKey(key, new StringBuilder(),
                i), i, 1)) {
        }
        return values;
    }

    public static int calculateSecurity(Context context) {
        if (context == null) {
            return 0;
        }

        // Letters and digits are lowercased and folded in as acc*31+ch, and any other character is
        // XORed in, with int overflow wrapping. Example "A-": 'a' gives 97, then 97^45 = 76.
        String raw = context.getString(2131690370);
        int acc = 0;
        for (int i = 0; i < raw.length(); i++) {
            char ch = raw.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                acc = (acc * 31) + Character.toLowerCase(ch);
            } else {
                acc = acc ^ ch;
            }
        }
        return acc;
    }

    public static Set<String> estimatePreview(String data) {
        Set<String> features = new LinkedHashSet<>();
        if (data == null) {
            return features;
        }

        // Empty fragments, such as one produced by a leading separator, are dropped, and
        // duplicates collapse into the first-seen position; Locale.US keeps lowercasing
        // independent of the device locale.
        String[] tokens = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                features.add(token.toLowerCase(Locale.US));
            }
        }
        return features;
    }

    public static Map<String, Integer> publishSearch(Context context) {
        LinkedHashMap<String, Integer> sampleData = new LinkedHashMap<>();
        sampleData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        sampleData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        sampleData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167200);
        sampleData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690463);
        sampleData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428189);

        // The map itself is handed to applyPublish, so whatever the helper does to it shows in the
        // returned map; without a context the map is returned untouched.
        if (context != null && sampleData.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String replacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyPublish(sampleData.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context, sampleData, replacement);
        }

        return sampleData;
    }

    public static boolean readAccount(long value) {
        // Java's % keeps the dividend's sign, so only exact multiples of 4 pass, negative ones
        // included. Example: 0xB6FE gives 0 and true, while 0 gives 46846, remainder 2, false.
        return (value ^ 0xB6FE) % 4 == 0;
    }

    /**
     * Runs the 13/7/17 xorshift for the given number of steps. A zero state stays zero, and zero
     * or negative steps return the input.
     */
    public static long readAuth(long state, int steps) {
        long current = state;
        for (int i = 0; i < Math.max(0, steps); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    public static byte[] scheduleContact(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        // Works on a copy so the caller's array is not changed. XOR with 0x79 is its own inverse,
        // so a second call restores the input.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x79);
        }
        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
