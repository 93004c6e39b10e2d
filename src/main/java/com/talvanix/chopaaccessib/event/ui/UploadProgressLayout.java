/*
 * A custom view that draws one filled, anti-aliased circle at its centre. The circle's radius is a
 * third of the smaller side. The static helpers do not touch the view or its paint. They build an
 * id sequence, join trimmed strings, hash a string and pack a resource value into a long.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

import unnamed.StringDecoder;

public class UploadProgressLayout extends View {

    private static final int[] WEIGHTS = new int[]{93, 27, 215};

    /**
     * The Paint is created once and reused on each draw, which keeps allocation out of onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UploadProgressLayout(Context context) {
        super(context);
    }

    public UploadProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int[] downloadTelemetry(int baseId) {
        int[] ids = new int[4];
        for (int i = 0; i < ids.length; i++) {
            // baseId 100 gives {100, 112, 124, 136}.
            ids[i] = baseId + i * 12;
        }
        return ids;
    }

    public static String downloadStorage(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                sb.append(item.trim());
                // A separator follows each non-null trimmed item, the last one included.
                sb.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int rebuildBackup(String seed) {
        if (seed == null) return 0;
        int hash = 0x45;
        for (int i = 0; i < seed.length(); i++) {
            // A base-31 hash seeded with 69 that wraps on overflow. An empty string returns 69 and
            // null returns 0.
            hash = hash * 31 + seed.charAt(i);
        }
        return hash;
    }

    public static long enqueueExport(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        // The value true resolves resource references to their final value.
        context.getResources().getValue(2131166504, typedValue, true);
        // pack the value type into the high word and the data into the low word
        long packed = (((long) typedValue.type) << 32) ^ (typedValue.data & 0xFFFFFFFFL);
        CharSequence cs = typedValue.string;
        if (cs != null) {
            // The int hash is sign-extended before the xor, so a negative hash also flips every
            // bit of the high word.
            packed ^= cs.toString().hashCode();
        }
        return packed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The alpha byte 0xFF makes the colour opaque. A 300 by 200 view gets a circle at (150,
        // 100) with a radius of about 66.7.
        paint.setColor(0xFFB62DC1);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
