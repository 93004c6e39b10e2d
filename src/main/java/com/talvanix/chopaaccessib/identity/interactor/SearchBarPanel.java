/*
 * Draws a filled circle in one fixed color at the center of the view, with a radius of a third of
 * its shorter side, next to static helpers that share no instance state. Some read a drawable or
 * resources from a Context and reduce them to numbers or flags. Others mix integers or strings
 * into hashes, grids and sequences, and some leave key decoding, key building and map updates to
 * StringDecoder and TimingLogger.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SearchBarPanel extends View {
    private static final int[] SEED_VALUES = {29, 26, 109};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SearchBarPanel(Context context) {
        super(context);
    }

    public SearchBarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFC9CB51);
        float r = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }

    /**
     * Packs the drawable's intrinsic width into the high 32 bits and its height into the low 32,
     * then inverts every bit if the drawable is stateful. For example, a 24x24 drawable gives
     * 0x0000001800000018. A drawable with no intrinsic size reports -1, which the mask turns into
     * 0xFFFFFFFF in the low half.
     */
    public static long aggregateStorage(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xg30hn);
        long packed = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        return drawable.isStateful() ? ~packed : packed;
    }

    /**
     * String.hashCode-style polynomial seeded with 73; null returns 0 and an empty string returns
     * 73.
     */
    public static int bindCoupon(String s) {
        if (s == null) {
            return 0;
        }
        int h = 73;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    // Applies the given number of xorshift rounds.
    public static long catalogLibrary(long x, int rounds) {
        long s = x;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    /**
     * XORs each char with 0x11 and keeps the original order, since the backward walk is reversed
     * at the end; "a" (0x61) becomes "p" (0x70).
     */
    public static String composeConsent(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            builder.append((char) (s.charAt(i) ^ 0x11));
        }
        return builder.reverse().toString();
    }

    /**
     * Same update-clause loop as resolveInventory, with 4 passed to putIndexedEntry; TimingLogger
     * decides how i advances.
     */
    public static Map<String, Integer> connectInvoice(String text, int count) {
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putIndexedEntry(i, 4, map,
                TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    // Population standard deviation of the values.
    public static double decodeNetwork(double[] values) {
        // Returns 0 for null or empty input instead of dividing by zero.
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
     * True when the input XOR 0x45F8 is a multiple of 7; a negative multiple also leaves remainder
     * 0.
     */
    public static boolean decompressPlaylist(long value) {
        final long adKince = 0x45F8L;
        return (value ^ adKince) % 7 == 0;
    }

    /**
     * Splits on the decoded string as a regex, drops empty pieces and lowercases with Locale.US,
     * keeping first-seen order without duplicates.
     */
    public static Set<String> downloadNavigation(String data) {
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

    /**
     * Returns four values stepping by 11 from n; n = 0 gives {0, 11, 22, 33}.
     */
    public static int[] joinOrder(int n) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 11 + n;
        }
        return result;
    }

    /**
     * The same two-bit state machine again, with 0x89 as its constant. Example: value 2 for one
     * round has low bits 2, so rotateLeft(2,3) gives 16.
     */
    public static int processReceipt(int value, int rounds) {
        int n = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (n & 3) {
                case 0: {
                    n = (n << 1) ^ 0x89;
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
                    n ^= (0x89 * i);
                    break;
                }
            }
        }
        return n;
    }

    /**
     * Letters and digits are lowercased and folded in with *31, while any other char is XORed in
     * without multiplying. Example: "A!" gives 97, then 97^33 = 64.
     */
    public static int readDatabase(Context a) {
        if (a == null)
            return 0;
        final String text = a.getString(2131689885);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            final boolean isAlphaNumeric = Character.isLetterOrDigit(c);
            if (isAlphaNumeric) {
                hash = hash * 0x1f + Character.toLowerCase(c);
            }
            else {
                hash ^= c;
            }
        }
        return hash;
    }

    public static boolean registerTheme(Context context) {
        if (context == null) {
            return false;
        }
        // Counts one for each of the three ids where TimingLogger.checkResource returns false,
        // plus one for a non-empty string resource.
        int count = (!TimingLogger.checkResource(context, 2131623949) ? 1 : 0)
                + (!TimingLogger.checkResource(context, 2130772040) ? 1 : 0)
                + (!TimingLogger.checkResource(context, 2131166234) ? 1 : 0)
                + (!context.getString(2131690345).isEmpty() ? 1 : 0);
        // At least two of those four checks must hold for the result to be true.
        return count >= 2;
    }

    /**
     * Same clamped grid as decompressCheckout, with 68; cell (0,1) is 0^69 = 69.
     */
    public static int[][] sortFilter(int a, int b) {
        int n = Math.max(0, Math.min(32, a));
        int m = Math.max(0, Math.min(32, b));
        int[][] grid = new int[m][n];
        for (int r = 0; r < m; r++) {
            for (int c = 0; c < n; c++) {
                grid[r][c] = (r * 68) ^ (c + 68);
            }
        }
        return grid;
    }

    /**
     * Joins trimmed non-null lines, appending the decoded string after each; a null list returns
     * an empty string.
     */
    public static String transformUpload(List<String> lines) {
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
     * Maps decoded keys to five resource ids in insertion order; equal keys would collapse into
     * one entry. With a non-null context, and only if a decoded key is present,
     * TimingLogger.putResourceValue receives that key's id, the context, the map and another
     * decoded key.
     */
    public static Map<String, Integer> uploadInvoice(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166760);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689802);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428916);
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.putResourceValue(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context, map, key);
        }
        return map;
    }
}
