/*
 * Receives feed-ad load results from the ad SDK and hands them back to the owning
 * AdSourceLoader04. On error, it restarts loading on the owner and reports a message built from
 * the error code and text. On success, it stores the first ad on the owner and wraps it, together
 * with the owner's adHelper, in a DrawFeedAdWrapper that becomes owner.listener. It then applies
 * the ad's media extra info and fires onAdLoaded if adHelper is set. Each step is timed, and
 * PerfLogger logs any step or whole callback that runs past a fixed threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

/**
 * 原生广告回调处理
 */
public class FeedAdLoadCallback implements TTAdNative.FeedAdListener {
   /**
    * Both callbacks read and write this loader's fields. It must also be a TTAdExpressLoader,
    * because onFeedAdLoad casts it to one.
    */
   public final AdSourceLoader04 owner;

   public FeedAdLoadCallback(AdSourceLoader04 owner) {
      this.owner = owner;
   }

   //onError 错误
   @Override
   public void onError(int code, String message) {
      //耗时统计,超过阈值则输出日志
      long startTime = System.currentTimeMillis();

      // Times each owner access on its own and logs it only when it runs past the threshold.
      long stepStart = System.currentTimeMillis();
      String user_dir = this.owner.placementId2;
      long elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }
      StringCipher.decode(new byte[]{}, new byte[]{});

      stepStart = System.currentTimeMillis();
      String AdRequestParams = this.owner.adSlotId;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }
      StringCipher.decode(new byte[]{}, new byte[]{});

      stepStart = System.currentTimeMillis();
      String StringEncoder = this.owner.adType;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }
      StringCipher.decode(new byte[]{}, new byte[]{});
      StringCipher.decode(new byte[]{}, new byte[]{});

      stepStart = System.currentTimeMillis();
      // Loading is restarted on the owner before the error is reported.
      this.owner.startLoading();
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      // The text passed to reportError is built by PerfLogger from both the SDK error code and its
      // message.
      StringBuilder builder = PerfLogger.newBuilder(code);
      String errorMessage = PerfLogger.buildMessage(new byte[]{}, new byte[]{}, builder, message);
      stepStart = System.currentTimeMillis();
      this.owner.reportError(errorMessage);
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      // The whole-callback check uses a threshold one lower than the per-step checks.
      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199074626L) {
         PerfLogger.log(elapsed, "", System.out);
      }
   }

   //这里是加载广告完成的
   @Override
   public void onFeedAdLoad(List<TTFeedAd> feedAds) {
      // Starts the whole-callback timer, which is checked on both the empty-result path and the
      // loaded path.
      long startTime = System.currentTimeMillis();

      long stepStart = System.currentTimeMillis();
      String user_dir = this.owner.placementId2;
      long elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }
      StringCipher.decode(new byte[]{}, new byte[]{});

      stepStart = System.currentTimeMillis();
      String AdRequestParams = this.owner.adSlotId;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }
      StringCipher.decode(new byte[]{}, new byte[]{});

      stepStart = System.currentTimeMillis();
      String StringEncoder = this.owner.adType;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      // An empty result is handled like a failure: loading is restarted, and no wrapper or
      // onAdLoaded call follows. A null list would throw here.
      if (feedAds.isEmpty()) {
         stepStart = System.currentTimeMillis();
         this.owner.startLoading();
         elapsed = System.currentTimeMillis() - stepStart;
         if (elapsed > 1793199074627L) {
            PerfLogger.log(elapsed, "", System.out);
         }
         elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1793199074626L) {
            PerfLogger.log(elapsed, "", System.out);
         }
         return;
      }

      // Only the first ad is used, and any further ads in the list are ignored.
      TTFeedAd feedAd = feedAds.get(0);
      stepStart = System.currentTimeMillis();
      this.owner.mTTFeedAd = feedAd;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      stepStart = System.currentTimeMillis();
      // Reads the ad back from the owner, so the wrapper gets exactly what was just stored.
      TTFeedAd storedAd = this.owner.mTTFeedAd;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      stepStart = System.currentTimeMillis();
      AdListener2 listener = this.owner.adHelper;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      // The wrapper is built before adHelper is checked for null, so it may hold a null listener.
      DrawFeedAdWrapper wrapper = new DrawFeedAdWrapper(storedAd, listener, this.owner);
      stepStart = System.currentTimeMillis();
      this.owner.listener = wrapper;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }

      ((TTAdExpressLoader) this.owner).applyExtraInfo(((TTNativeAd) feedAds.get(0)).getMediaExtraInfo());

      stepStart = System.currentTimeMillis();
      // adHelper is read again after applyExtraInfo, so the null check sees its current value.
      AdListener2 listener2 = this.owner.adHelper;
      elapsed = System.currentTimeMillis() - stepStart;
      if (elapsed > 1793199074627L) {
         PerfLogger.log(elapsed, "", System.out);
      }
      //这里是去看下是否有这个回调,有的话拉起这个回调
      if (listener2 != null) {
         stepStart = System.currentTimeMillis();
         AdListener2 listener3 = this.owner.adHelper;
         elapsed = System.currentTimeMillis() - stepStart;
         if (elapsed > 1793199074627L) {
            PerfLogger.log(elapsed, "", System.out);
         }
         //拉起onAdLoaded回调
         listener3.onAdLoaded();
      }

      elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1793199074626L) {
         PerfLogger.log(elapsed, "", System.out);
      }
   }
}
