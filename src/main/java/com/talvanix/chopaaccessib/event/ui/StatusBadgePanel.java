/*
 * A custom view that paints one filled circle centred in its bounds, plus a set of independent
 * static helpers. The helpers fall into groups: XOR transforms of bytes and characters, polynomial
 * string hashes, seeded bit-mixing loops, fixed-size int arrays and matrices, mean-and-deviation
 * calculations, and readers that turn app resources (strings, drawables, animations, a raw stream)
 * into numbers or text. No static helper touches view state or another helper's result, so they
 * need no call order. Only onDraw uses the paint field.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class StatusBadgePanel extends View {

    /**
     * Reused across draws so onDraw allocates nothing; anti-aliasing smooths the circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StatusBadgePanel(Context context) {
        super(context);
    }

    public StatusBadgePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a new array with each byte XORed with 31 and leaves the input unchanged. Applying it
     * twice restores the original, and null gives an empty array.
     */
    public static byte[] aggregateTelemetry(byte[] source) {
        if (source == null) return new byte[0];
        byte[] result = java.util.Arrays.copyOf(source, source.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 31);
        }
        return result;
    }

    /**
     * A null list gives an empty string. Null items are skipped, and each remaining item is
     * trimmed and followed by a decoded separator, so a non-empty result ends with one.
     */
    public static String archivePreview(List<String> source) {
        if (source == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : source) {
            if (item != null) sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Scores four checks, three negated hasResource results and one non-empty string, and returns
     * true when at least two of them hold. A null context returns false.
     */
    public static boolean assembleEditor(Context context) {
        if (context == null) return false;
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623951)) score++;
        if (!TimingLogger.hasResource(context, 2130772038)) score++;
        if (!TimingLogger.hasResource(context, 2131167575)) score++;
        if (!context.getString(R.string.mvqq).isEmpty()) score++;
        return score >= 2;
    }

    /**
     * Each round picks a step from the low two bits of the current value: shift left and XOR 0xF5,
     * unsigned shift right plus the round, rotate left by 3, or XOR with round*245. E.g. seed 4
     * with one round: 4&3 is 0, so the result is 8^0xF5 = 253. Negative rounds run no loop and
     * return the seed.
     */
    public static int bindInvoice(int seed, int rounds) {
        int value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xF5;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (round * 245);
                    break;
            }
        }
        return value;
    }

    /**
     * Four values stepping by 7 from limit, e.g. limit 1 gives {1, 8, 15, 22}.
     */
    public static int[] calculateAttachment(int limit) {
        int[] cache = new int[4];
        for (int i = 0; i < cache.length; i++) {
            cache[i] = limit + (i * 7);
        }
        return cache;
    }

    /**
     * Reads a fixed header of two ints, a long and an int in big-endian order, as DataInputStream
     * defines. The output orders them magic, version, flags, signature, with magic and signature
     * in hex. A stream shorter than 20 bytes throws EOFException, which is an IOException and
     * takes the fallback branch; try-with-resources closes the stream either way.
     */
    public static String checkImport(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int magic = in.readInt();
            int version = in.readInt();
            long signature = in.readLong();
            int flags = in.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(signature);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Builds an insertion-ordered map from decoded keys to resource ids. When the context is
     * non-null and the looked-up key is present, putResolved receives that key's value, the
     * context, the map and another decoded key. Putting an equal key again overwrites its value
     * but keeps its first position.
     */
    public static Map<String, Integer> collectShortcut(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg2qww);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691502);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428960);
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.putResolved(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
        }
        return map;
    }

    /**
     * The loop walks the string backwards and the final reverse restores the order, so the result
     * is each character XORed with 20 in its original place; e.g. 'A' (65) becomes 'U' (85).
     */
    public static String comparePlayer(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; --i) {
            sb.append((char) (input.charAt(i) ^ 20));
        }
        return sb.reverse().toString();
    }

    /**
     * Polynomial hash with multiplier 31 and start 0x32 (50), and overflow wraps silently. E.g.
     * "a" gives 31*50+97 = 1647.
     */
    public static int convertFilter(String input) {
        if (input == null) return 0;
        int hash = 0x32;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    /**
     * Packs the intrinsic width into the upper 32 bits and the height into the lower 32. Masking
     * stops a size of -1 from sign-extending, so it becomes 0xFFFFFFFF. Stateful drawables return
     * the bitwise complement.
     */
    public static long convertGallery(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131166782);
        long width = ((long) drawable.getIntrinsicWidth()) & 0xFFFFFFFFL;
        long height = ((long) drawable.getIntrinsicHeight()) & 0xFFFFFFFFL;
        long value = (width << 32) ^ height;
        return drawable.isStateful() ? ~value : value;
    }

    /**
     * Two passes: the mean first, then TimingLogger accumulates into variance, which is divided by
     * n, not n-1, before the square root. Null or empty input returns 0.
     */
    public static double dispatchImage(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double mean = 0d;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double variance = 0d;
        for (double v : values) {
            variance = TimingLogger.accumulateSquaredDeviation(v, mean, variance);
        }
        variance /= values.length;
        return Math.sqrt(variance);
    }

    /**
     * Combines 31*duration + start offset, XORs in a code for the interpolator when one is set,
     * then folds the 64-bit value to 32 bits the way Long.hashCode does.
     */
    public static int extractCalendar(Context context) {
        if (context == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        long value = 31L * animation.getDuration() + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= (long) TimingLogger.interpolatorCode(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Letters and digits feed a lower-cased multiply-by-31 hash; every other character is XORed in
     * without multiplying. E.g. "a-" gives 97, then 97^45 = 76.
     */
    public static int filterIdentity(Context context) {
        if (context == null) return 0;
        String source = context.getString(2131690664);
        int value = 0;
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                value = 31 * value + Character.toLowerCase(ch);
            } else {
                value ^= ch;
            }
        }
        return value;
    }

    /**
     * Applies the 13/7/17 xorshift step once per round. A seed of 0 stays 0 for any round count,
     * and negative rounds return the seed.
     */
    public static long indexNavigation(long seed, int rounds) {
        long value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Same loop shape as the map-filling helpers elsewhere, with step constant 18. A negative
     * amount yields an empty map, and the helper's return value becomes the next index.
     */
    public static Map<String, Integer> joinCollection(String prefix, int amount) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<String, Integer>();
        // the loop's update step is delegated to the helper
        for (int i = 0; i < Math.max(0, amount);
                i = TimingLogger.advanceEntries(i, 18, out, TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Same four-way round structure as bindInvoice, with 0xAA and round*170. E.g. seed 3 with two
     * rounds: round 0 takes the default branch and XORs 0, leaving 3; round 1 XORs 170, giving
     * 169.
     */
    public static int joinPlayer(int seed, int rounds) {
        int value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int flag = value & 3;
            switch (flag) {
                case 0:
                    value = (value << 1) ^ 0xAA;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (round * 170);
                    break;
            }
        }
        return value;
    }

    /**
     * Same population standard deviation as dispatchImage; null or empty input returns 0 rather
     * than NaN.
     */
    public static double mergeCatalog(double[] samples) {
        if (samples == null || samples.length == 0) return 0d;
        double m = 0d;
        for (double s : samples) {
            m += s;
        }
        m /= samples.length;
        double acc = 0d;
        for (double s : samples) {
            acc = TimingLogger.accumulateSquaredDeviation(s, m, acc);
        }
        acc /= samples.length;
        return Math.sqrt(acc);
    }

    /**
     * Both sizes are clamped to 0..32. The outer dimension comes from columns and the inner one
     * from rows. Each cell is (row*5) ^ (col+5), e.g. row 1, col 2 gives 5^7 = 2.
     */
    public static int[][] rebuildHistory(int rows, int columns) {
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                matrix[row][col] = (row * 5) ^ (col + 5);
            }
        }
        return matrix;
    }

    /**
     * Like comparePlayer with key 28: each character is XORed with 28 and the order is unchanged.
     */
    public static String selectCertificate(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; --i) {
            sb.append((char) (text.charAt(i) ^ 28));
        }
        return sb.reverse().toString();
    }

    /**
     * The outer dimension comes from rows and the inner one from cols, each clamped to 0..32. Cell
     * (1,1) is 55^56 = 15.
     */
    public static int[][] selectPlaylist(int cols, int rows) {
        int width = Math.max(0, Math.min(32, cols));
        int height = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                matrix[row][col] = (row * 55) ^ (col + 55);
            }
        }
        return matrix;
    }

    /**
     * Splits on a decoded regular expression and keeps non-empty pieces, lower-cased, in an
     * insertion-ordered set, so duplicates stay at their first position. Locale.US keeps
     * lower-casing independent of the device locale.
     */
    public static Set<String> serializeDownload(String text) {
        Set<String> tokens = new LinkedHashSet<String>();
        if (text == null) return tokens;
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    /**
     * XORs the seed with a fixed constant and tests whether the low three bits of the result are
     * zero. The test also holds for negative multiples of 8.
     */
    public static boolean transformCatalog(long seed) {
        long value = 0X3E0FL;
        value ^= seed;
        return value % 8L == 0L;
    }

    /**
     * Same polynomial hash as convertFilter with start 0x2C, so empty input returns 44.
     */
    public static int validateLibrary(String text) {
        if (text == null) return 0;
        int out = 0x2C;
        for (int i = 0; i < text.length(); i++) {
            out = 31 * out + text.charAt(i);
        }
        return out;
    }

    /**
     * Same trim-and-append loop as archivePreview, with a decoded separator after each non-null
     * line.
     */
    public static String writeLocation(List<String> lines) {
        if (lines == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (line != null) sb.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is set on every draw, and its top byte 0xFF makes it fully opaque.
        paint.setColor(0xFFAA9A44);
        // The radius is a third of the shorter side, so the circle sits inside the bounds with a
        // margin; a zero-size view gets radius 0.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    private static final int[] STATE_TABLE = new int[]{96, 58, 195};
}
