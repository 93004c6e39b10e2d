/*
 * Defines a custom View that paints one opaque circle centred in its bounds, plus a set of static
 * helpers that do not touch the view. Only the drawing path uses instance state: the Paint is
 * created once and reused on each onDraw call. The helpers compute string and resource hashes,
 * xorshift and switch-driven integer mixes, and XOR transforms of bytes and characters. Others
 * build clamped int grids, lowercase token sets and Bundle or map contents through PerfLogger and
 * StringDecoder. Each helper is self-contained and returns an empty or zero result for null input.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

/**
 * View that draws a filled circle in its centre.
 */
public class PermissionPromptLayout extends View {

    /**
     * Allocated once here so that onDraw does not create a Paint on every frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int[] STATE_TABLE = {0x11, 0x44, 0x83};

    public PermissionPromptLayout(Context context) {
        // Used when the view is created in code.
        super(context);
    }

    public PermissionPromptLayout(Context context, AttributeSet attrs) {
        // Used when the view is inflated from XML, which passes the layout attributes.
        super(context, attrs);
    }

    public static int verifyCertificate(String label) {
        if (label == null) {
            return 0;
        }
        // Same polynomial scheme with seed 0x18. For "a" it gives 24 * 31 + 97 = 841.
        int signature = 0x18;
        for (int i = 0; i < label.length(); i++) {
            signature = (signature * 31) + label.charAt(i);
        }
        return signature;
    }

    public static int[] sortExport(Context context) {
        // The source array is empty, so the sort does nothing and the copy pads to five zeros: {0,
        // 0, 0, 0, 0}.
        int[] arr = {};
        java.util.Arrays.sort(arr);
        return java.util.Arrays.copyOf(arr, 5);
    }

    public static Map<String, Integer> partitionExport(String id, int samples) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        // Negative samples give an empty map. Keys keep insertion order.
        int count = Math.max(0, samples);
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < count; i = PerfLogger.putAndAdvance(i, 9, table, PerfLogger.buildKey(id, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }

    public static Set<String> updateImage(String csv) {
        Set<String> values = new LinkedHashSet<>();
        if (csv == null) {
            return values;
        }
        // split takes a regular expression and drops trailing empty strings. Empty tokens in
        // between are filtered below.
        String[] tokens = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale. Because the set
                // dedupes after lowercasing, "A" and "a" collapse to one entry in first-seen
                // order.
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static Set<String> enqueueDelivery(String text) {
        Set<String> parts = new LinkedHashSet<>();
        if (text == null) {
            return parts;
        }
        // Same rules as updateImage: regex split, empty parts dropped, US-locale lowercasing,
        // order-preserving dedupe.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                parts.add(part.toLowerCase(Locale.US));
            }
        }
        return parts;
    }

    public static Bundle mergeAuth(Context context) {
        Bundle bundle = new Bundle();
        // Stores four resource ids as ints under decoded keys before the hash entry.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166071);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690638);
        // The hash stays at this constant when the context is null. Otherwise it is the constant
        // XOR the helper's result for the string resource, and the helper also receives the
        // bundle.
        int hash = 0xd3eacd64;
        if (context != null) {
            String text = context.getString(2131690638);
            hash = 0xd3eacd64 ^ PerfLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    // Population standard deviation of the samples.
    public static double deliverQueue(double[] samples) {
        // Null or empty input returns 0.
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double acc = 0;
        for (double sample : samples) {
            acc = PerfLogger.addSquaredDeviation(sample, mean, acc);
        }
        // Population form: the squared deviations are divided by n.
        return Math.sqrt(acc / samples.length);
    }

    // Hashes the bytes of a raw resource, then folds in fixed constants.
    public static int measureMetadata(Context context) {
        int hash = 0xCF;
        // A null context returns the seed 0xCF unmixed.
        if (context == null) {
            return hash;
        }
        android.content.res.Resources res = context.getResources();
        // Reads in 256-byte chunks and processes only the count returned per read, so a short
        // final chunk adds no stale bytes.
        try (java.io.InputStream is = res.openRawResource(0x7f0e000d)) {
            byte[] data = new byte[256];
            int count;
            while ((count = is.read(data)) != -1) {
                int i = 0;
                while (i < count) {
                    int b = data[i] & 0xff;
                    hash = (hash * 33) ^ b;
                    i = i + 1;
                }
            }
        } catch (java.io.IOException e) {
            // A failed read keeps the partial hash and mixes in the resource id before the final
            // rounds.
            hash ^= 0x7f0e000d;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f010049;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f07057b;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f0343;
        return hash;
    }

    public static byte[] checkNavigation(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Copies, then XORs each byte with 0x6E. 0x41 becomes 0x2F, and a second call restores the
        // input.
        byte[] result = java.util.Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x6e);
        }
        return result;
    }

    // Applies the xorshift step the given number of times.
    public static long syncPreview(long seed, int rounds) {
        long state = seed;
        // Negative rounds act as zero. A zero seed never leaves zero.
        int iterations = Math.max(0, rounds);
        for (int i = 0; i < iterations; i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int processProduct(int seed, int iterations) {
        int acc = seed;
        int steps = Math.max(0, iterations);
        for (int i = 0; i < steps; i++) {
            // Seed 1 with three iterations gives 0 (case 1), then 0x42 (case 0), then 528 (case 2,
            // rotate by 3).
            switch (acc & 0x3) {
                case 0:
                    acc = (acc << 1) ^ 0x42;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= (i * 66);
                    break;
            }
        }
        return acc;
    }

    public static String translateResponse(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Characters are appended back to front and then reversed, so the net result keeps the
        // original order with each char XOR 0x02. "ab" gives "c`".
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 0x02));
        }
        return builder.reverse().toString();
    }

    public static long inspectImage(Context context) {
        if (context == null) {
            return 0L;
        }
        android.util.TypedValue value = new android.util.TypedValue();
        // Passing true resolves references, so the type and data describe the final value.
        context.getResources().getValue(0x7f070586, value, true);
        // Puts the type in the high 32 bits and masks data to its unsigned low 32 bits. The
        // string's int hash is sign-extended when XORed in, so a negative hash also flips the high
        // bits.
        long signature = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        java.lang.CharSequence text = value.string;
        if (text != null) {
            signature ^= text.toString().hashCode();
        }
        return signature;
    }

    public static String restoreShare(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        int id = 0x7f0e000d;
        // Starts with the first id's type name. The helpers then append two resource names and
        // finally a string resource, and the last helper's return value is the result.
        builder.append(res.getResourceTypeName(id));
        PerfLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, res, id);
        id = 0x7f0707e0;
        PerfLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, res, id);
        id = 0x7f0f0699;
        return PerfLogger.appendStringResource(new byte[] {}, new byte[] {}, builder, context, id);
    }

    public static int weaveFulfillment(int seed, int iterations) {
        int acc = seed;
        int steps = Math.max(0, iterations);
        for (int i = 0; i < steps; i++) {
            // Same four-way step as processProduct but with 0xA8 and i * 168. Seed 0 with one
            // iteration gives 0xA8.
            switch (acc & 0x3) {
                case 0:
                    acc = (acc << 1) ^ 0xa8;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= (i * 168);
                    break;
            }
        }
        return acc;
    }

    public static int[] indexReceipt(int origin) {
        int[] sequence = new int[4];
        for (int i = 0; i < sequence.length; i++) {
            // Step of 8: origin 2 gives {2, 10, 18, 26}.
            int factor = i * 8 + origin;
            sequence[i] = factor;
        }
        return sequence;
    }

    public static int[][] aggregateCollection(int size, int depth) {
        // Both sizes are clamped to 0..32. Columns come from size and rows from depth, and
        // negative values give empty dimensions.
        int cols = Math.max(0, Math.min(0x20, size));
        int rows = Math.max(0, Math.min(0x20, depth));
        int[][] grid = new int[rows][cols];
        for (int x = 0; x < rows; x++) {
            for (int y = 0; y < cols; y++) {
                // Row 0, column 0 holds 0 ^ 14 = 14. Row 1, column 0 holds 14 ^ 14 = 0.
                grid[x][y] = (x * 14) ^ (y + 14);
            }
        }
        return grid;
    }

    public static String writeTelemetry(String package_name) {
        if (package_name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(package_name.length());
        // Reversed append followed by reverse() leaves the order unchanged, so each char is XORed
        // with 0x18. 'a' becomes 'y'.
        for (int i = package_name.length() - 1; i >= 0; i--) {
            sb.append((char) (package_name.charAt(i) ^ 0x18));
        }
        return sb.reverse().toString();
    }

    public static int[][] translateInventory(int size, int depth) {
        int cols = Math.max(0, Math.min(0x20, size));
        int rows = Math.max(0, Math.min(0x20, depth));
        int[][] grid = new int[rows][cols];
        for (int x = 0; x < rows; x++) {
            for (int y = 0; y < cols; y++) {
                // Row 0, column 1 holds 0 ^ 38 = 38. Row 1, column 0 holds 37 ^ 37 = 0.
                grid[x][y] = (x * 37) ^ (y + 37);
            }
        }
        return grid;
    }

    public static boolean dispatchDocument(long token) {
        long mix = token ^ 0x10bf9L;
        // Token 0 gives 68601, remainder 3, false. Token 68601 gives 0, true.
        if (mix % 9 == 0) {
            return true;
        }
        return false;
    }

    public static String measureHistory(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            // Null segments are skipped. Each kept segment is trimmed and followed by the decoded
            // separator, including the last one.
            if (segment != null) {
                builder.append(segment.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha 0xFF makes the fill fully opaque.
        paint.setColor(0xff4501f3);
        // The radius is a third of the shorter side, so the circle always fits. A 300x150 view
        // gets centre (150, 75) and radius 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
