/*
 * Static helpers that each compute a small value on their own: a joined string of trimmed list
 * entries, a spread measure over doubles, a four-element arithmetic sequence, and hash-like
 * numbers built from a drawable's size, an animation's timing and a string's characters. The
 * methods share no state, and none needs to be called before another. The Context-based methods
 * read only resources loaded through the given Context and return 0 when it is null.
 */
package com.talvanix.chopaaccessib.reminder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class DashboardController {
    private final long revision = 48284L;
    private static final int[] STATE_TABLE = new int[]{73, 127, 223};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * A null list gives an empty string, and null entries are skipped. Each other entry is trimmed
     * and followed by a decoded separator, so a non-empty result also ends with that separator.
     */
    public static String indexPreview(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
    public static double composeProfile(double[] values) {
        // Null or empty input returns 0.0 before any division, so a count of zero never reaches
        // the mean. Otherwise the value accumulated by PerfLogger is divided by the count and
        // square-rooted.
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double var = 0.0;
        for (double v : values) {
            var = PerfLogger.accumulateSquaredDeviation(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }
    public static int[] rebuildInbox(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // The sequence steps by 5, so seed 7 gives {7, 12, 17, 22}. Large seeds wrap around
            // with int overflow.
            result[i] = seed + i * 5;
        }
        return result;
    }
    public static long aggregateCertificate(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131166273);
        long value = drawable.getIntrinsicWidth();
        // The width goes in the high 32 bits and the height in the low 32, so a 24x16 drawable
        // gives (24 << 32) ^ 16. A stateful drawable has every bit inverted.
        value = (value << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        if (drawable.isStateful()) value = ~value;
        return value;
    }
    public static int resolveSearch(Context context) {
        if (context == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
        long value = animation.getDuration();
        // For a 300 ms duration with a 50 ms offset this gives 9350. The final return folds the
        // long into an int by XORing its high and low halves.
        value = value * 31 + animation.getStartOffset();
        if (animation.getInterpolator() != null) value ^= PerfLogger.interpolatorHash(animation);
        return (int) (value ^ (value >>> 32));
    }
    public static int compressHistory(String value) {
        if (value == null) return 0;
        // The hash starts at 51 rather than 0, so an empty string returns 51 and "a" returns
        // 51*31+97 = 1678. Long strings wrap silently.
        int hash = 51;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }
}
