/*
 * Static helpers that hash strings, XOR text and bytes, compute a spread of doubles, fill clamped
 * grids, and derive numbers or names from animation, drawable and id resources. Each helper stands
 * alone and reads none of the instance fields. Helpers that check for null return 0, an empty
 * string or an empty array instead of throwing.
 */
package com.talvanix.chopaaccessib.editor;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AppPublisher {
    private final long revision = 75188L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = new int[]{13, 61, 261};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[] combineProfile(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 5;
        }
        return values;
    }

    public static int reconcileOffline(android.content.Context context) {
        if (context == null) {
            return 0;
        }
        android.view.animation.Animation a = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.xgj2);
        long h = a.getDuration() * 31L;
        h = a.getStartOffset() + h;
        if (a.getInterpolator() != null) {
            h ^= (long) TimingLogger.interpolatorSignature(a);
        }
        // The 64-bit sum of duration times 31 and start offset is folded into an int by XORing its
        // high 32 bits onto the low 32.
        return (int) ((h >>> 32) ^ h);
    }

    public static String estimateDownload(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Scanning backwards and then reversing keeps the original order, so "ab" becomes ('a'
            // ^ 0x16)('b' ^ 0x16); applying it twice returns the input.
            sb.append((char) (value.charAt(i) ^ 0x16));
        }
        return sb.reverse().toString();
    }

    public static double extractComment(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double mean = 0;
        for (double v : values) {
            mean += v;
        }
        // The total is divided by n, not n − 1, both here for the mean and below for the
        // accumulated deviations.
        mean /= values.length;
        double variance = 0;
        for (double v : values) {
            variance = TimingLogger.accumulateDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int[][] decodeFeed(int w, int h) {
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Sizes are clamped to 0..32 and grid[y] is a row; cell (0,0) is 58 and (1,1) is
                // 59 ^ 58 = 1.
                grid[y][x] = (x + 58) ^ (y * 58);
            }
        }
        return grid;
    }

    public static byte[] evaluateAutomation(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            // Works on a copy, so the caller's bytes stay as they were; a second pass with 0x27
            // undoes the first.
            out[i] = (byte) (out[i] ^ 0x27);
        }
        return out;
    }

    public static String routeNetwork(android.content.Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources res = context.getResources();
        String pkg = res.getResourcePackageName(R.id.uib3);
        String type = res.getResourceTypeName(R.id.uib3);
        // All three names come from the same id; an id that does not resolve makes these Resources
        // calls throw NotFoundException.
        String name = res.getResourceEntryName(R.id.uib3);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        // The helpers join package, type and entry name in that order into the one builder.
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, sb, name);
    }

    public static long scheduleCalendar(android.content.Context context) {
        if (context == null) {
            return 0;
        }
        android.graphics.drawable.Drawable d = context.getResources().getDrawable(R.drawable.fi);
        long bits = ((long) d.getIntrinsicWidth() << 32) ^ ((long) d.getIntrinsicHeight() & 0xFFFFFFFFL);
        return d.isStateful() ? ~bits : bits;
    }

    public static java.util.Map<String, Integer> estimatePreference(String input, int limit) {
        java.util.LinkedHashMap<String, Integer> out = new java.util.LinkedHashMap<>();
        // putEntry stores one entry per step and yields the next loop index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntry(i, 6, out,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        // A limit of zero or less runs no steps and returns an empty map; the LinkedHashMap keeps
        // insertion order.
        return out;
    }

    public static String extractMedia(java.util.List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                result.append(part.trim());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    public static boolean rebuildDocument(long token) {
        long v = token ^ 18702L;
        // v is divisible by 8 only when its low three bits are zero, and 18702 ends in binary 110,
        // so this is true exactly when token & 7 == 6, for example token 6.
        return v % 8 == 0;
    }

    public static int sortCalendar(String value) {
        if (value == null) {
            return 0;
        }
        int h = 23;
        for (int i = 0; i < value.length(); i++) {
            // Overflow wraps silently; "" gives 23 and "a" gives 23 * 31 + 97 = 810.
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    public static int writeDelivery(int seed, int loops) {
        int state = seed;
        for (int step = 0; step < Math.max(0, loops); step++) {
            int lane = state & 3;
            // The low two bits of state pick one of four steps; seed 4 with one loop takes lane 0
            // and gives 8 ^ 190 = 182, and loops of zero or less return the seed.
            state = lane == 0 ? ((state << 1) ^ 190) : lane == 1 ? ((state >>> 1) + step) : lane == 2 ? Integer.rotateLeft(state, 3) : state ^ (step * 190);
        }
        return state;
    }
}
