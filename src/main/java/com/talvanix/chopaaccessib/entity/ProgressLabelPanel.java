/*
 * A custom View that draws one filled circle centered in its bounds, plus two static helpers: a
 * step-dependent integer mixer and a builder for a Bundle of resource ids with a derived integer.
 * Both constructors only delegate to View, so the panel can be made in code or inflated from
 * layout XML.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ProgressLabelPanel extends View {

    private static final int[] DEFAULT_VALUES = new int[]{0x20, 0x89, 0x20};

    /**
     * Flag 1 is `Paint.ANTI_ALIAS_FLAG`, so circle edges are smoothed.
     */
    private final Paint paint = new Paint(1);

    /**
     * The low two bits pick the operation each round. From value 0, round one gives 0x39 = 57.
     * Since 57 & 3 is 1, round two gives (57>>>1) + 1 = 29.
     */
    public static int catalogPermission(int value, int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x39;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (i * 57);
                    break;
            }
        }
        return state;
    }

    /**
     * Four resource ids are stored under decoded keys. If two keys decode to the same text, the
     * later `putInt` overwrites the earlier one.
     */
    public static Bundle partitionAddress(Context context) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166448);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691120);
        int v = -736222684;
        if (context != null) {
            String descriptor = context.getString(2131691120);
            // The helper gets the Bundle before the derived entry below is added, so it sees only
            // the first four entries. A null context keeps the fixed default.
            v = 0xD41E2224 ^ TimingLogger.hashWithBundle(new byte[]{}, new byte[]{}, args, descriptor);
        }
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        return args;
    }

    public ProgressLabelPanel(Context context) {
        super(context);
    }

    public ProgressLabelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is set on each draw, so it holds even if the paint was changed elsewhere.
        this.paint.setColor(-8932949);
        // The radius is a third of the shorter side, so the circle fits both ways. A 300x150 view
        // gives center (150, 75) and radius 50, and a zero-size view draws nothing visible.
        canvas.drawCircle(this.getWidth() / 2.0f, this.getHeight() / 2.0f, Math.min(this.getWidth(), this.getHeight()) / 3.0f, this.paint);
    }

}
