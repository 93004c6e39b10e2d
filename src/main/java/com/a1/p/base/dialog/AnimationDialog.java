/*
 * Base for dialogs that animate their content frame. show zooms it from 80% scale and zero alpha
 * up to full over 200 ms, and dismiss runs the reverse before the real dismissal. onCreate
 * inflates the subclass's layout on a transparent, untitled window and then calls init, so
 * subclasses find their views there. The dismissing flag keeps a second dismiss from starting
 * another zoom-out while one is running.
 */
package com.a1.p.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A dialog that shows its layout ({@link #getLayoutResource()}) with a zoom-in and leaves with a zoom-out;
 * {@link #dismissNoAnimation()} leaves at once. Subclasses set up their views in {@link #init()}.
 */
public abstract class AnimationDialog extends Dialog {

    private static final long DURATION = 200L;

    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutResource();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        init();
    }

    @Override
    public void show() {
        super.show();
        // Cleared on each show, so a fresh showing can be dismissed even if an earlier zoom-out
        // never reached its end.
        dismissing = false;
        content().startAnimation(zoom(0.8f, 1f, 0f, 1f));
    }

    @Override
    public void dismiss() {
        // Ignored when hidden or while a zoom-out runs, so repeated taps produce one animation and
        // one real dismissal.
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation out = zoom(1f, 0.8f, 1f, 0f);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissNoAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content().startAnimation(out);
    }

    public void dismissNoAnimation() {
        dismissing = false;
        super.dismiss();
    }

    private View content() {
        // The window's content frame, so the whole layout animates; super.show runs onCreate
        // before the first lookup, so the frame exists.
        return findViewById(android.R.id.content);
    }

    private static Animation zoom(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        // Scale pivots on the view's center, so the content grows and shrinks in place.
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        // Keeps the last frame after the animation ends, so the zoomed-out content does not jump
        // back to full size before the window closes.
        set.setFillAfter(true);
        return set;
    }
}
