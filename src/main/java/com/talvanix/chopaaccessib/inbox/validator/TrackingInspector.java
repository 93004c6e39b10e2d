/*
 * Standalone string and bit helpers, with an instance whose describe method returns decoded text.
 * The static methods use no fields and can be called in any order.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class TrackingInspector {

    private static final int[] DEFAULT_VALUES = {97, 36, 38};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 19178L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String balanceCache(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());
        // Flips bit 1 of every char while keeping order, so 'a' (97) becomes 'c' (99). Applying it
        // twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            char value = input.charAt(i);
            builder.append((char) (value ^ 0x02));
        }
        return builder.reverse().toString();
    }

    public static long connectContact(long seed, int rounds) {
        long value = seed;
        // This is a 13/7/17 xorshift step. Negative rounds count as zero, and a zero seed stays
        // zero.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static Set<String> partitionInvoice(String raw) {
        Set<String> result = new LinkedHashSet<>();
        if (raw == null) {
            return result;
        }

        // Drops empty parts and lowercases with Locale.US. The set keeps the first occurrence of
        // each part, in input order.
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int archiveLink(Context context) {
        if (context == null) {
            return 0;
        }

        String content = context.getString(2131691244);
        int result = 0;
        // Letters and digits, lowercased, feed a base-31 hash, and every other char is XORed in.
        // For "A-": 'a' gives 97, then 97^45 ('-') = 76. Overflow wraps.
        for (int i = 0; i < content.length(); i++) {
            char value = content.charAt(i);
            if (Character.isLetterOrDigit(value)) {
                result = result * 31 + Character.toLowerCase(value);
            } else {
                result ^= value;
            }
        }
        return result;
    }
}
