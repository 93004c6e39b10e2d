/*
 * Pairs static helpers with a small immutable instance. The constructor fixes a decoded marker and
 * a revision, and describe returns a freshly decoded string without reading either field. The
 * static methods are independent: a sorted copy of five resource ids, a fingerprint of one
 * resolved resource value, a trimmed join, an arithmetic series, a seeded string hash, a parity
 * test, a spread measure and an index-driven map fill.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SubscriptionMapper {

    private static final int[] DEFAULT_VALUES = new int[]{
        30, 171, 157
    };

    private final String marker;
    private final long revision;

    public SubscriptionMapper() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 0xDEE0L;
    }

    /**
     * The context is not read. The five ids are sorted ascending in place, and a copy of exactly
     * five entries is returned.
     */
    public static int[] aggregateExport(Context context) {
        int[] values = new int[]{
            2131623950, R.anim.xgj2, R.drawable.xg30hn, 2131690981, 2131428257
        };
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Trims each non-null entry and appends the decoded separator after each one; null entries are
     * skipped and a null list gives "".
     */
    public static String assembleSession(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Returns seed, seed+11, seed+22 and seed+33, wrapping on overflow.
     */
    public static int[] collectPayment(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = seed + i * 11;
        }
        return values;
    }

    public static long evaluateCalendar(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value holds the final value, not a reference. An
        // absent id throws Resources.NotFoundException.
        context.getResources().getValue(2131167213, value, true);
        // Masks data to its unsigned low 32 bits and shifts type into the high half so the two
        // don't overlap. The int hashCode below is sign-extended, so a negative hash also flips
        // every high bit.
        long out = ((long) value.data & 0xffffffffL) ^ (((long) value.type) << 32);
        if (value.string != null) {
            out ^= value.string.toString().hashCode();
        }
        return out;
    }

    public static Map<String, Integer> joinConsent(String text, int depth) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // The loop advances by putAndAdvance's return value, with 16 as the constant; non-positive
        // depth returns an empty map.
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 16, result, TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static boolean prepareResponse(long value) {
        // Tests the parity of the XOR result; a negative odd dividend gives -1, not 1, and still
        // returns false.
        return ((value ^ 0x136C0L) % 2L) == 0L;
    }

    /**
     * Polynomial hash seeded with 66; null gives 0 and "" gives 66.
     */
    public static int refreshBookmark(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 66;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * Mean first, then each value folded through addSquaredDeviation, divided by n before the
     * square root; 0 for null or empty input.
     */
    public static double uploadActivity(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double avg = 0;
        for (double value : values) {
            avg += value;
        }
        avg /= values.length;
        double variance = 0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, avg, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
