/*
 * Draws a filled circle in the view's centre, and holds static helpers that build Bundles, hash
 * raw resources and strings, scramble numbers, XOR bytes and chars, and compute grids and spreads.
 * onDraw reuses the single Paint field, which is the only instance state. The statics share no
 * fields, and some route work through TimingLogger and StringDecoder. Two constructors cover
 * creating the view in code and inflating it from XML with attributes.
 */
package com.talvanix.chopaaccessib.importer.builder;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ContentGridView extends View {
    private static final int[] SEED_VALUES = new int[]{
        81, 23, 174
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ContentGridView(final Context context) {
        super(context);
    }

    /**
     * Stores four resource ids under decoded keys. It then stores a hash seeded with 0xd42e9d59,
     * which is XORed with a value derived from the string resource only when the context is
     * non-null.
     */
    public static Bundle compareBookmark(final Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), R.drawable.xgo2ww);
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), R.string.xg_1mmkt);

        int hash = 0xd42e9d59;

        if (context != null) {
            hash ^= TimingLogger.putStringHash(new byte[]{
            }, new byte[]{
            }, bundle, context.getString(R.string.xg_1mmkt));
        }

        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), hash);
        return bundle;
    }

    public static int connectMetadata(final Context context) {
        // Without a context, 0x019B (411) is returned as is, skipping the final rotations applied
        // on the read path.
        if (context == null) return 0x019B;
        Resources resources = context.getResources();
        int hash = 0x019B;

        // Reads the raw resource in 256-byte chunks and folds each byte in as byte XOR (hash*33).
        // Only the first read bytes of the buffer are used, so leftover bytes from a longer
        // earlier chunk are ignored.
        try (InputStream stream = resources.openRawResource(R.raw.xg_evems)) {
            byte[] buffer = new byte[256];
            int read;

            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    hash = ((buffer[index] & 0xFF) ^ hash * 33);
                }
            }
        } catch (IOException e) {
            // A read failure still yields a number: the partial hash is XORed with a constant and
            // then goes through the same final mix.
            hash ^= 0x7F0E0009;
        }

        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F01004B, 5) ^ 0x7F0704F0, 7) ^ 0x7F0F05E5;
    }

    public static String convertAuth(final List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();

        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        return builder.toString();
    }

    /**
     * 0x15133 is odd, so the XOR is even exactly when value is odd. This means 1 gives true and 0
     * gives false.
     */
    public static boolean decompressStorage(final long value) {
        long checksum = value ^ 0x15133L;
        return checksum % 2L == 0L;
    }

    public static String dispatchSearch(final String value) {
        if (value == null) return "";
        StringBuilder builder = new StringBuilder(value.length());

        // Each char is XORed with 0x08, and reversing after the backward walk keeps the original
        // order.
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x08));
        }

        return builder.reverse().toString();
    }

    public static byte[] evaluateApp(final byte[] bytes) {
        if (bytes == null) return new byte[0];
        byte[] copy = Arrays.copyOf(bytes, bytes.length);

        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x31);
        }

        return copy;
    }

    /**
     * Uses the same xorshift loop as BookmarksDetailActivity, and non-positive rounds return value
     * unchanged.
     */
    public static long extractCalendar(final long value, final int rounds) {
        long state = value;

        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    /**
     * Null or empty input returns 0.0. Otherwise the accumulated total is divided by n before the
     * square root.
     */
    public static double filterPayment(final double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;

        for (double value : values) sum += value;

        double average = sum / values.length;
        double variance = 0.0;

        for (double value : values) variance = TimingLogger.addSquaredDeviation(value, average, variance);

        return Math.sqrt(variance / values.length);
    }

    public static int[][] foldAccount(final int columns, final int rows) {
        // Both sizes are clamped to 0..32, so a negative size yields an empty array and 100 yields
        // 32.
        int safeColumns = Math.max(0, Math.min(32, columns));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] values = new int[safeRows][safeColumns];

        for (int row = 0; row < values.length; row++) {
            for (int column = 0; column < values[row].length; column++) {
                // Row 0, column 0 gives 0 ^ 24 = 24, and row 1, column 0 gives 24 ^ 24 = 0.
                values[row][column] = (row * 24 ^ (column + 24));
            }
        }

        return values;
    }

    public static Set<String> inspectToken(final String value) {
        Set<String> tags = new LinkedHashSet<>();
        if (value == null) return tags;
        String[] parts = value.split(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        // Lowercasing with Locale.US happens before insertion, so "A" and "a" collapse into one
        // entry.
        for (String part : parts) {
            if (!part.isEmpty()) tags.add(part.toLowerCase(Locale.US));
        }
        return tags;
    }

    public static int[] normalizePlayer(final int seed) {
        int[] values = new int[4];

        for (int index = 0; index < values.length; index++) {
            values[index] = seed + index * 11;
        }

        return values;
    }

    public static String partitionPermission(final Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        int id = 2131623950;
        StringBuilder builder = new StringBuilder();
        // Starts with the type name of id 2131623950 and then hands the same builder to each
        // helper in turn. The last call returns the string.
        builder.append(resources.getResourceTypeName(id));
        TimingLogger.appendResourceEntry(new byte[]{
        }, new byte[]{
        }, builder, resources, id);
        TimingLogger.appendResourceEntry(new byte[]{
        }, new byte[]{
        }, builder, resources, 2131166883);
        return TimingLogger.appendStringAndBuild(new byte[]{
        }, new byte[]{
        }, builder, context, R.string.job7zu);
    }

    public static int prepareApp(final int seed, final int rounds) {
        int state = seed;

        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits pick the step in each round. Seed 0 becomes 0xCA (202) via case 0.
            // Then 202 has low bits 10, so it is rotated left by 3 to 1616.
            switch (state & 0x03) {
                case 0:
                    state = (state << 1) ^ 0x00CA;
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= index * 202;
                    break;
            }
        }

        return state;
    }

    public static int[] resolveContact(final Context context) {
        final int[] buffer = {
        };
        java.util.Arrays.sort(buffer, 0, 5);
        return java.util.Arrays.copyOf(buffer, 5);
    }

    /**
     * Same base-31 hash as elsewhere but seeded with 0x4A, so "a" gives 74*31+97 = 2391.
     */
    public static int scheduleTracking(final String value) {
        if (value == null) return 0;
        int hash = 0x4A;

        for (int index = 0; index < value.length(); index++) {
            hash *= 31;
            hash += value.charAt(index);
        }

        return hash;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The opaque colour is set on the shared Paint each frame. The radius is a third of the
        // shorter side, so a 300×600 view gets a radius of 100.
        paint.setColor(0xFFE8E140);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public ContentGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
