/*
 * Draws a filled circle in one fixed color at the center of the view, with a radius of a third of
 * its shorter side, and also holds a set of static helpers. None of the helpers touches instance
 * state, so they can be called in any order. Some fold resource values or raw resource bytes into
 * integers. Others build grids, hashes, masks and statistics from plain arguments, and some hand
 * key building, decoding and map updates to TimingLogger and StringDecoder and return what those
 * produce.
 */
package com.talvanix.chopaaccessib.identity.interactor;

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
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ProfileHeaderPanel extends View {
    private static final int[] WEIGHTS = {52, 85, 168};
    /**
     * One Paint is reused by every draw, so onDraw allocates nothing; anti-aliasing smooths the
     * circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProfileHeaderPanel(Context context) {
        super(context);
    }

    public ProfileHeaderPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF0EF7FC);
        // For a 300x150 view the radius is 50, so the circle spans two thirds of the shorter side.
        float r = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }

    /**
     * Resolves one resource value, following references because of the true flag, and packs it
     * into a long: the value type goes in the high 32 bits and the raw data in the low 32. If
     * there is a string payload, its hash is XORed in; that int is sign-extended, so a negative
     * hash also flips the type bits. A null context returns 0.
     */
    public static long balanceEvent(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167575, value, true);
        // The mask keeps negative data from sign-extending into the type bits.
        long packed = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        CharSequence text = value.string;
        return text != null ? packed ^ text.toString().hashCode() : packed;
    }

    /**
     * Seeds a hash from a string resource's hash XOR its salted length, then rotates left by 5 and
     * XORs in the length of another resource's entry name, and finally rotates left by 3. With a
     * null context, both resource steps are skipped and only the fixed seed is rotated.
     */
    public static int bindSearch(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131689691);
            int salted = text.length() + 1422039797;
            hash = text.hashCode() ^ salted;
        } else {
            hash = -508317077;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166125);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    // Population standard deviation of the values.
    public static double checkEvent(double[] values) {
        // Null or empty input returns 0 instead of dividing by zero below.
        if (values == null || values.length == 0) {
            return 0d;
        }
        double s = 0d;
        for (double v : values) {
            s += v;
        }
        double mean = s / values.length;
        double ss = 0d;
        for (double v : values) {
            // The second pass runs only after the mean is known; each value is folded into ss by
            // TimingLogger.
            ss = TimingLogger.accumulateSquaredDeviation(v, mean, ss);
        }
        // Divides by n, not n-1, which makes it the population form.
        return Math.sqrt(ss / values.length);
    }

    /**
     * Steps a small state machine for the given number of rounds, choosing each step from the low
     * two bits of the current value: shift left and XOR 0x84, unsigned halve plus the round index,
     * rotate left by 3, or XOR with 0x84 times the index. Negative rounds act as zero and return
     * the input unchanged. Example: value 4 for one round has low bits 0, so it becomes
     * (4<<1)^0x84 = 8^132 = 140.
     */
    public static int connectAutomation(int value, int rounds) {
        int n = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (n & 3) {
                case 0: {
                    n = (n << 1) ^ 0x84;
                    break;
                }
                case 1: {
                    n = (n >>> 1) + i;
                    break;
                }
                case 2: {
                    n = Integer.rotateLeft(n, 3);
                    break;
                }
                default: {
                    n ^= (0x84 * i);
                    break;
                }
            }
        }
        return n;
    }

    /**
     * A null target returns an empty string. Otherwise the builder starts with the raw resource's
     * type name, is passed to TimingLogger twice with two resource ids, and the result comes from
     * TimingLogger's final call for a string resource.
     */
    public static String copyVoucher(Context target) {
        if (target == null) {
            return "";
        }
        final Resources r = target.getResources();
        final StringBuilder builder = new StringBuilder();
        builder.append(r.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, r, R.raw.oq);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, r, 2131166347);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, builder, target, 2131690156);
    }

    public static int[] decodeComment(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * XORs every char with 4. The loop walks backwards and the final reverse restores the original
     * order, so "a" (0x61) becomes "e" (0x65). Because XOR with 4 undoes itself, applying this
     * twice gives back the input. Null returns an empty string.
     */
    public static String decodeTheme(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            builder.append((char) (s.charAt(i) ^ 4));
        }
        return builder.reverse().toString();
    }

    /**
     * Clamps both sizes to 0..32, with a as the column count and b as the row count, and fills
     * each cell with (row*87) XOR (col+87); for example, row 1, col 0 gives 87^87 = 0.
     */
    public static int[][] decompressCheckout(int a, int b) {
        int n = Math.max(0, Math.min(32, a));
        int m = Math.max(0, Math.min(32, b));
        int[][] grid = new int[m][n];
        for (int r = 0; r < m; r++) {
            for (int c = 0; c < n; c++) {
                grid[r][c] = (r * 87) ^ (c + 87);
            }
        }
        return grid;
    }

    /**
     * Uses the same four-way state machine as connectAutomation, with 218 as its constant.
     * Example: value 1 for one round has low bits 1, so it becomes (1>>>1)+0 = 0.
     */
    public static int deduplicateCache(int value, int rounds) {
        int n = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (n & 3) {
                case 0: {
                    n = (n << 1) ^ 218;
                    break;
                }
                case 1: {
                    n = (n >>> 1) + i;
                    break;
                }
                case 2: {
                    n = Integer.rotateLeft(n, 3);
                    break;
                }
                default: {
                    n ^= (218 * i);
                    break;
                }
            }
        }
        return n;
    }

    /**
     * True when the input XOR 0xE5F5 is a multiple of 5. Java's remainder keeps the sign but is
     * still 0 for negative multiples, so those pass too; the input 0xE5F5 itself XORs to 0 and
     * passes.
     */
    public static boolean dispatchReceipt(long observed) {
        final long adXor = 0xE5F5L;
        long actualValue = observed ^ adXor;
        return actualValue % 5 == 0;
    }

    /**
     * A polynomial hash in the style of String.hashCode, seeded with 50 instead of 0 and wrapping
     * on overflow. For example, "a" gives 50*31+97 = 1647. Null returns 0.
     */
    public static int enqueueFeed(String value) {
        if (value == null) {
            return 0;
        }
        int h = 50;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    /**
     * Skips null entries, trims the rest and appends the StringDecoder result after every kept
     * line, including the last. A null list returns an empty string.
     */
    public static String estimateShipment(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder cString = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                cString.append(line.trim()).append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return cString.toString();
    }

    /**
     * Returns four values stepping by 3 from n; for n = 2 this is {2, 5, 8, 11}.
     */
    public static int[] inspectCamera(int n) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 3 + n;
        }
        return result;
    }

    /**
     * Hashes the bytes of a raw resource starting from 183, then scrambles the total with three
     * rotate-and-XOR rounds. A read failure XORs a constant into whatever partial hash it reached
     * and still scrambles it. A null context returns 183 with no scrambling.
     */
    public static int measureConfig(Context base) {
        int h = 183;
        if (base == null) {
            return 183;
        }
        Resources r = base.getResources();
        // Try-with-resources closes the stream on both the normal path and the failure path.
        try (InputStream in = r.openRawResource(2131623951)) {
            byte[] b = new byte[256];
            int n;
            while ((n = in.read(b)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Multiplication binds before XOR, and the 0xFF mask treats each byte as
                    // unsigned 0..255 rather than sign-extending it.
                    h = h * 33 ^ (b[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            h ^= 0x7f0e000f;
        }
        int base2 = Integer.rotateLeft(h, 3);
        int base3 = base2 ^ 0x7f01004a;
        int base4 = Integer.rotateLeft(base3, 5);
        int base5 = base4 ^ 0x7f07036e;
        int base6 = Integer.rotateLeft(base5, 7);
        return base6 ^ 0x7f0f06b9;
    }

    /**
     * Same clamped grid as decompressCheckout, with 32 as the constant; cell (0,0) is 0^32 = 32.
     */
    public static int[][] publishCalendar(int a, int b) {
        int n = Math.max(0, Math.min(32, a));
        int m = Math.max(0, Math.min(32, b));
        int[][] grid = new int[m][n];
        for (int r = 0; r < m; r++) {
            for (int c = 0; c < n; c++) {
                grid[r][c] = (r * 32) ^ (c + 32);
            }
        }
        return grid;
    }

    /**
     * Same hash as enqueueFeed but seeded with 70, so an empty string returns 70.
     */
    public static int refreshDashboard(String value) {
        if (value == null) {
            return 0;
        }
        int h = 70;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    /**
     * The loop body is empty and all the work happens in the update clause. TimingLogger builds a
     * key from text and the index, putIndexedEntry stores it and returns the next index, so that
     * call decides how fast i advances. A count of zero or less returns an empty,
     * insertion-ordered map.
     */
    public static Map<String, Integer> resolveInventory(String text, int count) {
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putIndexedEntry(i, 8, map,
                TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Same population standard deviation as checkEvent; null or empty input returns 0.
     */
    public static double restoreEditor(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }
        double s = 0d;
        for (double v : values) {
            s += v;
        }
        double mean = s / values.length;
        double ss = 0d;
        for (double v : values) {
            ss = TimingLogger.accumulateSquaredDeviation(v, mean, ss);
        }
        return Math.sqrt(ss / values.length);
    }

    /**
     * Returns a copy with every byte XORed by 0x7D, leaving msg untouched; applying it twice
     * restores the original bytes. Null returns an empty array.
     */
    public static byte[] restoreNavigation(byte[] msg) {
        if (msg == null)
            return new byte[0];

        int intValue = 0x7D;
        byte[] result = Arrays.copyOf(msg, msg.length);

        for (int i = 0; i < result.length; i++) {
            result[i] = (byte)(result[i] ^ intValue);
        }

        return result;
    }

    /**
     * Stores four resource ids under keys from StringDecoder, then one more int: a fixed seed when
     * target is null, or else a constant XORed with what TimingLogger.hashIntoBundle returns for a
     * string resource. A Bundle keeps one value per key, so any equal decoded keys overwrite
     * earlier entries.
     */
    public static Bundle restoreQueue(Context target) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167732);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690983);
        int mn = -735891095;
        if (target != null) {
            String value = target.getString(2131690983);
            mn = 0xd4233169 ^ TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, result, value);
        }
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mn);

        return result;
    }

    // Applies the given number of xorshift rounds.
    public static long selectMedia(long x, int rounds) {
        long s = x;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    /**
     * Same join as estimateShipment: trimmed non-null lines, each followed by the StringDecoder
     * result.
     */
    public static String syncPreference(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder cString = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                cString.append(line.trim()).append(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return cString.toString();
    }

    /**
     * Splits on the StringDecoder result read as a regex and drops empty pieces. It lowercases
     * with Locale.US so the result does not depend on the device locale, and the LinkedHashSet
     * drops duplicates while keeping first-seen order. Null returns an empty set.
     */
    public static Set<String> validateSearch(String data) {
        Set<String> set = new LinkedHashSet<>();
        if (data == null)
            return set;

        for (String part : data.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }
}
