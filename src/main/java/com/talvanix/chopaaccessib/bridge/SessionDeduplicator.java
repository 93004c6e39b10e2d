/*
 * Collects independent static helpers: a string hash, a round-based bit mixer, a population
 * standard deviation, a resource-based yes/no score, a per-character XOR transform, a bounded
 * integer grid and a joiner for trimmed strings. No static method reads or writes fields, so they
 * can be called in any order. The instance part is limited to two final fields and describe().
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class SessionDeduplicator {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 38371L;

    private static final int[] STATE_TABLE = {
            0x0010, 0x0031, 0x0031
    };

    /**
     * Polynomial hash with multiplier 31 and start value 56, wrapping silently on overflow; null
     * gives 0 and "" gives 56, e.g. "a" gives 56*31+97 = 1833.
     */
    public static int encodeAddress(String s) {
        if (s == null) {
            return 0;
        }
        int h = 56;
        for (int i = 0; i < s.length(); ++i) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    /**
     * Fills an insertion-ordered map with five decoded keys and fixed ints. A repeated key would
     * replace the value but keep its first position. Only with a non-null context whose lookup key
     * is present is the map handed to TimingLogger.registerEntry before being returned.
     */
    public static Map<String, Integer> readLocation(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689664);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428285);
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
        }
        return map;
    }

    /**
     * Each round picks one of four steps from the low two bits of the current result; zero or
     * negative rounds return value unchanged, e.g. value 4, one round: 4&3=0 gives (8)^0x60 = 104.
     */
    public static int writeUpload(int value, int rounds) {
        int result = value;
        for (int r = 0; r < Math.max(0, rounds); r++) {
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0x60;
                    break;
                case 1:
                    result = (result >>> 1) + r;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= (r * 96);
                    break;
            }
        }
        return result;
    }

    /**
     * Mean first, then each value, the mean and the running total go through
     * TimingLogger.accumulateSquare; the square root of the total over n is returned, and null or
     * empty input gives 0.0.
     */
    public static double selectPayment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double m = 0.0;
        for (double v : values) {
            m += v;
        }
        m /= values.length;
        double s = 0.0;
        for (double v : values) {
            s = TimingLogger.accumulateSquare(v, m, s);
        }
        return Math.sqrt(s / values.length);
    }

    /**
     * Scores four independent checks and needs at least two to hold; a null context short-circuits
     * to false before any resource access.
     */
    public static boolean estimateOffline(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.isResourcePresent(context, R.raw.oq)) score++;
        if (!TimingLogger.isResourcePresent(context, 2130772042)) score++;
        if (!TimingLogger.isResourcePresent(context, 2131166062)) score++;
        String an = context.getString(2131691193);
        if (!an.isEmpty()) score++;
        return score >= 2;
    }

    /**
     * Characters are XORed with 0x0C while walking backwards, and the final reverse restores the
     * original order, so 'A' (0x41) becomes 'M' (0x4D); applying it twice returns the input.
     */
    public static String refreshHistory(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; --i) {
            sb.append((char) (source.charAt(i) ^ 0x0C));
        }
        return sb.reverse().toString();
    }

    /**
     * Both sizes are clamped to 0..32, and the outer dimension is columns, so m[col][row]; e.g.
     * m[1][0] = 87 ^ 87 = 0.
     */
    public static int[][] deliverDevice(int rows, int columns) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, columns));
        int[][] m = new int[c][r];
        for (int i = 0; i < c; ++i) {
            for (int j = 0; j < r; ++j) {
                m[i][j] = (i * 87) ^ (j + 87);
            }
        }
        return m;
    }

    /**
     * Null list gives ""; null elements are skipped, and the decoded separator follows every kept
     * part, including the last.
     */
    public static String checkLocation(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
