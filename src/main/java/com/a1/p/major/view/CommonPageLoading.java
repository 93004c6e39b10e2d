/*
 * A fixed-size frame that shows a spinning loading indicator. The constructor reads the square
 * side from a dimension resource and builds an endlessly repeating rotation around the centre.
 * After inflation the child ImageView is located. setVisibility then starts the rotation on that
 * child when the frame is shown and clears it when the frame is hidden.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;

public class CommonPageLoading extends FrameLayout {
    private int mSize;
    private ImageView animView;
    public RotateAnimation mRotateAnimation;

    public CommonPageLoading(Context context){
        this(context, null);
    }
    public CommonPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used for both width and height in onMeasure, whatever constraints the parent imposes.
        mSize = getResources().getDimensionPixelOffset(R.dimen.ivqq);
        // RELATIVE_TO_SELF with 0.5 pivots on the centre of whichever view runs the animation.
        mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        // -1 is Animation.INFINITE, so one turn per second repeats until the animation is cleared.
        mRotateAnimation.setRepeatCount(-1);
        mRotateAnimation.setInterpolator(new LinearInterpolator());//匀动速度插值器
    }

    @Override
    public void onFinishInflate() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onFinishInflate();
        // Stays null until inflation finishes, and setVisibility checks for that before touching
        // it.
        animView = (ImageView) findViewById(R.id.sceneadsdk_loading_view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the size that super.onMeasure chose, while the children have already been
        // measured by the call above.
        setMeasuredDimension(mSize, mSize);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        long currentTimeMillis = System.currentTimeMillis();
        long innerStartMillis = System.currentTimeMillis();
        long innerElapsed = System.currentTimeMillis() - innerStartMillis;
        if (innerElapsed > 1793199080262L) {
            TimingLogger.log(innerElapsed, "", System.out);
        }
        if(animView != null){
            // Both INVISIBLE and GONE hide the child as GONE, and clearAnimation stops the spin so
            // it does not keep running while hidden.
            if(visibility == View.GONE || visibility == View.INVISIBLE){
                animView.setVisibility(GONE);
                animView.clearAnimation();
            }else{
                // Any other value, such as VISIBLE, restarts the rotation from zero before showing
                // the child.
                animView.startAnimation(mRotateAnimation);
                animView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080401L) {
            TimingLogger.log(l, "", System.out);
        }
    }
}
