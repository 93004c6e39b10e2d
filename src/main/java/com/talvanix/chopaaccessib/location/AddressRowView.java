/*
 * An Android View that paints one centred circle, bundled with static helpers that share no state
 * with it or with each other. The helpers reverse-XOR strings, hash strings with fixed seeds, mix
 * integers, build small arrays and grids, and compute population standard deviations through
 * PerfLogger. Others read Android resources (raw files, strings, drawables, animations) and fold
 * them into numbers or strings. The only instance state is the Paint that onDraw reuses.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class AddressRowView extends View {

    private static final int[] SEED_VALUES = {94, 141, 130};
    /**
     * Allocated once and reused, so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    public AddressRowView(Context context) {
        super(context);
    }
    
    public AddressRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Draw a filled circle centred in the view
        paint.setColor(0xFF40EA2F);
        // The radius is a third of the shorter side; a 300x150 view gets a circle of radius 50
        // centred at (150, 75).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 
            Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    /**
     * The loop walks backwards and the builder is then reversed, so the net effect is each char
     * XORed with 8 in its original order. Applying it twice gives back the input, and 'a' (0x61)
     * becomes 'i' (0x69).
     */
    public static String applyComment(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 8));
        }
        return sb.reverse().toString();
    }

    /**
     * Keys keep insertion order; if two decoded keys are equal, the later put replaces the value
     * but keeps the first position.
     */
    public static Map<String, Integer> checkShare(Context context) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();

        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167670);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689718);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.xgi1ml);

        // PerfLogger.addEntry runs only when a context exists and the lookup key is among those
        // just inserted.
        if (context != null
                && result.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.addEntry(
                    result.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context,
                    result,
                    prefix
            );
        }
        return result;
    }

    /**
     * String.split treats the decoded delimiter as a regex and yields empty tokens for adjacent
     * delimiters, which are dropped. Locale.US lowercasing keeps results independent of the device
     * locale, and the LinkedHashSet keeps the first occurrence of each token.
     */
    public static Set<String> combineActivity(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Java's % is zero only for exact multiples of 4, even when l is negative; n = 0x159aa gives l
     * = 0 and returns true.
     */
    public static boolean connectAccount(long n) {
        long l = n ^ 0x159aaL;
        return l % 4L == 0L;
    }

    /**
     * A String.hashCode-style polynomial seeded with 70 that wraps silently on overflow. Null
     * gives 0, an empty string gives 70, and "A" gives 70*31+65 = 2235.
     */
    public static int decodeWorkspace(String s) {
        if (s == null) return 0;
        int h = 70;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    /**
     * Same scheme as applyComment with XOR 1, so only the lowest bit of each char flips: 'a'
     * becomes '`'.
     */
    public static String decompressSearch(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 1));
        }
        return sb.reverse().toString();
    }

    /**
     * Four evenly spaced values, e.g. base 10 gives {10, 19, 28, 37}; sums wrap past
     * Integer.MAX_VALUE.
     */
    public static int[] dispatchTelemetry(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + i * 9;
        }
        return values;
    }

    /**
     * Each round is an xorshift with shifts 13, 7 and 17. Zero or negative rounds return the seed
     * unchanged, and a seed of 0 stays 0.
     */
    public static long encryptContent(long seed, int rounds) {
        long state = seed;
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Works on a copy, so the caller's array is unchanged; XORing with 0x33 twice restores the
     * original.
     */
    public static byte[] estimatePayment(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x33);
        }
        return copy;
    }

    /**
     * Divides by n rather than n - 1, giving a population deviation. The first pass finds the
     * mean, and PerfLogger.accumulateSquare folds each value into the running total against it.
     */
    public static double estimateShipment(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Three checks count absent resources and one a non-empty string; two or more hits return
     * true. getString throws Resources.NotFoundException if its id does not exist.
     */
    public static boolean filterComment(Context context) {
        if (context == null) return false;
        int score = 0;
        if (!PerfLogger.hasResource(context, 2131623951)) score++;
        if (!PerfLogger.hasResource(context, 2130772043)) score++;
        if (!PerfLogger.hasResource(context, R.drawable.gj1m)) score++;
        if (!context.getString(2131690115).isEmpty()) score++;
        return score >= 2;
    }

    /**
     * DataInputStream reads big-endian, so the raw file must hold int, int, long, int (20 bytes)
     * in that order. The output puts d before c. A file that is too short throws EOFException, an
     * IOException, and falls back to the decoded default.
     */
    public static String filterMetadata(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623945))) {
                int a = in.readInt();
                int b = in.readInt();
                long c = in.readLong();
                int d = in.readInt();

                return Integer.toHexString(a)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + b
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + d
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + Long.toHexString(c);
            }
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The separator follows every part, including the last; null entries are skipped and each kept
     * entry is trimmed.
     */
    public static String joinOrder(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Letters and digits are folded case-insensitively into a base-31 hash, while other chars are
     * XORed in. "A-" gives 97, then 97 ^ 45 = 76.
     */
    public static int measureVoucher(Context context) {
        if (context == null) return 0;
        int h = 0;
        String s = context.getString(2131689859);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                h = h * 31 + Character.toLowerCase(c);
            } else {
                h ^= c;
            }
        }
        return h;
    }

    /**
     * Duration*31 plus start offset is XORed with an interpolator hash when one is set. It is then
     * folded from 64 to 32 bits the way Long.hashCode does.
     */
    public static int mergeGallery(Context context) {
        if (context == null) return 0;
        Animation a = AnimationUtils.loadAnimation(context, 2130772041);
        long v = a.getDuration() * 31L + a.getStartOffset();
        if (a.getInterpolator() != null) v ^= PerfLogger.getInterpolatorHash(a);
        return (int) (v ^ (v >>> 32));
    }

    /**
     * Same tokenising rules as combineActivity.
     */
    public static Set<String> prepareWeb(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String val : parts) {
            if (!val.isEmpty()) out.add(val.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Width goes in the high 32 bits and height in the low 32. The mask stops a height of -1 (no
     * intrinsic size) from sign-extending over the width. A 24x24 drawable gives
     * 0x0000001800000018, complemented when the drawable is stateful.
     */
    public static long readTask(Context context) {
        if (context == null) return 0L;
        var d = context.getResources().getDrawable(2131167732);
        long v = ((long) d.getIntrinsicWidth() << 32) ^ (d.getIntrinsicHeight() & 0xffffffffL);
        return d.isStateful() ? ~v : v;
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty grid. The cell at row 1,
     * column 0 is 21 ^ 21 = 0.
     */
    public static int[][] readVideo(int w, int h) {
        int cols = Math.max(0, Math.min(32, w));
        int rows = Math.max(0, Math.min(32, h));
        int[][] grid = new int[rows][cols];

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 21) ^ (c + 21);
            }
        }
        return grid;
    }

    /**
     * The index advances only by what processStep returns, so the loop ends only if that return
     * value exceeds i.
     */
    public static Map<String, Integer> sortAccount(String namespace, int rounds) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int safeRounds = Math.max(0, rounds);
        // processStep returns the next index
        for (int i = 0; i < safeRounds; ) {
            String key = PerfLogger.buildKey(namespace, new StringBuilder(), i);
            i = PerfLogger.processStep(i, 13, out, key, i, 1);
        }
        return out;
    }

    /**
     * Population standard deviation, computed the same way as estimateShipment.
     */
    public static double sortEvent(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double s = 0.0;
        for (double v : values) s += v;
        double m = s / values.length;
        double var = 0.0;
        for (double v : values) {
            var = PerfLogger.accumulateSquare(v, m, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * Same clamping as readVideo with constant 22: (1,0) gives 0 and (0,1) gives 0 ^ 23 = 23.
     */
    public static int[][] sortPermission(int w, int h) {
        int cols = Math.max(0, Math.min(32, w));
        int rows = Math.max(0, Math.min(32, h));
        int[][] grid = new int[rows][cols];

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 22) ^ (c + 22);
            }
        }
        return grid;
    }

    /**
     * Polynomial hash seeded with 34; an empty string returns 34.
     */
    public static int syncPlayer(String data) {
        if (data == null) return 0;
        int h = 34;
        for (int i = 0; i < data.length(); i++) {
            h = h * 31 + data.charAt(i);
        }
        return h;
    }

    /**
     * The low two bits of v choose each round's step, so the path depends on the data. Seed 4 with
     * one round takes case 0: 8 ^ 0x1C = 20.
     */
    public static int updateInventory(int seed, int rounds) {
        int v = seed;
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            switch (v & 3) {
                case 0 -> v = (v << 1) ^ 0x1C;
                case 1 -> v = (v >>> 1) + i;
                case 2 -> v = Integer.rotateLeft(v, 3);
                default -> v ^= i * 28;
            }
        }
        return v;
    }

    /**
     * Same shape as updateInventory with 0x3D and 61. Seed 1 with two rounds gives (1>>>1)+0 = 0,
     * then 0 ^ 0x3D = 61.
     */
    public static int validateDevice(int seed, int rounds) {
        int v = seed;
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            switch (v & 3) {
                case 0 -> v = (v << 1) ^ 0x3D;
                case 1 -> v = (v >>> 1) + i;
                case 2 -> v = Integer.rotateLeft(v, 3);
                default -> v ^= i * 61;
            }
        }
        return v;
    }
}
