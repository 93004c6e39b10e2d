/*
 * Forwards native ad interaction events to a draw-feed ad wrapper, which must be a DrawFeedAdImpl
 * because every callback casts it. Both click callbacks call scheduleShow, and the show callback
 * calls resetState. Each callback times its own work and passes the duration to TimingLogger only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
  public final DrawFeedAdWrapper holder;
  
  public NativeAdInteractionListener(DrawFeedAdWrapper paramDrawFeedAdWrapper) {
    this.holder = paramDrawFeedAdWrapper;
  }
  
  public void onAdClicked(View paramView, TTNativeAd paramTTNativeAd) {
    long startTime = System.currentTimeMillis();
    ((DrawFeedAdImpl) this.holder).scheduleShow();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1793199074560L) {
      TimingLogger.logElapsed(elapsed, "", System.out);
    }
  }
  
  /**
   * Creative clicks are handled exactly like ordinary clicks.
   */
  public void onAdCreativeClick(View paramView, TTNativeAd paramTTNativeAd) {
    long startTime = System.currentTimeMillis();
    ((DrawFeedAdImpl) this.holder).scheduleShow();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1793199074562L) {
      TimingLogger.logElapsed(elapsed, "", System.out);
    }
  }
  
  public void onAdShow(TTNativeAd paramTTNativeAd) {
    long startTime = System.currentTimeMillis();
    ((DrawFeedAdImpl) this.holder).resetState();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1793199074562L) {
      TimingLogger.logElapsed(elapsed, "", System.out);
    }
  }
}
