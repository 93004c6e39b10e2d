/*
 * Draws a circular progress arc that grows clockwise from the top of the view as updateProcess
 * feeds in a fraction. Stroke colour and width are set on one shared paint, and the width also
 * sets an inset that keeps the stroke within the view's bounds. An externally created
 * ValueAnimator can be attached. The view pauses that animator while its window is not visible and
 * resumes it when the window becomes visible again, but it never starts the animator itself.
 */
package com.a1.p.major.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CircleProgressView2 extends View {
    /**
     * Shared by every draw; the constructor makes it anti-aliased, stroked and round-capped.
     */
    private final Paint paint = new Paint();//进度条画笔;

    /**
     * Fraction of the full circle; exactly 1.0 is treated as finished and draws nothing visible.
     */
    private float process = 0;//动画进度
    /**
     * Half the stroke width, set in setProcessWidth; a stroke is centred on its path, so insetting
     * the oval by this keeps the whole stroke inside the view.
     */
    private float offset;

    /**
     * Only paused and resumed here; the caller creates it and starts it.
     */
    private ValueAnimator mAnimator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public CircleProgressView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND); // butt, round, square
    }

    @Override
    public void onDraw(Canvas canvas) {
        long currentTimeMillis = System.currentTimeMillis();
        if(canvas == null){
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1793199080401L) {
                TimingLogger.log(l, "", System.out);
            }
            return;
        }
        // Only exactly 1.0 clears to transparent instead of drawing a full ring; values just below
        // 1 still draw an almost closed arc.
        if(process == 1.0f){
            canvas.drawColor(Color.TRANSPARENT);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1793199080401L) {
                TimingLogger.log(l, "", System.out);
            }
            return;
        }
        // Start angle -90 is twelve o'clock. For example, process 0.25 sweeps 90 degrees to three
        // o'clock, and a 100x100 view with stroke width 8 gets offset 4, so the oval spans 4 to
        // 96.
        canvas.drawArc(offset, offset, getMeasuredWidth() - offset, getMeasuredHeight() - offset, -90, process * 360, false, paint);//画进度条
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onWindowVisibilityChanged(visibility);
        // The animator is resumed only if it was paused, and paused only if it was started; with
        // no animator attached, both branches do nothing to it.
        if(visibility == VISIBLE){
            if(mAnimator != null && mAnimator.isPaused()){
                mAnimator.resume();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            if(mAnimator != null && mAnimator.isStarted()){
                mAnimator.pause();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    public void setAnimator(ValueAnimator animator){
        long currentTimeMillis = System.currentTimeMillis();
        mAnimator = animator;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }
    public void setProcessColor(int color) {
        long currentTimeMillis = System.currentTimeMillis();
        if(paint == null){
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1793199080401L) {
                TimingLogger.log(l, "", System.out);
            }
            return;
        }
        paint.setColor(color);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }
    public void setProcessWidth(float width){
        long currentTimeMillis = System.currentTimeMillis();
        if(paint == null){
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1793199080401L) {
                TimingLogger.log(l, "", System.out);
            }
            return;
        }
        this.paint.setStrokeWidth(width);
        // Offset is read back from the paint after setting the width, so it matches the stroke
        // width the paint actually holds.
        offset = this.paint.getStrokeWidth() / 2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }
    /**
     * There is no range check: any value other than exactly 1.0 is drawn, and a sweep of 360
     * degrees or more draws the whole ring.
     */
    public void updateProcess(float p){
        long currentTimeMillis = System.currentTimeMillis();
        process = p;
        invalidate();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }
}
