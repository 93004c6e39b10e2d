/*
 * Drives horizontal scrolling of the host container from a ValueAnimator, scrolling it to each
 * animated int value with y held at zero.
 */
package com.ui.tabs;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final ScrollContainer host;

  public ScrollUpdateListener(ScrollContainer host) {
    this.host = host;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    ((ViewGroup) host).scrollTo((int) animation.getAnimatedValue(), 0);
  }
}
