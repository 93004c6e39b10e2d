/*
 * Draws a filled, anti-aliased light-blue circle centred in the view, with a radius of one third
 * of the shorter side, reusing one Paint for every draw. Next to the view sit static helpers that
 * never touch the paint or view state: a branching bit mixer, xorshift rounds, hashes of resource
 * values and strings, a mean-based aggregate, resource presence scoring, tag splitting, a raw
 * resource header read, XOR masks and a clamped XOR grid.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class WalletBalanceLayout extends View {

    private static final int[] STATE_TABLE = new int[]{0x15, 0x35, 0xAD};

    /**
     * Created once and reused by onDraw, so no Paint is allocated on each frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WalletBalanceLayout(Context context) {
        super(context);
    }

    public WalletBalanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int observeFeedback(int value, int rounds) {
        for (int index = 0; index < Math.max(0, rounds); index++) {
            int operation = value & 0x03;
            if (operation == 0) {
                // For value 4 and two rounds: 4 & 3 = 0 gives 8 ^ 0xD2 = 218, then 218 & 3 = 2
                // rotates left by 3 to 1744.
                value = (value << 1) ^ 0xD2;
            } else if (operation == 1) {
                value = (value >>> 1) + index;
            } else if (operation == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= (index * 210);
            }
        }
        return value;
    }

    // Applies the given number of xorshift rounds to the state.
    public static long sortQueue(long state, int rounds) {
        // A negative rounds value acts as zero and returns the state unchanged.
        for (int index = 0; index < Math.max(0, rounds); index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static long serializeCollection(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167011, value, true);
        // The data is masked to unsigned 32 bits so that negative data does not spread into the
        // upper half that holds the type.
        long hash = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            hash ^= value.string.toString().hashCode();
        }
        return hash;
    }

    public static int uploadPlaylist(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded with 85 and wraps on overflow; "a" gives 85 * 31 + 97 = 2732.
        int hash = 0x55;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    public static double mergeDownload(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double item : values) {
            sum += item;
        }
        // The mean from the first pass is handed with each item to PerfLogger.accumulate, and the
        // total is divided by the count before the square root.
        double average = sum / values.length;
        double variance = 0.0D;
        for (double item : values) {
            variance = PerfLogger.accumulate(item, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    // True when at least two of the four checks hold.
    public static boolean collectProfile(Context context) {
        if (context == null) {
            return false;
        }
        int passed = 0;
        // A check counts when hasResource returns false; two counted checks, for example two
        // absent resources, already give true.
        if (!PerfLogger.hasResource(context, 2131623948)) {
            passed++;
        }
        if (!PerfLogger.hasResource(context, 2130772044)) {
            passed++;
        }
        if (!PerfLogger.hasResource(context, 2131166671)) {
            passed++;
        }
        if (!context.getString(2131690176).isEmpty()) {
            passed++;
        }
        return passed >= 2;
    }

    public static Set<String> replicateAsset(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US and a LinkedHashSet drop case-only duplicates while
                // keeping first-seen order.
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static String compressInbox(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream stream = new DataInputStream(context.getResources()
                .openRawResource(2131623954))) {
            // Expects at least 20 bytes (int, int, long, int); a shorter stream raises
            // EOFException and the decoded fallback is returned.
            int majorVersion = stream.readInt();
            int minorVersion = stream.readInt();
            long buildTimestamp = stream.readLong();
            int padding = stream.readInt();
            return Integer.toHexString(majorVersion)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + minorVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + padding
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(buildTimestamp);
        } catch (IOException exception) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // XORs each character with 0x0A; the two reversals keep the original order.
    public static String rebuildExport(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            // 'A' (0x41) becomes 0x4B, 'K'; running the method twice restores the text.
            builder.append((char) (text.charAt(index) ^ 0x0A));
        }
        return builder.reverse().toString();
    }

    public static byte[] resolveCatalog(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Masks a copy with 0x0A, so the input stays unchanged and a second call undoes the first.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 0x0A;
        }
        return result;
    }

    public static int[][] evaluateComment(int width, int height) {
        int boundedWidth = Math.max(0, Math.min(32, width));
        int boundedHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[boundedHeight][boundedWidth];
        for (int y = 0; y < boundedHeight; y++) {
            for (int x = 0; x < boundedWidth; x++) {
                // Sizes are clamped to 0..32; cell (1, 1) is 0x3A ^ 0x39 = 3.
                matrix[y][x] = (x + 0x39) ^ (y * 0x39);
            }
        }
        return matrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top byte 0xFF makes the colour fully opaque.
        paint.setColor(0xFF7DD9FC);
        // Using the shorter side keeps the circle inside the view: a 300 by 600 view gets centre
        // (150, 300) and radius 100, and a view with zero size gets radius 0.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
