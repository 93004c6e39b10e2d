/*
 * Draws a circle in a custom view and also offers a set of static helpers that work on their own:
 * a numeric spread, byte and integer scrambles, string joins and hashes, a clamped matrix, and
 * bundles and fingerprints built from app resources. None of the static methods reads or writes
 * instance state, and none needs another to run first. Only onDraw uses the shared Paint. Several
 * helpers hand their work to TimingLogger and StringDecoder and return what those calls give back.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

/**
 * View that draws a filled circle centred in its bounds.
 */
public class UserAvatarPanel extends View {

    private static final int[] SEED_VALUES = {76, 182, 246};
    /**
     * Created once, with anti-aliasing, so each draw reuses it and onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UserAvatarPanel(Context context) {
        super(context);
    }

    public UserAvatarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty input returns 0.0 before any division. The mean is found in a first pass. A
     * second pass folds each value into a running total through TimingLogger.accumulateVariance.
     * That total is divided by n, not n - 1, before the square root is taken.
     */
    public static double evaluateReceipt(double[] data) {
        if (data == null || data.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;

        double variance = 0.0;
        for (double value : data) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }

        return Math.sqrt(variance / data.length);
    }

    /**
     * Works on a copy, so the caller's array is not changed. Applying it twice gives back the
     * input. Example: 0x41 becomes 0x41 ^ 0x27 = 0x66. Null input gives an empty array.
     */
    public static byte[] groupContent(byte[] raw) {
        if (raw == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(raw, raw.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x27;
        }
        return copy;
    }

    /**
     * The low two bits of 0x6D8 are zero, so the XOR leaves them alone. The result is therefore
     * true exactly when token itself is a multiple of 4, negative values included. Example: 8
     * gives 0x6D0, which is a multiple of 4, so true.
     */
    public static boolean mapMigration(long token) {
        long value = token;
        value ^= 0x6D8L;
        return value % 4L == 0L;
    }

    // Hashes the bytes of a raw resource and mixes the result with fixed masks.
    public static int registerReader(Context context) {
        // This seed is returned unchanged when there is no context.
        int fingerprint = 270;
        if (context == null) {
            return fingerprint;
        }

        Resources resources = context.getResources();
        // Try-with-resources closes the stream even when a read throws. A missing resource raises
        // Resources.NotFoundException, which is unchecked and is not caught here.
        try (InputStream stream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // This is a multiply-by-33-then-XOR hash, and int overflow wraps without
                    // error. Masking with 0xFF stops bytes of 0x80 and above from sign-extending
                    // into negative values.
                    fingerprint = (fingerprint * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // After a read failure the method still returns a value: the hash of the bytes read so
            // far, marked by this XOR.
            fingerprint ^= 0x7f0e0009;
        }

        // Each rotate and each XOR can be undone, so the three rounds spread the bits without
        // merging two different fingerprints into one.
        int masked = Integer.rotateLeft(fingerprint, 3) ^ 0x7f010045;
        masked = Integer.rotateLeft(masked, 5) ^ 0x7f0709c5;
        masked = Integer.rotateLeft(masked, 7);
        return masked ^ 0x7f0f01a5;
    }

    /**
     * Stores four resource ids under keys decoded by StringDecoder, then adds a hash. A Bundle
     * keeps one value per key, so if two decoded keys are equal, the later put replaces the
     * earlier one. Without a context the hash stays at the fixed default.
     */
    public static Bundle parseLink(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.drawable.xg30hn);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691171);
        int hash = -736096313;
        if (context != null) {
            String label = context.getString(2131691171);
            // The hash is computed after the four ids are stored, so changing or reordering those
            // puts changes the value stored.
            hash = 0xd4200fc7 ^ TimingLogger.computeBundleHash(new byte[] {}, new byte[] {}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), hash);
        return bundle;
    }

    /**
     * Null context gives "". Otherwise the string starts with the type name of one resource,
     * TimingLogger appends entries for two ids, and TimingLogger builds the final string.
     */
    public static String aggregateInventory(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResourceEntry(new byte[] {}, new byte[] {}, builder, resources, 2131623954);
        TimingLogger.appendResourceEntry(new byte[] {}, new byte[] {}, builder, resources, 2131166553);
        return TimingLogger.appendResourceAndBuild(new byte[] {}, new byte[] {}, builder, context, 2131691307);
    }

    /**
     * Null elements are skipped and a null list gives "". Each kept value is trimmed and followed
     * by the decoded separator, so a separator also follows the last value.
     */
    public static String connectOffline(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty matrix and large input
     * stops at 32. Example cell r=1, c=2: 38 ^ 40 = 14.
     */
    public static int[][] indexDevice(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                matrix[r][c] = (r * 38) ^ (c + 38);
            }
        }
        return matrix;
    }

    /**
     * Runs until index reaches repeat, with negative repeat treated as zero. Only advanceSession
     * moves index forward; it receives a key built from payload and the current index. The
     * LinkedHashMap keeps entries in insertion order.
     */
    public static Map<String, Integer> loadSession(String payload, int repeat) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        int cycles = Math.max(0, repeat);
        int index = 0;
        while (index < cycles) {
            index = TimingLogger.advanceSession(index, 19, table,
                    TimingLogger.buildSessionKey(payload, new StringBuilder(), index), index, 1);
        }
        return table;
    }

    /**
     * Each round picks its step from the low two bits of the current result. Trace for value 4,
     * iterations 2: 4 & 3 = 0 gives 8 ^ 0xCD = 197; then 197 & 3 = 1 gives (197 >>> 1) + 1 = 99.
     */
    public static int encryptBookmark(int value, int iterations) {
        int result = value;
        int cycles = Math.max(0, iterations);
        for (int i = 0; i < cycles; i++) {
            result = switch (result & 3) {
                case 0 -> (result << 1) ^ 0xCD;
                case 1 -> (result >>> 1) + i;
                case 2 -> Integer.rotateLeft(result, 3);
                default -> result ^ (i * 205);
            };
        }
        return result;
    }

    /**
     * Returns base, base+3, base+6, base+9.
     */
    public static int[] verifyFulfillment(int base) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++) {
            array[i] = base + (i * 3);
        }
        return array;
    }

    /**
     * A polynomial hash with multiplier 31 like String.hashCode, but seeded with 80, so the
     * results differ from it. An empty string gives 80 and overflow wraps.
     */
    public static int groupClipboard(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 80;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is fully opaque ARGB and is set again on every draw.
        paint.setColor(0xFFA8D174);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A radius of one third of the shorter side keeps the circle inside the view. A view with
        // zero size draws with radius zero.
        float r = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(cx, cy, r, paint);
    }
}
