/*
 * Gathers static helpers that test numbers, XOR bytes and characters, split text, run xorshift
 * rounds and check resources. decodeWorkspace builds an ordered map from StringDecoder keys to
 * resource ids and, given a context, has TimingLogger write a further entry into it.
 * joinMembership counts how many of four resources hold content. Nothing here keeps mutable shared
 * state.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RewardEnumerator {

    private static final int[] STATE_TABLE =
            new int[]{50, 88, 13};


    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 14619L;

    public static boolean deliverCoupon(
            long value) {
        // For example, value 0x323d gives mix 0 and returns true. A negative multiple of 8 also
        // leaves remainder 0.
        long mix = value ^ 0x323dL;
        return mix % 8 == 0;
    }

    public static byte[] filterCheckout(
            byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy XORed with 109; null gives an empty array.
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 109);
        }
        return output;
    }

    public static String publishArchive(
            String input) {
        if (input == null) {
            return "";
        }
        // Each character is XORed with 16 and the reverse restores the input order; for example,
        // 'a' (97) becomes 'q' (113).
        StringBuilder builder = new StringBuilder(input.length());
        for (int idx = input.length() - 1; idx >= 0; idx--) {
            char value = (char) (input.charAt(idx) ^ 16);
            builder.append(value);
        }
        return builder.reverse().toString();
    }

    public static Map<String, Integer> decodeWorkspace(
            Context context) {
        // If two decode calls return equal keys, the later put overwrites the value but keeps the
        // first position, so the map can hold fewer than five entries.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ww);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690665);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429523);
        // Only with a context and the looked-up key present does TimingLogger.putResourceValue get
        // that key's id, the context, the map and another key, and it may change the map before it
        // is returned.
        if (context != null && map.containsKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.putResourceValue(
                    map.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context,
                    map, key);
        }
        return map;
    }

    public static boolean joinMembership(
            Context context) {
        if (context == null) {
            return false;
        }
        // One point per check: three resources not reported empty by TimingLogger and one
        // non-empty string. Two points are enough, for example one resource plus the string. A
        // null context returns false before any lookup.
        int score = 0;
        if (!TimingLogger.isResourceEmpty(context, 2131623946)) {
            score++;
        }
        if (!TimingLogger.isResourceEmpty(context, 2130772042)) {
            score++;
        }
        if (!TimingLogger.isResourceEmpty(context, R.drawable.xgo2ww)) {
            score++;
        }
        String value = context.getString(2131691193);
        if (!value.isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    // Applies the given number of xorshift rounds.
    public static long scanDelivery(
            long value,
            int iterations) {
        long cursor = value;
        // A negative count is clamped to zero and returns the value unchanged.
        int steps = Math.max(0, iterations);
        for (int step = 0; step < steps; step++) {
            cursor ^= cursor << 13;
            cursor ^= cursor >>> 7;
            cursor ^= cursor << 17;
        }
        return cursor;
    }

    public static Set<String> applyResponse(
            String input) {
        // Keeps unique lowercased, non-empty segments in first-seen order; null gives an empty
        // set.
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] segments = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                result.add(segment.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
