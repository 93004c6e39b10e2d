/*
 * Groups static helpers that share no state and need no call order: a checksum over a string
 * resource, a self-inverting byte mask and character mask, a splitter into a lowercase set, an
 * xorshift scrambler, and a map of resource ids passed to TimingLogger.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AttachmentProcessor {
    private static final int[] STATE_TABLE = {35, 78, 246};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 11217L;

    /**
     * Letters and digits multiply the running value by 31 and add the lowercase char, while other
     * chars XOR into it, so "a-" gives 97 and then 97 ^ 45 = 76; overflow wraps silently.
     */
    public static int enqueueUser(Context ctx) {
        if (ctx == null) return 0;
        String value = ctx.getString(2131691366);
        int checksum = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            checksum = Character.isLetterOrDigit(c) ? checksum * 31 + Character.toLowerCase(c) : checksum ^ c;
        }
        return checksum;
    }

    public static byte[] inspectAttachment(byte[] payload) {
        if (payload == null) return new byte[0];
        // The loop works on a copy, so the caller's array is left untouched, and because XOR with
        // 0x48 is its own inverse, passing the result through again restores the input.
        byte[] data = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < data.length; i++) data[i] = (byte) (data[i] ^ 0x48);
        return data;
    }

    public static Set<String> partitionStatus(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Empty pieces are dropped, Locale.US keeps lowercasing independent of the device locale,
        // and the LinkedHashSet keeps only the first of any duplicates, in input order.
        for (String part : parts) if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        return out;
    }

    public static String resolvePayment(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        // The backward walk followed by reverse() leaves the characters in their original order,
        // each XORed with 0x13, so 'A' becomes 'R'.
        for (int i = value.length() - 1; i >= 0; i--) sb.append((char) (value.charAt(i) ^ 0x13));
        return sb.reverse().toString();
    }

    public static long sortLocation(long seed, int rounds) {
        long state = seed;
        // Negative rounds act as zero and return the seed unchanged, and a zero seed stays zero
        // for any number of rounds.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static Map<String, Integer> uploadAttachment(Context ctx) {
        LinkedHashMap<String, Integer> meta = new LinkedHashMap<>();
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167757);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689994);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428014);
        // The map is passed to TimingLogger only with a non-null Context and when the lookup key
        // is present; otherwise it is returned as built, in insertion order.
        if (ctx != null && meta.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResourceMap(meta.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, meta, label);
        }
        return meta;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
