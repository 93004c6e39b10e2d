/*
 * A custom View that draws a centered filled circle, together with static helpers that join
 * trimmed strings, build arithmetic sequences and count how many of four resource checks hit. The
 * Paint is made once and reused on every draw.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ProfileHeaderLayout extends View {

    private static final int[] WEIGHTS = {73, 119, 61};

    /**
     * Reused on each draw so onDraw does not allocate. The color is set again every time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProfileHeaderLayout(Context context) {
        super(context);
    }

    public ProfileHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF736206);
        // The radius is a third of the smaller side. For example, a 300x150 view gets a circle of
        // radius 50 centered at (150,75).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public static String applyUser(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder value = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // Null parts are skipped, and the decoded separator is appended after every part,
                // including the last one.
                value.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value.toString();
    }

    public static int[] createMessage(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + i * 6;
        }
        return values;
    }

    public static boolean joinTheme(Context context) {
        if (context == null) {
            return false;
        }
        int hits = 0;
        // A hit is counted each time checkResource returns false and when the string is non-empty.
        // Two or more hits out of four return true.
        if (!TimingLogger.checkResource(context, 2131623952)) {
            hits++;
        }
        if (!TimingLogger.checkResource(context, 2130772042)) {
            hits++;
        }
        if (!TimingLogger.checkResource(context, 2131166163)) {
            hits++;
        }
        if (!context.getString(2131691043).isEmpty()) {
            hits++;
        }
        return hits >= 2;
    }

}
