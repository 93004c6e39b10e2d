/*
 * Static helpers that compute values from their arguments or from resources reached through a
 * Context, sharing no state between calls: a sample spread, a seeded string hash, a token map, a
 * resource report, a clamped grid, a round-based integer mixer, seeded arrays, a joined record
 * string and a packed TypedValue. Several delegate to TimingLogger or take text from
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FeedbackChecker {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 8790L;
    private static final int[] SEED_VALUES = { 40, 148, 194 };

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Null or empty input gives 0 before any division; otherwise TimingLogger folds each sample
     * and the mean into a total whose average is square-rooted.
     */
    public static double composeCheckout(final double[] samples) {
        if (samples == null || samples.length == 0) return 0;
        double sum = 0;
        for (double v : samples) sum += v;
        final double mean = sum / samples.length;
        double sq = 0;
        for (double v : samples) {
            sq = TimingLogger.accumulateSquaredDeviation(v, mean, sq);
        }
        return Math.sqrt(sq / samples.length);
    }

    /**
     * Start 78 with multiplier 31, so "a" gives 78*31+97 = 2515; overflow wraps.
     */
    public static int publishCheckout(final String key) {
        if (key == null) return 0;
        int h = 78;
        for (int i = 0; i < key.length(); i++) h = h * 31 + key.charAt(i);
        return h;
    }

    /**
     * A negative maxTokens yields an empty map; entries keep the order the helper adds them.
     */
    public static Map<String, Integer> compareSearch(final String text, final int maxTokens) {
        final LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the token for this index and returns the next index.
        for (int i = 0; i < Math.max(0, maxTokens);
             i = TimingLogger.putTokenAndAdvance(i, 5, out, TimingLogger.appendToken(text, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Starts with the first resource's type name, then TimingLogger appends two entries and
     * finishes with a third resource; null context gives "".
     */
    public static String connectReceipt(final Context context) {
        if (context == null) return "";
        final Resources res = context.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166617);
        return TimingLogger.finishResourceReport(new byte[]{}, new byte[]{}, sb, context, 2131690133);
    }

    /**
     * Sizes clamp to 0..32; cell y=1, x=0 is 48 ^ 48 = 0.
     */
    public static int[][] storeSearch(final int width, final int height) {
        final int w = Math.max(0, Math.min(32, width));
        final int h = Math.max(0, Math.min(32, height));
        final int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y][x] = (y * 48) ^ (x + 48);
            }
        }
        return out;
    }

    /**
     * Low two bits pick each round's step; value 4 for one round gives (4<<1) ^ 88 = 80, and
     * non-positive rounds return value unchanged.
     */
    public static int aggregateTimeline(int value, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0: value = (value << 1) ^ 88; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= (i * 88); break;
            }
        }
        return value;
    }

    /**
     * Seed 10 gives {10, 14, 18, 22}.
     */
    public static int[] inspectExport(final int seed) {
        final int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed + (i * 4);
        }
        return out;
    }

    /**
     * Trims each non-null record and appends the decoded separator after it, last included; null
     * records are skipped.
     */
    public static String estimateNavigation(final List<String> records) {
        if (records == null) return "";
        final StringBuilder sb = new StringBuilder();
        for (String r : records) {
            if (r != null) {
                sb.append(r.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[] evaluateDelivery(final Context context) {
        final int[] out = new int[0];
        Arrays.sort(out, 0, 5);
        return Arrays.copyOf(out, 5);
    }

    public static long indexCache(final Context context) {
        if (context == null) return 0L;
        final TypedValue v = new TypedValue();
        context.getResources().getValue(R.drawable.xgo2ca, v, true);
        // Type fills the high 32 bits and data is masked so a negative value cannot sign-extend
        // over it; a string value is folded in by its hash.
        long out = ((((long) v.type) << 32) ^ (v.data & 0xFFFFFFFFL));
        if (v.string != null) out ^= v.string.toString().hashCode();
        return out;
    }
}
