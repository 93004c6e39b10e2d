/*
 * Draws a filled circle centred in its bounds, and also carries static helpers that never touch
 * the view: integer scrambles, byte and character XOR masks, polynomial hashes, a bounded grid,
 * delimiter splitting and joining, a standard deviation, and builders that pass resource values
 * and Bundles to TimingLogger. The only state is the Paint, which is reused on each draw. Most
 * reference-taking helpers return an empty or fixed value on null, though checkFeedback and
 * compressReceipt make no null checks.
 */
package com.talvanix.chopaaccessib.location;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShipmentStatusLayout extends View {
    private static final int[] DEFAULT_VALUES = {28, 152, 66};

    /**
     * Allocated once so onDraw creates no objects per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShipmentStatusLayout(Context context) {
        super(context);
    }

    public ShipmentStatusLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Opaque colour in ARGB form, alpha 0xFF.
        paint.setColor(0xFF7F7093);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // A 300 by 150 view gets centre (150, 75) and radius 50; a zero-sized view draws a zero
        // radius.
        float radius = Math.min(getWidth(), getHeight()) / 3f;

        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public static boolean appendAutomation(long token) {
        long baseline = 0x16D18L;
        long check = token ^ baseline;
        // True when token XOR 0x16D18 is a multiple of 9.
        return (check % 9L) == 0L;
    }

    public static int[] checkFeedback(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    // Xorshift scramble applied the given number of times.
    public static long catalogTask(long input, int rounds) {
        long value = input;
        // Negative rounds act as zero and return the input unchanged.
        int steps = Math.max(0, rounds);
        for (int i = 0; i < steps; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static byte[] indexDashboard(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Masks a copy with 0x5D, which is self-inverse; null gives an empty array.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x5D);
        }
        return copy;
    }

    // The helper records each bucket in the map and returns the next index.
    public static Map<String, Integer> compressReceipt(String text, int buckets) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty and all work happens in the update clause, so progress depends on
        // the index putBucket returns; a non-positive bucket count yields an empty map.
        for (int i = 0; i < Math.max(0, buckets); i = TimingLogger.putBucket(i, 15, map,
                TimingLogger.bucketKey(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static Bundle copyQueue(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgscp7);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690651);
        // Fallback used when Context is null; otherwise the stored value is a constant XORed with
        // the int returned by putStringHash, which also receives the Bundle.
        int legacy = -737973897;
        if (context != null) {
            String value = context.getString(2131690651);
            legacy = 0xD4036977 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), legacy);
        return bundle;
    }

    public static String compareBookmark(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The builder starts with the type name, and the two appendResource calls and
        // finishWithString then extend it in that order, so reordering them changes the result.
        builder.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131166782);
        return TimingLogger.finishWithString(new byte[]{}, new byte[]{}, builder, context, 2131689708);
    }

    public static int resolveInbox(String marker) {
        if (marker == null) {
            return 0;
        }
        // Polynomial hash seeded with 46; "ab" gives 1523 and then 47311, an empty string 46 and
        // null 0.
        int base = 46;
        for (int i = 0; i < marker.length(); i++) {
            base = (base * 31) + marker.charAt(i);
        }
        return base;
    }

    public static String observeTask(String input) {
        if (input == null) {
            return "";
        }
        // Reversing twice preserves order, so each character is XORed with 0x19: 'a' (0x61)
        // becomes 'x' (0x78).
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x19));
        }
        return builder.reverse().toString();
    }

    public static String foldCache(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        // Null elements are skipped, and every other token is trimmed and followed by the decoded
        // separator, including the last one.
        StringBuilder builder = new StringBuilder();
        for (String t : tokens) {
            if (t == null) {
                continue;
            }
            builder.append(t.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static Set<String> registerContent(String required) {
        Set<String> output = new LinkedHashSet<>();
        if (required == null) {
            return output;
        }
        // Same splitting as the delimiter helper: a regex split, empty pieces dropped, lowercased
        // with Locale.US, first-seen order kept.
        String[] parts = required.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return output;
    }

    public static int encryptApp(int seed, int steps) {
        int v = seed;
        int remaining = Math.max(0, steps);
        for (int i = 0; i < remaining; i++) {
            // The low two bits pick the step; seed 0 with 1 step takes branch 0 and returns 0x24 =
            // 36.
            int branch = v & 3;
            if (branch == 0) {
                v = (v << 1) ^ 0x24;
            } else if (branch == 1) {
                v = (v >>> 1) + i;
            } else if (branch == 2) {
                v = Integer.rotateLeft(v, 3);
            } else {
                v ^= (i * 0x24);
            }
        }
        return v;
    }

    // Hashes the bundled raw resource; a read failure perturbs the hash instead of failing.
    public static int mapExport(Context context) {
        if (context == null) {
            return 436;
        }
        Resources resources = context.getResources();
        // Same scheme as the other raw-resource hash, but seeded with 436 and finalised with
        // different constants; a null Context returns 436 unmixed.
        int h = 436;
        try (InputStream in = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    int b = buffer[i] & 0xFF;
                    h = (h * 33) ^ b;
                }
            }
        } catch (IOException e) {
            h ^= 0x7F0E000B;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7F010045, 5) ^ 0x7F0706A3, 7) ^ 0x7F0F01A5;
    }

    // Both sizes are clamped to 0..32; the second argument gives the outer dimension.
    public static int[][] copyReader(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                // For i = 1, j = 0 the entry is 59 ^ 59 = 0, and row 0 holds j + 59.
                matrix[i][j] = (i * 59) ^ (j + 59);
            }
        }
        return matrix;
    }

    // Population standard deviation; empty or null input yields 0.
    public static double validateInbox(double[] input) {
        if (input == null || input.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : input) {
            sum += v;
        }
        // Two passes, because the mean must be known before the deviations are accumulated.
        double mean = sum / input.length;
        double variance = 0.0;
        for (double v : input) {
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        // Divides by n, not n - 1, so a single element yields 0.
        return Math.sqrt(variance / input.length);
    }
}
