/*
 * A custom View that draws one filled circle in its centre and also carries independent static
 * helpers with no shared state. The helpers hash strings and resources, mask bytes, split or join
 * strings and read a Drawable's size. onDraw reuses one Paint field so that no drawing object is
 * allocated per frame, and the helpers can be called in any order.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public class CartItemView extends View {
    private static final int[] WEIGHTS = {47, 98, 102};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CartItemView(Context context) {
        super(context);
    }

    public CartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int restoreCache(String value) {
        if (value == null) {
            return 0;
        }
        // Same polynomial scheme as its sibling helpers but seeded with 75, so "a" gives 75 * 31 +
        // 97 = 2422. Overflow wraps.
        int hash = 75;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static boolean compareReader(long seed) {
        long mixed = seed ^ 15411L;
        return mixed % 3L == 0L;
    }

    public static int[] readTimeline(int token) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Four values two apart, so token 10 gives {10, 12, 14, 16}.
            values[i] = token + (i * 2);
        }
        return values;
    }

    public static Map<String, Integer> decodeSearch(String token, int rounds) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds); ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            // The counter moves only through TimingLogger.advance, here with step argument 16.
            // Rounds of zero or less return an empty map.
            i = TimingLogger.advance(i, 16, values, key, i, 1);
        }
        return values;
    }

    public static byte[] updateMetadata(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        // Copies before masking with 0x2e, so the caller's array is unchanged. A second call
        // restores the original bytes.
        byte[] output = Arrays.copyOf(value, value.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x2e;
        }
        return output;
    }

    public static long verifyDocument(long seed, int rounds) {
        long state = seed;
        // xorshift64 steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static Set<String> mapShortcut(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) {
            return values;
        }
        // Splits on a decoded separator, drops empty tokens and lowercases in Locale.US. The
        // insertion-ordered set keeps the first occurrence of each token.
        String[] tokens = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static Map<String, Integer> applyLibrary(Context context) {
        LinkedHashMap<String, Integer> resources = new LinkedHashMap<>();
        // Five ids are added in insertion order. If two decoded keys are equal, the later put
        // replaces the earlier value and the map holds fewer entries.
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167586);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691307);
        resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428213);
        // applyEntry runs only with a non-null context and a matching key. Otherwise the map is
        // returned without it.
        if (context != null && resources.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String entry = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(resources.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context,
                    resources, entry);
        }
        return resources;
    }

    public static String encodeInventory(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int decodeEvent(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(R.string.dj30);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // Letters and digits are lowercased and folded in multiplicatively, while other chars
            // are only XORed in. "A-" gives 97, then 97 ^ 45 = 76.
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static long decryptShipment(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166479);
        // The width goes in the high 32 bits and the height, masked to unsigned, in the low 32
        // bits, so a negative height cannot sign-extend over the width. Width 24 and height 24
        // give (24L << 32) | 24.
        long value = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // Stateful drawables return the bitwise complement so they differ from a stateless one of
        // the same size.
        return drawable.isStateful() ? ~value : value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-9377799);
        // The radius is a third of the shorter side, so a 300 by 150 view draws radius 50 at (150,
        // 75).
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 3.0f, paint);
    }
}
