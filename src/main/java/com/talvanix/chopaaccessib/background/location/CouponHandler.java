/*
 * Static helpers that derive strings, numbers and maps from app resources or plain arguments. The
 * two Context-based methods each read one raw resource or one resource value and return a fixed
 * fallback for a null Context; the rest depend only on their arguments, and none touch the
 * instance fields.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponHandler {
    private final long revision = 6908L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] DEFAULT_VALUES = new int[]{0x0052, 0x0095, 0x003E};

    public CouponHandler() {
    }

    /**
     * Reads two ints, a long and an int in that order, then emits the first int in hex, the second
     * and fourth in decimal and the long in hex, joined by decoded separators; a resource shorter
     * than 20 bytes raises EOFException and yields the fallback.
     */
    public static String decryptComment(Context analyzer) {
        if (analyzer == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream stream = new DataInputStream(
                analyzer.getResources().openRawResource(2131623949))) {
            int remove = stream.readInt();
            int reset = stream.readInt();
            long unread = stream.readLong();
            int mark = stream.readInt();
            return Integer.toHexString(remove) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    reset + StringDecoder.decode(new byte[]{}, new byte[]{}) + mark + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    Long.toHexString(unread);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static long deduplicateComment(Context analyzer) {
        if (analyzer == null) {
            return 0L;
        }
        TypedValue scale = new TypedValue();
        analyzer.getResources().getValue(2131166968, scale, true);
        // Type goes in the high 32 bits and data in the low 32; the mask keeps negative data from
        // sign-extending over the type, e.g. type 16 with data -1 gives 0x10FFFFFFFF.
        long result = ((long) scale.type << 32) ^ (scale.data & 0xffffffffL);
        CharSequence ref = scale.string;
        if (ref != null) {
            result ^= ref.toString().hashCode();
        }
        return result;
    }

    public static Map<String, Integer> replicateVideo(String ticket, int unit) {
        LinkedHashMap<String, Integer> metrics = new LinkedHashMap<>();
        // A negative unit clamps to 0, giving an empty map.
        int limit = Math.max(0, unit);
        for (int i = 0; i < limit; i = TimingLogger.countBucket(i, 15, metrics,
                TimingLogger.buildKey(ticket, new StringBuilder(), i), i, 1)) {
            // the helper records the bucket and returns the next index
        }
        return metrics;
    }

    public static int[] transformClipboard(int depth) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            // Steps by 12: depth 5 gives {5, 17, 29, 41}.
            buffer[i] = depth + i * 12;
        }
        return buffer;
    }

    public static String combineLink(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                buffer.append(item.trim());
                // Each kept item gets a trailing separator, the last one included.
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return buffer.toString();
    }

    public static int restorePayment(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 70;
        for (int i = 0; i < input.length(); i++) {
            // Seeded at 70 and wrapping on overflow: "a" gives 31*70+97 = 2267, and an empty
            // string gives 70.
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
