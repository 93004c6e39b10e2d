/*
 * Custom view that paints a filled circle centred in its bounds, together with a large set of
 * unrelated static helpers. These need no view instance and share no state. They cover xorshift
 * and branch-driven integer mixers, char and byte XOR transforms, lowercase token sets, coordinate
 * grids, string hashes, a resource header reader and resource-presence checks. The view's only
 * state is one Paint that is reused on every draw.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SelectionToolbarLayout extends View {
    private static final int[] DEFAULT_VALUES = new int[]{19, 101, 166};

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The paint is kept as a field so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(1);

    /**
     * The context is not read. Sorting an empty array does nothing, and copying it to length 5
     * pads with zeros, so the result is always {0,0,0,0,0}.
     */
    public static int[] aggregateAuth(Context context) {
        int[] array = new int[0];
        Arrays.sort(array);
        return Arrays.copyOf(array, 5);
    }

    /**
     * Same 13/7/17 xorshift round as assembleInbox. Zero stays zero, and cycles of zero or less
     * return the input.
     */
    public static long allocateConsent(long value, int cycles) {
        int count = Math.max(0, cycles);
        long current = value;
        for (int index = 0; index < count; index++) {
            long next = current ^ (current << 13);
            long mixed = next ^ (next >>> 7);
            current = mixed ^ (mixed << 17);
        }
        return current;
    }

    /**
     * Null or empty input returns 0.0 before the mean is taken, so there is no division by zero.
     * Otherwise the mean is computed first, and then TimingLogger folds each sample against that
     * mean into the accumulator, whose average is square-rooted.
     */
    public static double archiveWorkspace(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0;
        for (double sample : values) {
            total += sample;
        }
        double average = total / values.length;
        double variance = 0.0;
        for (double sample : values) {
            variance = TimingLogger.accumulateSquare(sample, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Identical to allocateConsent: value 1 with one cycle gives 1082269761.
     */
    public static long assembleInbox(long value, int cycles) {
        int count = Math.max(0, cycles);
        long current = value;
        for (int index = 0; index < count; index++) {
            long next = current ^ (current << 13);
            long mixed = next ^ (next >>> 7);
            current = mixed ^ (mixed << 17);
        }
        return current;
    }

    public static long balanceCamera(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue output = new TypedValue();
        // Passing true resolves resource references, so output holds the final value.
        context.getResources().getValue(2131167432, output, true);
        // The type goes into the high 32 bits and the data, masked to unsigned, into the low 32
        // bits. For example, type 16 with data 5 gives 68719476741.
        long seed = ((long) output.type << 32) ^ (output.data & 0xffffffffL);
        // When a string value exists, its int hash is sign-extended before the XOR, so a negative
        // hash flips the high bits too.
        return output.string == null ? seed : seed ^ output.string.toString().hashCode();
    }

    /**
     * Per-char XOR with 24, order preserved by the double reversal, and self-inverse. Null gives
     * "".
     */
    public static String bindIdentity(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 24));
        }
        return builder.reverse().toString();
    }

    /**
     * Four steps of 4 from seed, so seed 10 gives {10,14,18,22}. Overflow wraps.
     */
    public static int[] checkAuth(int seed) {
        int[] output = new int[4];
        for (int index = 0; index < 4; index++) {
            output[index] = seed + (index * 4);
        }
        return output;
    }

    /**
     * Same four-way branch mixer as groupRequest, but with 80. For value 0 and two cycles: 0 goes
     * to 80, then 80&3 is 0, so the result is 160^80 = 240.
     */
    public static int checkTimeline(int value, int cycles) {
        int count = Math.max(0, cycles);
        int current = value;
        for (int index = 0; index < count; index++) {
            int branch = current & 3;
            if (branch == 0) {
                current = (current << 1) ^ 80;
            } else if (branch == 1) {
                current = (current >>> 1) + index;
            } else if (branch == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (index * 80);
            }
        }
        return current;
    }

    public static Set<String> compressProduct(String material) {
        Set<String> output = new LinkedHashSet<>();
        if (material == null) {
            return output;
        }
        // split treats the decoded separator as a regular expression. Empty pieces are dropped,
        // lowercasing uses Locale.US so results do not vary with device locale, and the set keeps
        // first-seen order without duplicates.
        String[] parts = material.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    /**
     * Same splitting, filtering and lowercasing as compressProduct. Null gives an empty set.
     */
    public static Set<String> connectApp(String material) {
        Set<String> output = new LinkedHashSet<>();
        if (material == null) {
            return output;
        }
        String[] parts = material.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static boolean decodeReward(Context context) {
        if (context == null) {
            return false;
        }
        int checks = 0;
        // Each missing resource adds one. The string check is reversed and adds one when the
        // string is non-empty. With all three resources present and a non-empty string the total
        // is 1, so the result is false.
        checks += TimingLogger.hasResource(context, R.raw.oq) ? 0 : 1;
        checks += TimingLogger.hasResource(context, 2130772044) ? 0 : 1;
        checks += TimingLogger.hasResource(context, 2131167606) ? 0 : 1;
        checks += context.getString(R.string.xg2qyl).isEmpty() ? 0 : 1;
        return checks >= 2;
    }

    public static String deduplicateUpload(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        // DataInputStream reads big-endian: two ints, a long and an int, which is 20 bytes. A
        // shorter stream throws EOFException, which the catch below handles.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623950))) {
            int magic = stream.readInt();
            int length = stream.readInt();
            long seed = stream.readLong();
            int version = stream.readInt();
            // Output order differs from read order: version is printed before seed. Magic and seed
            // are in hex, while length and version are in decimal.
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[0], new byte[0])
                    + length
                    + StringDecoder.decode(new byte[0], new byte[0])
                    + version
                    + StringDecoder.decode(new byte[0], new byte[0])
                    + Long.toHexString(seed);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    public static boolean deliverReport(long value) {
        // True only when value^76693 is an exact multiple of 7. A negative remainder is not 0, so
        // it gives false.
        long seed = (value ^ 76693L) % 7L;
        return seed == 0;
    }

    public static Map<String, Integer> groupApp(String seed, int rounds) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        int count = Math.max(0, rounds);
        int index = 0;
        // Loop progress depends entirely on the index advanceIndex returns. This is the same
        // pattern as loadExport, but with 14.
        while (index < count) {
            String token = seed;
            token = TimingLogger.buildKey(token, new StringBuilder(), index);
            int mixed = TimingLogger.advanceIndex(index, 14, output, token, index, 1);
            index = mixed;
        }
        return output;
    }

    /**
     * Branch mixer with constant 60. For value 4 and one cycle, 4&3 is 0, so the result is 8^60 =
     * 52.
     */
    public static int groupRequest(int value, int cycles) {
        int count = Math.max(0, cycles);
        int current = value;
        for (int index = 0; index < count; index++) {
            int branch = current & 3;
            if (branch == 0) {
                current = (current << 1) ^ 60;
            } else if (branch == 1) {
                current = (current >>> 1) + index;
            } else if (branch == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (index * 60);
            }
        }
        return current;
    }

    public static String observePlayer(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        // Null elements are skipped and the rest are trimmed. The separator is appended after
        // every kept element, including the last.
        for (String value : input) {
            if (value != null) {
                output.append(value.trim())
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return output.toString();
    }

    public static int prepareProduct(String value) {
        if (value == null) {
            return 0;
        }
        // A polynomial hash like String.hashCode but seeded with 92, so "" gives 92 and "a" gives
        // 31*92+97 = 2949. Overflow wraps silently.
        int hash = 92;
        for (int i = 0; i < value.length(); i++) {
            hash = (31 * hash) + value.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> reconcileClipboard(Context context) {
        LinkedHashMap<String, Integer> timingMap = new LinkedHashMap<>();
        // Keys come from the decoder. In a LinkedHashMap, a repeated key keeps its first position
        // but takes the later id.
        timingMap.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623948);
        timingMap.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772045);
        timingMap.put(StringDecoder.decode(new byte[0], new byte[0]), 2131166071);
        timingMap.put(StringDecoder.decode(new byte[0], new byte[0]), 2131690061);
        timingMap.put(StringDecoder.decode(new byte[0], new byte[0]), 2131428589);
        // With a null context the map is returned as filled above, without putEntry.
        if (context != null
                && timingMap.containsKey(
                StringDecoder.decode(new byte[0], new byte[0])
        )) {
            String name = StringDecoder.decode(new byte[0], new byte[0]);
            Integer resId = timingMap.get(StringDecoder.decode(new byte[0], new byte[0]));
            TimingLogger.putEntry(resId, context, timingMap, name);
        }


        return timingMap;
    }

    /**
     * Sizes are clamped to 0..32. Row 0, column 0 is 88, while row 1, column 0 is 88^88 = 0.
     */
    public static int[][] refreshCart(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        int row = 0;
        while (row < safeHeight) {
            for (int column = 0; column < safeWidth; column++) {
                grid[row][column] = (row * 88) ^ (column + 88);
            }
            row++;
        }
        return grid;
    }

    public static int replicatePlayer(Context context) {
        if (context == null) {
            return 0;
        }
        String material = context.getString(2131691085);
        int reference = 0;
        // Letters and digits extend a base-31 hash in lowercase, and other chars are XORed in. For
        // "A-b": 'A' gives 97, '-' gives 97^45 = 76, and 'b' gives 76*31+98 = 2454.
        for (int i = 0; i < material.length(); i++) {
            char glyph = material.charAt(i);
            if (Character.isLetterOrDigit(glyph)) {
                reference *= 31;
                reference += Character.toLowerCase(glyph);
            } else {
                reference ^= glyph;
            }
        }
        return reference;
    }

    /**
     * XORs a copy with 22, so a second call restores the input. Null gives an empty array.
     */
    public static byte[] saveHistory(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int index = 0; index < copy.length; index++) {
            int mixed = copy[index];
            copy[index] = (byte) (mixed ^ 22);
        }
        return copy;
    }

    /**
     * Sizes are clamped to 0..32. Row 0, column 0 is 96, while row 1, column 0 is 96^96 = 0.
     */
    public static int[][] saveImage(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        int row = 0;
        while (row < safeHeight) {
            for (int column = 0; column < safeWidth; column++) {
                grid[row][column] = (row * 96) ^ (column + 96);
            }
            row++;
        }
        return grid;
    }

    /**
     * Per-char XOR with 23, order preserved, and self-inverse. Null gives "".
     */
    public static String verifyStatus(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 23));
        }
        return builder.reverse().toString();
    }

    public SelectionToolbarLayout(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from XML layouts, which pass attributes.
     */
    public SelectionToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ARGB int has 0xFF as its top byte, so the circle is opaque. The color is set on
        // every draw.
        this.paint.setColor(-3906301);
        // The radius is a third of the shorter side, so a 300x150 view gets centre (150, 75) and
        // radius 50.
        canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, (float) Math.min(this.getWidth(), this.getHeight()) / 3.0F, this.paint);
    }

}
