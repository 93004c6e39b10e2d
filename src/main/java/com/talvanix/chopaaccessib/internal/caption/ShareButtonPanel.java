/*
 * Draws a filled, anti-aliased circle centred in the view, with a radius of one third of its
 * shorter side; the paint field is the only instance state and only onDraw uses it. Beside the
 * view sit static, stateless helpers that never touch it. They compute string and resource hashes,
 * reversible char and byte XOR transforms and bit-mixing rounds. Others build clamped integer
 * grids, stepped arrays, and maps and bundles keyed by decoded names, several delegating inner
 * steps to TimingLogger and StringDecoder. None of them needs another to run first.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShareButtonPanel extends View {
    private static final int[] WEIGHTS = new int[]{89, 106, 174};
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; the paint is created once and reused on every draw rather
     * than allocated per frame.
     */
    private final Paint paint = new Paint(1);

    public ShareButtonPanel(Context context) {
        super(context);
    }

    /**
     * This is the constructor the layout inflater calls when the view is declared in XML.
     */
    public ShareButtonPanel(Context context, AttributeSet set) {
        super(context, set);
    }

    public static boolean compressExport(long value) {
        // Divisibility by 4 depends only on the low two bits, and 0xf70f ends in binary 11, so
        // this is true exactly when value & 3 is 3, negatives included; 3 gives true and 4 gives
        // false.
        return (value ^ 0xf70fL) % 4L == 0L;
    }

    /**
     * Trims and joins non-null parts with the decoded separator after each, so a non-empty result
     * ends with it; null elements are skipped, and a null list gives an empty string.
     */
    public static String collectMembership(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    /**
     * Splits on the decoded pattern as a regular expression, drops empty pieces, and lower-cases
     * with Locale.US so the device locale does not matter. Duplicates collapse to their first
     * position, and null text gives an empty set.
     */
    public static Set<String> connectDocument(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        for (String token : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[] bindLink(int base) {
        int[] values = new int[4];

        for (int i = 0; i < 4; ++i) {
            // Yields base, base + 9, base + 18 and base + 27.
            values[i] = i * 9 + base;
        }

        return values;
    }

    public static int[][] decompressOffline(int width, int height) {
        // Sides are clamped to 0..32, so negative sizes give an empty grid and large ones cap at
        // 32 by 32.
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, new int[]{rows, columns});

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                // Precedence makes this (row * 25) ^ (column + 25), so row 1, column 0 gives 25 ^
                // 25 = 0.
                grid[row][column] = row * 25 ^ column + 25;
            }
        }

        return grid;
    }

    public static Map<String, Integer> applyShare(String text, int count) {
        // The loop has no body: all work is in its update clause, with step constant 14, and a
        // count of zero or less leaves the map empty.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores one entry per step and returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putEntryAndAdvance(index, 14,
                map,
                TimingLogger.buildEntryKey(text, new StringBuilder(), index), index, 1)) {}
        return map;
    }

    public static byte[] filterArchive(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left as it was; XORing with 0x7d twice gives
        // back the input, and null gives an empty array.
        byte[] copy = Arrays.copyOf(data, data.length);

        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= 0x7d;
        }

        return copy;
    }

    // Applies the given number of xorshift rounds.
    public static long scheduleFile(long state, int rounds) {
        // A zero state stays zero for any round count, and a zero or negative count returns the
        // state unchanged; >>> keeps the right shift from copying the sign bit.
        for (int round = 0; round < Math.max(0, rounds); ++round) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    public static int[] catalogBilling(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, Math.min(5, values.length));
        // The source array is empty, so the sort does nothing and copyOf pads to length 5: the
        // result is always five zeros.
        return Arrays.copyOf(values, 5);
    }

    // Standard deviation of the values, or 0 for a null or empty array.
    public static double selectDownload(double[] values) {
        double result = 0.0D;
        if (values != null && values.length != 0) {
            double sum = 0.0D;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            double squaredSum = 0.0D;
            for (double value : values) {
                squaredSum = TimingLogger.addSquaredDeviation(value, mean, squaredSum);
            }
            // The divisor is n rather than n - 1, giving the population form, and the helper's
            // return replaces the running total on each pass.
            result = Math.sqrt(squaredSum / values.length);
        }
        return result;
    }

    public static int reconcileFulfillment(Context context) {
        int hash;
        // With a context, the string's hash is mixed with its length plus a fixed offset, then
        // rotated left 5 and mixed with the length of a resource entry name. Without one, only the
        // fixed fallback reaches the final left rotation by 3.
        if (context != null) {
            String text = context.getString(2131691193);
            int seed = text.length() + 1424962136;
            hash = text.hashCode() ^ seed;
        } else {
            hash = -508222808;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167100);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    public static int downloadPreference(int value, int rounds) {
        // Each step is picked by the current low two bits; a zero or negative count returns the
        // value unchanged. Example: 4 becomes (4 << 1) ^ 0x21 = 41.
        for (int round = 0; round < Math.max(0, rounds); ++round) {
            switch (value & 3) {
            case 0:
                value = value << 1 ^ 0x21;
                break;
            case 1:
                value = (value >>> 1) + round;
                break;
            case 2:
                value = Integer.rotateLeft(value, 3);
                break;
            default:
                value ^= round * 33;
            }
        }

        return value;
    }

    public static long refreshPlayer(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference is followed to its final value before type and data
        // are read.
        context.getResources().getValue(2131167132, value, true);
        // The type fills the high 32 bits and the masked data the low 32, so a negative data word
        // cannot sign-extend over the type.
        long packed = (long) value.type << 32 ^ value.data & 0xFFFFFFFFL;
        CharSequence string = value.string;
        // The int string hash is sign-extended to long, so a negative hash also flips every bit of
        // the high half.
        return string != null ? packed ^ string.toString().hashCode() : packed;
    }

    public static String selectReport(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());

        for (int i = text.length() - 1; i >= 0; --i) {
            // Reversing afterwards restores the original order, so each char is just XORed with
            // 0x1e; 'A' (0x41) becomes '_' (0x5F).
            builder.append((char) (text.charAt(i) ^ 0x1e));
        }

        return builder.reverse().toString();
    }

    public static int weaveCart(Context context) {
        int hash = 229;
        if (context == null) {
            return 229;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the stream on both paths; a missing resource throws
        // Resources.NotFoundException, which is not an IOException and is not caught here.
        try (InputStream stream = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; ++i) {
                    // Precedence makes this (byte & 0xff) ^ (hash * 33): the byte is read unsigned
                    // and the multiply wraps on overflow.
                    hash = buffer[i] & 0xff ^ hash * 33;
                }
            }
        } catch (IOException e) {
            // On a read failure, the hash keeps the bytes folded so far and is marked with a fixed
            // XOR.
            hash ^= 0x7f0e000a;
        }

        // Final fold of three left rotations interleaved with fixed XOR constants; the same
        // resource bytes always give the same result.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010048, 5) ^ 0x7f070882, 7)
                ^ 0x7f0f027a;
    }

    public static String archiveStatus(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The text starts with the resource type name, and two entry appends follow through the
        // helper. Its final string-resource step returns the finished result, and a null context
        // gives an empty string.
        builder.append(resources.getResourceTypeName(2131623953));
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], builder, resources, 2131623953);
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], builder, resources, 2131167540);
        return TimingLogger.appendStringResource(new byte[0], new byte[0], builder, context, R.string.dj30);
    }

    public static int calculateCatalog(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded with 26 and wrapping on overflow: "a" gives 26 * 31 + 97 = 903, and null gives 0.
        int hash = 26;
        for (int i = 0; i < text.length(); ++i) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int createReward(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded with 19: "a" gives 19 * 31 + 97 = 686, and null gives 0.
        int hash = 19;
        for (int i = 0; i < text.length(); ++i) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int[] combineSearch(int base) {
        int[] values = new int[4];

        for (int i = 0; i < 4; ++i) {
            // Yields base, base + 9, base + 18 and base + 27, wrapping on int overflow.
            values[i] = i * 9 + base;
        }

        return values;
    }

    public static int saveAddress(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); ++round) {
            switch (value & 3) {
            case 0:
                // Low bits 0 shift and mix in 0x69; for example 4 becomes 8 ^ 105 = 97. A zero or
                // negative round count returns the value unchanged.
                value = value << 1 ^ 0x69;
                break;
            case 1:
                value = (value >>> 1) + round;
                break;
            case 2:
                value = Integer.rotateLeft(value, 3);
                break;
            default:
                value ^= round * 105;
            }
        }

        return value;
    }

    /**
     * Each non-null part is trimmed and followed by the decoded separator, including the last one;
     * a null list gives an empty string.
     */
    public static String uploadHistory(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    public static int[][] measureFulfillment(int width, int height) {
        // Sides are clamped to 0..32, so negative sizes give an empty grid and large ones cap at
        // 32 by 32.
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, new int[]{rows, columns});

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                // Precedence makes this (row * 31) ^ (column + 31), so row 1, column 0 gives 0.
                grid[row][column] = row * 31 ^ column + 31;
            }
        }

        return grid;
    }

    // Standard deviation of the values, or 0 for a null or empty array.
    public static double mergePlayer(double[] values) {
        double result = 0.0D;
        if (values != null && values.length != 0) {
            double sum = 0.0D;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            double squaredSum = 0.0D;
            for (double value : values) {
                squaredSum = TimingLogger.addSquaredDeviation(value, mean, squaredSum);
            }
            // Division by n gives the population form; a single value always yields a sum over one
            // term divided by 1.
            result = Math.sqrt(squaredSum / values.length);
        }
        return result;
    }

    public static Map<String, Integer> applyPreference(String text, int count) {
        // The loop runs entirely in its update clause with step constant 15; a count of zero or
        // less returns an empty map.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores one entry per step and returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putEntryAndAdvance(index, 15,
                map,
                TimingLogger.buildEntryKey(text, new StringBuilder(), index), index, 1)) {}
        return map;
    }

    public static String sortDocument(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());

        for (int i = text.length() - 1; i >= 0; --i) {
            // Reversing afterwards restores the order, so each char is XORed with 0xe; 'A' (0x41)
            // becomes 'O' (0x4F).
            builder.append((char) (text.charAt(i) ^ 0xe));
        }

        return builder.reverse().toString();
    }

    public static Bundle storeAutomation(Context context) {
        // Keys come from the decoder, so equal decoded keys overwrite earlier values.
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.drawable.xg6u30);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131691281);
        // Without a context the stored hash stays at this fallback; with one, it is a fixed
        // constant XORed with the helper's result for the looked-up string.
        int hash = -740806460;
        if (context != null) {
            String text = context.getString(2131691281);
            hash = 0xd3d830c4 ^ TimingLogger.putStringHash(new byte[0], new byte[0], bundle, text);
        }

        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), hash);
        return bundle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is set on every draw, so any outside change to the shared paint's colour is
        // overwritten.
        this.paint.setColor(-14243218);
        float centerX = (float) this.getWidth() / 2.0F;
        float centerY = (float) this.getHeight() / 2.0F;
        int width = this.getWidth();
        int height = this.getHeight();
        int size = Math.min(width, height);
        // A 300 by 150 view gives centre (150, 75) and radius 150 / 3 = 50; a zero-sized view
        // draws a zero-radius circle.
        float radius = (float) size / 3.0F;
        Paint circlePaint = this.paint;
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }
}
