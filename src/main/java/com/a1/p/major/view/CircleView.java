/*
 * Draws a two-layer ring: a full circle in a background colour, then a white arc from the top
 * covering the fraction set by setProgress. The ring's rectangle is rebuilt whenever the view
 * changes size, so nothing is drawn before the first layout gives the view a size.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CircleView extends View {
    /**
     * Stroke width in pixels, also used to inset the ring from the view's edges.
     */
    private static final int WIDTH = 4;
    private final Paint mPaint = new Paint();
    private final int mBackColor;
    private RectF mCircle;
    private float mProgress;
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(WIDTH);
        mPaint.setStyle(Paint.Style.STROKE);
        // Background colour is parsed once from a string returned by StringDecoder;
        // Color.parseColor throws IllegalArgumentException if the string is not a recognised
        // colour.
        mBackColor = Color.parseColor((StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dispatchDraw(canvas);
        if(mCircle != null){
            canvas.save();
            // The one paint is recoloured between the two arcs and then set back to white; the
            // background arc must be drawn first so the progress arc is painted over it.
            mPaint.setColor(mBackColor);
            canvas.drawArc(mCircle, 0, 360, false, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawArc(mCircle, -90, 360 * mProgress, false, mPaint);
            canvas.restore();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199078713L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by WIDTH - 1 = 3 on each side, so a 100x100 view gives (3, 3, 97, 97); the 4-pixel
        // stroke reaches 2 pixels either way, spanning 1 to 99, which stays inside the view.
        mCircle = new RectF(
                WIDTH - 1,
                WIDTH - 1,
                getMeasuredWidth() - WIDTH + 1,
                getMeasuredHeight() - WIDTH + 1
        );
        invalidate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199078713L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    public void setProgress(final float progress){
        long currentTimeMillis = System.currentTimeMillis();
        // A fraction of the circle; for example, 0.5 sweeps 180 degrees from the top.
        this.mProgress = progress;
        invalidate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199078713L) {
            TimingLogger.log(l, "", System.out);
        }
    }
}
