/*
 * Loads and shows a rewarded video ad through the ad SDK. onAdLoaded2 requests the ad. On success
 * the callback stores it, attaches download and interaction listeners and notifies adHelper. On
 * error it calls startLoading and passes a message built from the error code and text to
 * setUnitId. onActivityAttached shows the stored ad, so it does nothing until a load has
 * succeeded. The static methods give read access to the ad, the ready flag and the cache key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


public class RewardVideoAdLoader2 extends TTAdExpressLoader {

  public TTRewardVideoAd rewardVideoAd;
  public String cacheKey3;
  public ArrayList<String> cacheKeys;
  public final AtomicBoolean readyFlag;
  public boolean isLoaded2;
  public TTRewardVideoAd.RewardAdInteractionListener interactionListener;

  public RewardVideoAdLoader2(Context context, AdSlot2 adSlot,
      AdConfig4.AdContainerView containerView, AdListener2 adListener,
      AdViewState state, String placementId) {
    super(context, adSlot, containerView, adListener, state, placementId);
    this.isLoaded2 = false;
    this.readyFlag = new AtomicBoolean(false);
    // Key is unique per loader instance
    this.cacheKey3 = StringDecoder.decode(new byte[] {}, new byte[] {}) + containerView.getDimensions() +
        ((Object) this).hashCode();
    this.cacheKeys = new ArrayList<>();
    // cacheKeys starts with a single entry and is the list stored under cacheKey3 when the ad is
    // shown.
    cacheKeys.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public static TTRewardVideoAd rewardVideoAdOf(RewardVideoAdLoader2 loader) {
    return loader.rewardVideoAd;
  }

  public static AtomicBoolean readyFlagOf(RewardVideoAdLoader2 loader) {
    return loader.readyFlag;
  }

  public static String cacheKeyOf(RewardVideoAdLoader2 loader) {
    return loader.cacheKey3;
  }

  @Override public String getSlotTag() {
    // The slot tag is the bidding token the SDK returns for this loader's ad slot.
    return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), true, 7);
  }

  @Override public boolean isVideoAd() {
    return true;
  }

  @Override public void onAdLoaded2() {
    createAdNative2().loadRewardVideoAd(getAdSlot(), new RewardVideoAdListener() {
      @Override public void onError(int code, String msg) {
        // On failure, startLoading runs first, then the error code and message are combined into
        // one string for setUnitId.
        startLoading();
        StringBuilder builder = TimingLogger.builderWith(code);
        setUnitId(TimingLogger.appendDecoded(new byte[] {}, new byte[] {}, builder, msg));
      }

      @Override public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored before its listeners are attached, and adHelper is told only after the
        // ad is fully set up.
        rewardVideoAd = ad;
        applyExtraInfo(rewardVideoAd.getMediaExtraInfo());
        rewardVideoAd.setDownloadListener(new AppDownloadTracker());
        interactionListener = new RewardInteractionListener(RewardVideoAdLoader2.this);
        rewardVideoAd.setRewardAdInteractionListener(interactionListener);
        // adHelper may be null, in which case no load notification is sent.
        if (adHelper != null) {
          adHelper.onAdLoaded();
        }
      }

      @Override public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
      }

      @Override public void onRewardVideoCached() {
      }
    });
  }

  @Override public Object getAdInfoJson() throws Throwable {
    // Before a successful load, rewardVideoAd is still null, and that null is what gets passed to
    // parseJsonObject.
    return parseJsonObject(rewardVideoAd);
  }

  @Override public void onActivityAttached(Activity activity) {
    if (rewardVideoAd != null && activity != null) {
      // The interaction listener is set again right before showing, and the cache entry is
      // registered first, so it exists when the ad appears.
      rewardVideoAd.setRewardAdInteractionListener(interactionListener);
      AdCacheManager2.getInstance().put(cacheKey3, cacheKeys);
      rewardVideoAd.showRewardVideoAd(activity);
    }
  }
}
