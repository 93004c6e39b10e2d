/*
 * A custom View that draws one opaque filled circle centred in its bounds, alongside a collection
 * of static helpers that share no state with it or with each other. The helpers hash resource
 * names and raw resource bytes, XOR-transform byte arrays, run xorshift-style mixing, split and
 * normalise strings, and fill small arrays, maps and a Bundle. Several of them delegate string and
 * map building to PerfLogger and StringDecoder. Only onDraw uses the instance paint.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class ErrorMessagePanel extends View {

    private static final int[] STATE_TABLE = new int[] { 46, 180, 88 };

    /**
     * Created once with anti-aliasing and reused on every draw, so drawing allocates nothing; its
     * colour is reset inside onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ErrorMessagePanel(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public ErrorMessagePanel(Context context) {
        super(context);
    }

    /**
     * Starts from the label's hashCode XOR (length + offset), or from a fixed seed when context is
     * null. It then rotates left by 5 and folds in the drawable entry name's length, and finishes
     * with a left rotation by 3.
     */
    public static int archiveCollection(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(2131690861);
            int offset = label.length() + 1424779732;
            hash = label.hashCode() ^ offset;
        } else {
            hash = -508228692;
        }
        if (context != null) {
            String resourceName = context.getResources().getResourceEntryName(R.drawable.tvqq);
            hash = Integer.rotateLeft(hash, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Works on a copy, so the caller's array is never modified; null gives an empty array. XOR
     * with 0x05 undoes itself, so 0x41 becomes 0x44 and then 0x41 again.
     */
    public static byte[] archiveFile(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= (byte) 0x05;
        }
        return result;
    }

    /**
     * Produces four values spaced by 2, for example base 10 gives {10, 12, 14, 16}; a base near
     * Integer.MAX_VALUE wraps.
     */
    public static int[] collectTimeline(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 2);
        }
        return values;
    }

    /**
     * A negative count is clamped to zero, so the loop body never runs and an empty map is
     * returned; LinkedHashMap keeps keys in index order.
     */
    public static Map<String, Integer> compareDevice(String key, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index
        for (int i = 0; i < Math.max(0, count); i = PerfLogger.putEntryAndAdvance(i, 7, map,
                PerfLogger.buildIndexedKey(key, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Sorting an empty array and padding it to length 5 means the result is always five zeros,
     * whatever context is passed.
     */
    public static int[] compareSecurity(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * The low two bits of the current value pick each round's operation. Example: input 4, one
     * iteration takes case 0, giving (4 << 1) ^ 0x68 = 8 ^ 104 = 96; zero or negative iterations
     * return the input unchanged.
     */
    public static int copyEvent(int input, int iterations) {
        int value = input;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0x68;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 104);
            }
        }
        return value;
    }

    /**
     * A null context yields an empty string. Otherwise the result joins the package, type and
     * entry names of one resource ID through the PerfLogger builder, and an unknown ID makes
     * Resources throw NotFoundException.
     */
    public static String createDatabase(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        int resourceId = 2131428245;
        String packageName = resources.getResourcePackageName(resourceId);
        String typeName = resources.getResourceTypeName(resourceId);
        String entryName = resources.getResourceEntryName(resourceId);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Same loop shape as compareDevice but passes 5 to the helper; a negative count again gives an
     * empty map.
     */
    public static Map<String, Integer> createDownload(String key, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index
        for (int index = 0; index < Math.max(0, count); index = PerfLogger.putEntryAndAdvance(index, 5, map,
                PerfLogger.buildIndexedKey(key, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Applies 64-bit xorshift steps with shifts 13, 7 and 17; a seed of 0 stays 0 for any
     * iteration count, and deliverToken computes the identical sequence.
     */
    public static long decompressToken(long seed, int iterations) {
        long value = seed;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }
        return value;
    }

    public static long deliverToken(long seed, int iterations) {
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * The pattern comes from StringDecoder and String.split treats it as a regular expression.
     * Empty tokens are dropped and tokens are lowercased with Locale.US so results do not vary
     * with device locale; the set removes duplicates in first-seen order, so tokens "A", "a", "B"
     * give {"a", "b"}.
     */
    public static Set<String> encodeNetwork(String payload) {
        Set<String> result = new LinkedHashSet<>();
        if (payload == null) {
            return result;
        }
        for (String token : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Each dimension is clamped to 0..32, so cols 40 and rows -1 give an empty outer array. A cell
     * such as r=1, c=2 holds 20 ^ 22 = 2.
     */
    public static int[][] estimateContact(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                matrix[r][c] = (r * 20) ^ (c + 20);
            }
        }
        return matrix;
    }

    /**
     * Four values spaced by 5, for example base 3 gives {3, 8, 13, 18}.
     */
    public static int[] filterDownload(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 5);
        }
        return values;
    }

    /**
     * Polynomial hash seeded with 29 and multiplied by 31 per char, overflowing silently: null
     * gives 0, "" gives 29, and "a" gives 29*31 + 97 = 996.
     */
    public static int parseNotification(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 29;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    /**
     * True when value ^ 3174 is a multiple of 5; Java's remainder keeps the dividend's sign, but a
     * zero test works for negatives too, and value 3174 gives true.
     */
    public static boolean parsePermission(long value) {
        return ((value ^ 0x0C66L) % 5L) == 0L;
    }

    /**
     * Skips null items, trims each remaining one and appends the decoded separator after every
     * item, including the last; a null list gives "".
     */
    public static String processTask(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Walks backwards XOR-ing each char with 0x1D and then reverses the builder, so the output
     * keeps the input order and the net effect is a per-char XOR; for example 'A' (0x41) becomes
     * '\' (0x5C).
     */
    public static String replicateSession(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder reversed = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            int code = input.charAt(index) ^ 0x1D;
            reversed.append((char) code);
        }
        return reversed.reverse().toString();
    }

    /**
     * A null context returns 432, which is the starting hash 0x1B0 without the final mixing. Bytes
     * are masked to 0..255 before each multiply-by-33 step. An IOException keeps the partial hash
     * and XORs in a constant, while a missing resource raises NotFoundException, which this catch
     * does not handle.
     */
    public static int resolveCart(Context context) {
        if (context == null) {
            return 432;
        }
        android.content.res.Resources resources = context.getResources();
        int hash = 0x1B0;
        try (java.io.InputStream stream = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (java.io.IOException ignored) {
            hash ^= 0x7F0E000A;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F01004C, 5) ^ 0x7F070751, 7)
                ^ 0x7F0F00DB;
    }

    /**
     * Copy-and-XOR with 0x30, so the input array is untouched; for example '1' (0x31) becomes
     * 0x01.
     */
    public static byte[] routeUpload(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 0x30;
        }
        return result;
    }

    public static Bundle saveLibrary(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166415);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690286);
        // This seed equals the int value of 0xD4518AF7, so a null context stores the constant
        // itself, while a real context XORs it with the helper's result.
        int hash = -732853513;
        if (context != null) {
            String title = context.getString(2131690286);
            hash = 0xD4518AF7 ^ PerfLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, title);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * Zero modulo 8 means the low three bits of value ^ 0x161B2 are clear. Since 0x161B2 ends in
     * binary 010, this is true exactly when value's low three bits are 010, as for 2 or 10.
     */
    public static boolean serializeEditor(long value) {
        return ((value ^ 0x000161B2L) % 8L) == 0L;
    }

    /**
     * Behaves exactly like encodeNetwork: regex split, empty tokens dropped, Locale.US
     * lowercasing, first-seen order.
     */
    public static Set<String> updateInbox(String payload) {
        Set<String> result = new LinkedHashSet<>();
        if (payload == null) {
            return result;
        }
        for (String token : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Null context gives "". Otherwise the resource's type name comes first, then two
     * helper-appended resource names and a string resource, in that order.
     */
    public static String writeConsent(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623952));
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xgscp7);
        return PerfLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131691047);
    }

    /**
     * Null or empty input returns 0 before any division. Otherwise it makes two passes: the mean
     * first, then the helper folds each value and the mean into the accumulator, whose average
     * over n is square-rooted.
     */
    public static double writeIdentity(double[] values) {
        if (values == null || values.length == 0) {
            return 0D;
        }
        double mean = 0D;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double accumulator = 0D;
        for (double value : values) {
            accumulator = PerfLogger.addSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF35C621);
        // The radius is a third of the shorter side, so a 300x150 view draws a circle of radius 50
        // centred at (150, 75).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
