/*
 * Holds small static helpers plus two instance fields, marker and revision, set once in the
 * constructor; no static method reads them or shares state with another. The helpers hash a
 * resource string, test a long against a multiple of 7, join trimmed list items, build a short
 * arithmetic series and fill insertion-ordered maps whose entries are handed to, or produced by,
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReceiptBalancer {
    private static final int[] DEFAULT_VALUES = {0x11, 0x3b, 0xb4};
    private final String marker;
    private final long revision;

    public ReceiptBalancer() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 98630L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int inspectFeed(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131690913);
        int hash = 0;
        // Letters and digits are folded case-insensitively into a base-31 hash, while any other
        // char is XORed in raw; for "ab", 'a' gives 97, then 98 + 97*31 = 3105. Overflow wraps
        // silently.
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = (Character.toLowerCase(ch) + (hash * 31));
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static boolean uploadLibrary(long value) {
        // Exactly when value is 0x183a2 plus a multiple of 7 does this hold, since XOR with
        // 0x183a2 then yields 0.
        long local = value ^ 0x183a2L;
        return local % 7L == 0L;
    }

    public static String enqueueNetwork(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                // The separator follows every non-null item, including the last one, while null
                // items add neither text nor separator.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] weaveFeedback(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Seed 5 gives {5, 16, 27, 38}, and a seed near Integer.MAX_VALUE wraps negative.
            values[i] = seed + (i * 11);
        }
        return values;
    }

    public static Map<String, Integer> groupDashboard(Context context) {
        // Insertion order is kept, and a repeated key replaces the earlier value but keeps its
        // first position.
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166980);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690614);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429390);
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String current = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.record(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, values, current);
        }
        return values;
    }

    public static Map<String, Integer> processDocument(String seed, int length) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The body is empty, so the step from TimingLogger.advance alone moves i, and a length of
        // zero or less runs no iteration.
        for (int i = 0; i < Math.max(0, length); i = TimingLogger.advance(i, 5, values, TimingLogger.buildSegment(seed, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }
}
