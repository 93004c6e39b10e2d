/*
 * Provides static helpers: a population standard deviation over doubles, joining trimmed strings
 * with a decoded separator, an insertion-ordered map from decoded keys to resource ids, and a
 * 31-multiplier string hash. The helpers share no state. Each instance holds a fixed revision and
 * a marker decoded once at construction.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LocationMonitor {
    private final long revision = 62150L;

    private static final int[] WEIGHTS = {49, 25, 256};
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Returns 0.0 for null or empty input. It works in two passes: first the mean, then each value
     * is folded into sumSquares through TimingLogger. The result divides by n rather than n-1.
     */
    public static double connectProduct(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double value : values) mean += value;
        mean /= values.length;
        double sumSquares = 0.0;
        for (double value : values) sumSquares = TimingLogger.accumulateSquaredDiff(value, mean, sumSquares);
        return Math.sqrt(sumSquares / values.length);
    }

    public static String decryptProfile(List<String> billingUnits) {
        if (billingUnits == null) return "";
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped. Every kept entry, including the last, is followed by the
        // decoded separator.
        for (String entry : billingUnits) if (entry != null) {
            builder.append(entry.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    public static Map<String, Integer> filterCatalog(final Context context) {
        // LinkedHashMap keeps insertion order, so callers iterate keys in the order they were put;
        // a repeated key keeps its first position but takes the later value.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623953);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772041);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.drawable.avww);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690061);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428777);
        // With a null context the map is returned as built, without
        // TimingLogger.applyCatalogEntry.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.applyCatalogEntry(map.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, map, key);
        }
        return map;
    }

    public static int indexImport(String text) {
        if (text == null)
            return 0;
        // An empty string returns the seed 50 and null returns 0. For "a" the result is 50*31+97 =
        // 1647; longer inputs wrap silently on int overflow.
        int hash = 50;
        for (int i = 0; i < text.length(); i++)
            hash = (hash * 31 + text.charAt(i));
        return hash;
    }
}
