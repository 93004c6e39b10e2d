/*
 * Hosts an Activity that shows the ff1m layout and passes new intents to PushAutoTrackHelper,
 * alongside a set of independent static helpers. The helpers fold resource strings, names or raw
 * bytes into int hashes, XOR or remap byte and character data, split and lowercase text, run
 * xorshift or switch-driven mixing rounds, reduce a double array through a mean and a running
 * accumulator, and build a bounded int matrix. Only allocateFeedback is called from the lifecycle,
 * from onCreate after the layout is set; the helpers share no mutable state and can run in any
 * order.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class NotificationPreviewActivity extends Activity {

    private static final int[] STATE_TABLE =
            new int[]{'S', (int) 0xa2, 0xa5};


    /**
     * Starts from a fixed seed. With a context, it folds in a string's length and hash, then a
     * resource entry name's length after a 5-bit rotation, and rotates the result left by 3. With
     * a null context both blocks are skipped, so the result is just the seed rotated left by 3.
     */
    public static int resolveCoupon(
            Context context) {
        int state = -508287382;
        if (context != null) {
            // getString throws Resources.NotFoundException if the id does not resolve, so the
            // caller gets an exception instead of a hash.
            String text = context.getString(2131691171);
            state = 1422960342 + text.length();
            state = state ^ text.hashCode();
        }
        if (context != null) {
            String resourceName =
                    context.getResources().getResourceEntryName(2131167200);
            state = Integer.rotateLeft(state, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(state, 3);
    }

    /**
     * Hashes the raw resource byte by byte with a multiply-by-33-and-XOR step seeded with 188,
     * then applies three rotate-and-XOR rounds with fixed constants. A null context returns 188 at
     * once and skips those rounds.
     */
    public static int translateLocation(
            Context context) {
        if (context == null) {
            return 188;
        }
        int h = 188;
        Resources resources = context.getResources();
        try (InputStream input = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xff reads each byte as 0..255; without it, bytes above 127
                    // would sign-extend to negative ints and give a different hash. Overflow wraps
                    // silently.
                    h = h * 33 ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // A read failure still yields a value: the partial hash is XORed with a constant, and
            // the final rounds run as usual.
            h ^= 0x7f0e000d;
        }
        h = Integer.rotateLeft(h, 3) ^ 0x7f010045;
        h = Integer.rotateLeft(h, 5) ^ 0x7f0706af;
        return Integer.rotateLeft(h, 7) ^ 0x7f0f07cc;
    }

    /**
     * True when checksum XOR 0x502d is a multiple of 3. Java's % keeps the sign of the left
     * operand, so a negative mix gives 0, -1 or -2, and only 0 counts. For example, checksum
     * 0x502d gives mix 0 and returns true.
     */
    public static boolean loadEvent(
            long checksum) {
        long mix = checksum ^ 0x502dL;
        return mix % 3 == 0;
    }

    public static byte[] createActivity(
            byte[] input) {
        // Null input yields an empty array rather than null.
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left untouched. Applying the XOR with 24 twice
        // restores the original bytes.
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 24);
        }
        return output;
    }

    // Applies the given number of xorshift rounds.
    public static long preparePlaylist(
            long value,
            int iterations) {
        long cursor = value;
        // A negative count is clamped to zero, which returns the value unchanged. Zero stays zero
        // for any count, because each shift-and-XOR of zero is zero.
        int steps = Math.max(0, iterations);
        for (int step = 0; step < steps; step++) {
            cursor ^= cursor << 13;
            cursor ^= cursor >>> 7;
            cursor ^= cursor << 17;
        }
        return cursor;
    }

    /**
     * Splits on the pattern returned by StringDecoder.decode, drops empty segments, and keeps each
     * lowercased segment once in first-seen order, because of LinkedHashSet. Null input gives an
     * empty set.
     */
    public static Set<String> weaveMetadata(
            String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] segments = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                // Locale.US makes lowercasing independent of the device locale.
                result.add(segment.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * XORs each character with 13 while appending from last to first, then reverses the builder,
     * so the output keeps the input order. For example, 'A' (65) becomes 'L' (76). Null gives an
     * empty string.
     */
    public static String mapPermission(
            String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int idx = input.length() - 1; idx >= 0; idx--) {
            char value = (char) (input.charAt(idx) ^ 13);
            builder.append(value);
        }
        return builder.reverse().toString();
    }

    /**
     * A polynomial hash like String.hashCode but seeded with 43, so an empty string gives 43 while
     * null gives 0. For example, "a" gives 31*43+97 = 1430. Overflow wraps.
     */
    public static int selectPayment(
            String input) {
        if (input == null) {
            return 0;
        }
        int result = 43;
        for (int idx = 0; idx < input.length(); idx++) {
            result = 31 * result + input.charAt(idx);
        }
        return result;
    }

    /**
     * Each round picks one of four transforms from the low two bits of the current hash, so the
     * path changes as the value evolves. For example, value 4 with one round takes case 0:
     * (4<<1)^0x65 = 8^101 = 109. A negative count is clamped to zero.
     */
    public static int indexQueue(
            int value,
            int iterations) {
        int hash = value;
        int limit = Math.max(0, iterations);
        for (int step = 0; step < limit; step++) {
            int control = hash & 3;
            switch (control) {
                case 0:
                    hash = (hash << 1) ^ 0x65;
                    break;
                case 1:
                    hash = (hash >>> 1) + step;
                    break;
                case 2:
                    hash = Integer.rotateLeft(hash, 3);
                    break;
                default:
                    hash ^= 101 * step;
                    break;
            }
        }
        return hash;
    }

    /**
     * Computes the mean first, then passes each value, the mean and the running total through
     * TimingLogger.addSquaredDeviation. The total is divided by the count, not by count minus one,
     * and square-rooted. Null or empty input returns 0.0, so the division never sees a zero
     * length.
     */
    public static double rebuildPreference(
            double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double accumulator = 0.0d;
        for (double value : values) {
            accumulator = TimingLogger.addSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * Reads the package, type and entry names of the ff1m layout id and feeds them in that order
     * to TimingLogger's builder helpers, returning appendLastPart's string. A null context gives
     * an empty string.
     */
    public static String allocateFeedback(
            Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(
                R.layout.ff1m);
        String typeName = resources.getResourceTypeName(
                R.layout.ff1m);
        String entryName = resources.getResourceEntryName(
                R.layout.ff1m);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastPart(
                new byte[]{},
                new byte[]{},
                builder,
                entryName);
    }

    public static int[][] weaveInventory(
            int columns,
            int rows) {
        // Both dimensions are clamped to 0..32, so the matrix holds at most 1024 cells. A negative
        // argument yields an empty dimension instead of a NegativeArraySizeException.
        int safeColumns = Math.max(0, Math.min(32, columns));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeColumns];
        for (int row = 0; row < safeRows; row++) {
            for (int column = 0; column < safeColumns; column++) {
                // For example, row 1, column 0 gives 49^49 = 0, and row 0, column 1 gives 0^50 =
                // 50.
                matrix[row][column] = (row * 49) ^ (column + 49);
            }
        }
        return matrix;
    }

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ff1m);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        // setTag replaces the previous tag, so only this second integer stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        // The returned string is discarded; the call only runs the resource lookups against this
        // activity.
        allocateFeedback(this);
    }

    @Override
    public void onNewIntent(
            Intent intent) {
        super.onNewIntent(intent);
        // The framework's handling in super runs first, then the intent is handed to
        // PushAutoTrackHelper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
