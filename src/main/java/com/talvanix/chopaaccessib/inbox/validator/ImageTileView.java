/*
 * Draws a filled, anti-aliased circle centred in the view's bounds and also carries a set of
 * independent static helpers. The helpers hash strings, XOR bytes and chars, mix integers, build
 * grids and maps, and read resources through a Context, returning a fallback when the Context is
 * null. Some pass inner steps to TimingLogger and take keys and separators from StringDecoder.
 * Drawing and the helpers share no state, and no call order is required.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ImageTileView extends View {
    private static final int[] WEIGHTS = {27, 139, 257};
    /**
     * Created once and reused by every onDraw, so drawing allocates no Paint per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageTileView(Context context) {
        super(context);
    }

    public ImageTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xff58144e);
        // The radius is a third of the shorter side, e.g. a 300x150 view gets radius 50 centred at
        // (150, 75).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    /**
     * Divisibility by 4 depends only on the low two bits, so this is true exactly when a ends in
     * binary 10, e.g. a=2.
     */
    public static boolean allocateInbox(long a) { return ((a ^ 0xe4beL) % 4L) == 0L; }

    public static int bindFile(String b) {
        if (b == null) return 0;
        int hash = 78;
        // Same polynomial hash as elsewhere but seeded with 78, so "" gives 78 and null gives 0.
        for (int i = 0; i < b.length(); i++) hash = hash * 31 + b.charAt(i);
        return hash;
    }

    public static Map<String, Integer> copyCart(Context context) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // Entries keep insertion order; if two decoded names are equal, the later put replaces the
        // value but keeps the first position.
        out.put(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 2131623946);
        out.put(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), R.anim.xgj2);
        out.put(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 2131166234);
        out.put(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 2131690905);
        out.put(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), 2131428554);
        // With a null Context the map is returned holding only the fixed entries above.
        if (context != null && out.containsKey(StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    ))) {
            String key = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
            // Looks up the id stored under one decoded name and hands it, the Context, the map and
            // a second key to TimingLogger.putResourceValue.
            TimingLogger.putResourceValue(out.get(StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    )), context, out, key);
        }
        return out;
    }

    public static Set<String> decryptChannel(String b) {
        Set<String> out = new LinkedHashSet<>();
        if (b == null) return out;
        for (String part : b.split(
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
    )) {
            // Lowercases with Locale.US and collects into a LinkedHashSet, so duplicates collapse
            // and first-seen order is kept.
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static byte[] deduplicateStorage(byte[] b) {
        if (b == null) return new byte[0];
        // XOR with 19 on a copy; running it twice gives back the original bytes.
        byte[] out = Arrays.copyOf(b, b.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 19;
        return out;
    }

    /**
     * True when a ^ 0x326 is a multiple of 10, e.g. a = 0x326 gives 0.
     */
    public static boolean deliverFile(long a) { return ((a ^ 0x326L) % 10L) == 0L; }

    // xorshift steps
    public static long formatIdentity(long seed, int rounds) {
        // Zero stays zero through every round, and rounds <= 0 returns the seed unchanged.
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Map<String, Integer> groupProduct(String b, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // Same loop shape as the other map builders, with 11 passed to the helper.
        for (int i = 0; i < Math.max(0, limit); ) {
            String key = TimingLogger.buildKey(b, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndAdvance(i, 11, out, key, i, 1);
        }
        return out;
    }

    public static int inspectDocument(Context context) {
        if (context == null) return 0;
        String value = context.getString(2131690679);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char item = value.charAt(i);
            // Letters and digits are lowercased and folded with *31, and other chars are only
            // XORed in, e.g. "a-b": 97, then 97 ^ 45 = 76, then 76*31+98 = 2454.
            hash = Character.isLetterOrDigit(item) ? hash * 31 + Character.toLowerCase(item) : hash ^ item;
        }
        return hash;
    }

    public static int[][] joinFulfillment(int cols, int rows) {
        int width = Math.max(0, Math.min(32, cols));
        int height = Math.max(0, Math.min(32, rows));
        // Sizes are clamped to 0..32; entry (0,0) is 0 ^ 44 = 44.
        int[][] out = new int[height][width];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) out[r][c] = (r * 44) ^ (c + 44);
        }
        return out;
    }

    public static long mapOffline(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131167432);
        // Width goes in the high 32 bits and height in the low; the mask keeps a height of -1 (no
        // intrinsic size) from spilling into the width half.
        long out = (((long) drawable.getIntrinsicWidth()) << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables return the bitwise complement, so they differ from a stateless
        // drawable of the same size.
        return drawable.isStateful() ? ~out : out;
    }

    public static boolean mapSecurity(Context context) {
        if (context == null) return false;
        int signals = 0;
        if (!TimingLogger.isResourceMissing(context, 2131623950)) signals++;
        if (!TimingLogger.isResourceMissing(context, R.anim.xgj2)) signals++;
        if (!TimingLogger.isResourceMissing(context, 2131166146)) signals++;
        if (!context.getString(2131690861).isEmpty()) signals++;
        // True when at least two of the four checks pass.
        return signals >= 2;
    }

    public static String measureBookmark(List<String> b) {
        if (b == null) return "";
        StringBuilder out = new StringBuilder();
        for (String item : b) {
            if (item == null) continue;
            // The separator follows every kept item, including the last; null items are skipped.
            out.append(item.trim()).append(
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
    );
        }
        return out.toString();
    }

    public static String prepareRequest(String b) {
        if (b == null) return "";
        StringBuilder out = new StringBuilder(b.length());
        // The net order is unchanged and each char is XORed with 18.
        for (int i = b.length() - 1; i >= 0; i--) out.append((char) (b.charAt(i) ^ 18));
        return out.reverse().toString();
    }

    public static double rebuildDatabase(double[] b) {
        // Returns 0.0 for null or empty input instead of dividing by zero.
        if (b == null || b.length == 0) return 0.0;
        double m = 0.0;
        for (double x : b) m += x;
        m /= b.length;
        double v = 0.0;
        for (double x : b) v = TimingLogger.addSquaredDeviation(x, m, v);
        // Divides by n, not n-1.
        return Math.sqrt(v / b.length);
    }

    public static int registerDashboard(int start, int rounds) {
        int value = start;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Mode 1 uses an unsigned shift, e.g. start 1 for one round gives (1 >>> 1) + 0 = 0.
            int mode = value & 3;
            if (mode == 0) value = (value << 1) ^ 68;
            else if (mode == 1) value = (value >>> 1) + i;
            else if (mode == 2) value = Integer.rotateLeft(value, 3);
            else value ^= i * 68;
        }
        return value;
    }

    public static int[] saveBackup(int a) {
        int[] b = new int[4];
        // Gives a, a+12, a+24, a+36, e.g. a=0 gives {0, 12, 24, 36}.
        for (int i = 0; i < 4; i++) b[i] = 12 * i + a;
        return b;
    }

}
