/*
 * Provides static helpers that join trimmed strings with a decoded separator, checksum a resource
 * string and build a four-step int sequence; an instance only holds a decoded marker, a revision
 * set in the constructor and a describe method, none of which the static helpers read.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.content.Context;

import java.util.List;

import unnamed.StringDecoder;

public final class FulfillmentEvaluator {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision;

    public FulfillmentEvaluator() {
        revision = 89225L;
    }

    private static final int[] STATE_TABLE = {92, 150, 213};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Null entries are skipped, and the separator follows every kept entry, including the last.
     */
    public static String balanceExport(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Letters and digits are lowercased and mixed in by multiplying by 31, and other chars are
     * XORed in; "a-" gives 97, then 97^45 = 76.
     */
    public static int compressFulfillment(Context context) {
        if (context == null) {
            return 0;
        }
        String input = context.getString(2131690638);
        int checksum = 0;
        for (int i = 0; i < input.length(); ++i) {
            char c = input.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                checksum = 31 * checksum + Character.toLowerCase(c);
            } else {
                checksum ^= c;
            }
        }
        return checksum;
    }

    public static int[] validateToken(int base) {
        // The size reduces to 4, so the result is base, base+7, base+14 and base+21.
        int[] context = new int[(1 << 2) + (3 ^ 3)];
        for (int i = 0; i < context.length; ++i) {
            context[i] = base + i * 7;
        }
        return context;
    }

}
