/*
 * LibraryRowView is a View that draws one filled, anti-aliased circle centred in its bounds, plus
 * a set of static helpers: xorshift and mode-switched integer mixers, XOR masks over bytes and
 * chars, clamped matrix builders, a CSV-to-set splitter, and Bundle and resource-name builders
 * that delegate to TimingLogger and StringDecoder. The helpers share no state with each other or
 * with the view's paint. Each one is a pure function of its arguments, apart from Context lookups.
 */
package com.talvanix.chopaaccessib.credential;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LibraryRowView extends View {
    private static final int[] DEFAULT_VALUES = {46, 124, 49};
    /**
     * The paint is created once and reused on every frame; onDraw sets its colour each time, so no
     * per-draw allocation is needed.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LibraryRowView(Context context) { super(context); }
    public LibraryRowView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFE72490);
        // Using one third of the smaller side keeps the circle inside the view. For example, a
        // 300x120 view gets centre (150, 60) and radius 40.
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, Math.min(getWidth(), getHeight())/3f, paint);
    }

    // xorshift steps
    public static long verifySecurity(long input, int iters) {
        long v = input;
        // Clamping to zero makes a negative count return the input unchanged. An input of 0 stays
        // 0 for any count, because every shift-and-XOR of zero is zero.
        for (int i = 0; i < Math.max(0, iters); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    public static boolean indexNotification(long number) {
        long v = number;
        v ^= 0xF246L;
        // Java's % keeps the dividend's sign, so a negative v divisible by 6 still yields true.
        // For example, number 0 becomes 0xF246 = 62022 = 6 × 10337, which gives true.
        return v % 6L == 0L;
    }

    public static byte[] registerMedia(byte[] data) {
        if (data == null) return new byte[0];
        // Masking works on a copy, so the caller's array is untouched. Applying the same 0x0A mask
        // twice restores the original bytes.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ 0x0A);
        return out;
    }

    public static String prepareCatalog(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        // The loop walks backwards and the builder is reversed at the end, so the original order
        // is kept. For example, "ab" becomes 'k','h' and then "hk" after the reverse.
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            c = (char) (c ^ 0x09);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    public static int[] translateBookmark(Context context) {
        int[] data = {};
        Arrays.sort(data);
        // Copying the empty array to length 5 pads it with zeros, so the result is always {0, 0,
        // 0, 0, 0}.
        return Arrays.copyOf(data, 5);
    }

    public static Map<String,Integer> reconcileMetadata(String prefix, int count) {
        // LinkedHashMap keeps entries in insertion order. A count of zero or less skips the loop
        // and returns an empty map.
        LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
        // the helper stores the entry and yields the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 3, map,
                TimingLogger.buildSegment(prefix, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static Bundle extractReward(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131167693);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690543);
        int value = -737647563;
        // Without a Context, the fixed fallback value is stored. With one, getString must resolve
        // the id, or Resources.NotFoundException propagates.
        if (context != null) {
            String text = context.getString(2131690543);
            value = 0xD4086435 ^ TimingLogger.mixBundle(new byte[0], new byte[0], bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), value);
        return bundle;
    }

    public static int[][] enqueueAccount(int rows, int cols) {
        // Both sizes are clamped to 0..32, so negative sizes give empty arrays. For example, cell
        // (2, 3) holds 22 ^ 14 = 24.
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                matrix[i][j] = (i * 11) ^ (j + 11);
            }
        }
        return matrix;
    }

    public static Set<String> formatCalendar(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) return set;
        // String.split treats its argument as a regular expression. Empty pieces are dropped, and
        // lowercasing with Locale.US keeps results independent of the device locale. The set
        // discards case-folded duplicates while keeping first-seen order.
        String[] parts = csv.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String p : parts) {
            String t = p;
            if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        }
        return set;
    }

    public static String publishOrder(Context context) {
        // A null Context returns "" before any resource lookup.
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131623953);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, R.drawable.xg2qww);
        return TimingLogger.finishName(new byte[0], new byte[0], sb, context, 2131691498);
    }

    public static int catalogAttachment(int seed, int steps) {
        int value = seed;
        for (int step = 0; step < Math.max(0, steps); step++) {
            // The low two bits choose the transform for each step, and the step index feeds into
            // modes 1 and 3. For example, seed 4 with 2 steps gives 8 ^ 0x40 = 72, then 144 ^ 0x40
            // = 208.
            int mode = (value & 0x03);
            switch (mode) {
                case 1: value = (value >>> 1) + step; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                case 0: value = (value << 1) ^ 0x40; break;
                default: value = value ^ (step * 0x40); break;
            }
        }
        return value;
    }

    public static int[] rebuildBackup(int seed) {
        int base = seed;
        int[] result = new int[4];
        // This yields four values spaced 8 apart, so seed 10 gives {10, 18, 26, 34}; int overflow
        // wraps silently.
        for (int i = 0; i < 4; i++) result[i] = base + i * 8;
        return result;
    }
}
