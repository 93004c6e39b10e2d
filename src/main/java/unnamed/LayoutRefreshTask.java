/*
 * Lays out a splash ad's link area to suit the shape of the ad container, then starts the entry
 * animation. It reads state from the host view, so it must run after the container has been
 * measured.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class LayoutRefreshTask implements Runnable {
  public final SplashAdView host;

  public LayoutRefreshTask(SplashAdView host) {
    this.host = host;
  }

  @Override
  public void run() {
    long startTime = System.currentTimeMillis();
    SplashAdView view = host;
    long refreshStartTime = System.currentTimeMillis();
    // The host is cast to FullSplashAdView, so any other SplashAdView type throws
    // ClassCastException here.
    ViewGroup container = ((FullSplashAdView) view).adContainer;
    if (container != null) {
      // Containers taller than 16:9 get the long-screen link layout
      if (container.getMeasuredHeight() * 1.0F
          / ((FullSplashAdView) view).adContainer.getMeasuredWidth() > 1.7777778F) {
        LinkLayoutHelper.layoutForLongScreen(view.linkLayout);
      } else {
        LinkLayoutHelper.layoutForNormalScreen(view.linkLayout);
      }
    }
    // The animator starts only after the layout is chosen, and it is skipped when none has been
    // created.
    ValueAnimator animator = view.enterAnimator;
    if (animator != null) {
      animator.start();
    }
    long refreshTime = System.currentTimeMillis() - refreshStartTime;
    if (refreshTime > 1793199080431L) {
      TimingLogger.logElapsed(refreshTime, "", System.out);
    }
    long totalTime = System.currentTimeMillis() - startTime;
    if (totalTime > 1793199080431L) {
      TimingLogger.logElapsed(totalTime, "", System.out);
    }
  }
}
