/*
 * A View that draws one anti-aliased filled circle centred in its bounds, with radius one third of
 * its shorter side. Each constructor builds one Paint, and onDraw sets its color before drawing.
 * Two static helpers turn a resource value into a long and build a small grid.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CouponCardLayout extends View {

    private final Paint paint;
    private static final int[] SEED_VALUES = {59, 99, 44};

    /**
     * Layout inflation from XML uses this two-argument constructor. The Paint is created here
     * rather than in onDraw, so drawing allocates nothing per frame.
     */
    public CouponCardLayout(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CouponCardLayout(Context context) {

        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * resolveRefs=true follows resource references to the final value. The type goes into the high
     * 32 bits and the masked data into the low 32. If the value is a string, its hash is XORed in.
     */
    public static long dispatchReader(Context context) {
        if (context == null) {
            return 0L;
        }
        android.util.TypedValue value = new android.util.TypedValue();
        context.getResources().getValue(2131167732, value, true);
        long acc = ((long)value.type << 32) ^ ((long)value.data & 4294967295L);
        CharSequence string = value.string;
        if (string != null) {
            acc ^= string.toString().hashCode();
        }
        return acc;
    }

    /**
     * Clamped grid like connectTask, with cells (y * 13) ^ (x + 13); y = 1, x = 0 gives 0.
     */
    public static int[][] foldDevice(int rows, int cols) {
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grid[y][x] = (y * 13) ^ (x + 13);
            }
        }
        return grid;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(-9942811);
        float centerX = (float)this.getWidth() / 2.0f;
        float centerY = (float)this.getHeight() / 2.0f;
        float radius = (float)Math.min(this.getWidth(), this.getHeight()) / 3.0f;
        canvas.drawCircle(centerX, centerY, radius, this.paint);
    }
}
