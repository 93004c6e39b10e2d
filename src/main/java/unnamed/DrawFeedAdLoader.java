/*
 * Loads one draw-feed ad through the TTAdNative SDK and adapts it to the surrounding loader
 * framework. onAdLoaded2 starts the request. Its callback keeps the first ad in drawFeedAd,
 * applies the ad's media extra info, installs a DrawFeedAdWrapper as listener and notifies
 * adHelper; an empty result or an error instead calls startLoading and setUnitId with a message.
 * selectResult wraps a banner view in an AdCardView styled from adConfig2, refresh destroys the
 * held ad before delegating, getAdData turns it into JSON and onActivityAttached binds the
 * activity and shows the ad. Each method other than the constructor times its body and passes the
 * elapsed milliseconds to PerfLogger.log when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends TTAdExpressLoader {
   /**
    * Set only by a non-empty load callback and null before that; refresh destroys it but does not
    * clear it here.
    */
   public TTDrawFeedAd drawFeedAd;

   public DrawFeedAdLoader(Context context, AdSlot2 adConfig, AdConfig4.AdContainerView container, AdListener2 listener, AdViewState viewState, String adId) {
      super(context, adConfig, container, listener, viewState, adId);
   }

   /**
    * Static accessor through which the anonymous load callback reads the held ad; the read is
    * timed like every other step.
    */
   public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdLoader loader) {
	   long _startTime = System.currentTimeMillis();
      TTDrawFeedAd ad = loader.drawFeedAd;
	   long _endTime = System.currentTimeMillis();
	   long _elapsedTime = _endTime - _startTime;
	   // Logging happens only when the elapsed time is above this fixed constant; the same guard
	   // recurs throughout the class.
	   if (_elapsedTime > 1793199074636L){
		   PerfLogger.log(_elapsedTime, "", System.out);
	   }
	   return ad;
   }

   @Override
   public String getSlotTag() {
	   long _startTime = System.currentTimeMillis();
       TTAdManager adManager = TTAdSdk.getAdManager();
       // Asks the SDK ad manager for a bidding token for the current ad slot, passing false and 9
       // unchanged; that token is what this loader reports as its slot tag.
       String biddingToken = adManager.getBiddingToken(this.getAdSlot(), false, 9);
	   long _endTime = System.currentTimeMillis();
	   long _elapsedTime = _endTime - _startTime;
	   if (_elapsedTime > 1793199074635L){
		   PerfLogger.log(_elapsedTime, "", System.out);
	   }
	   return biddingToken;
   }

   @Override
   public AdBannerView selectResult(AdBannerView bannerView) {
	   long _startTime = System.currentTimeMillis();
      // Called for its side effects only; its return value is not used, and the argument itself is
      // what gets wrapped or returned.
      super.selectResult(bannerView);
      // A view that is already an AdCardView is returned as it is, so cards are never wrapped
      // twice.
      if (bannerView instanceof AdCardView) {
	      long _endTime = System.currentTimeMillis();
	      long _elapsedTime = _endTime - _startTime;
	      if (_elapsedTime > 1793199074635L){
		      PerfLogger.log(_elapsedTime, "", System.out);
	      }
         return bannerView;
      } else {
         AdViewState viewState = this.adConfig2;
         ViewGroup container;
         // A null view state and a null container both leave nothing to host a card, so the
         // original view is returned unwrapped.
         if (viewState == null) {
            container = null;
         } else {
            container = viewState.getContainer();
         }

         if (container == null) {
	         long _endTime = System.currentTimeMillis();
	         long _elapsedTime = _endTime - _startTime;
	         if (_elapsedTime > 1793199074635L){
		         PerfLogger.log(_elapsedTime, "", System.out);
	         }
            return bannerView;
         } else {
            // The card is built on the application context and the container, then styled only
            // from values that are actually present.
            AdCardView cardView = new AdCardView(this.application, container);
            if (this.adConfig2.getDimensions() != null) {
				// Worked example: an array of {c} becomes {c, c}, an array of two or more is used
				// as given, and an empty array leaves gradientColors untouched.
				int[] tmpColors = this.adConfig2.getDimensions();
				long _startTime1 = System.currentTimeMillis();
				// a single value is used for both ends
				if (tmpColors != null && tmpColors.length > 1) {
					cardView.gradientColors = tmpColors;
				} else if (tmpColors != null && tmpColors.length == 1) {
					cardView.gradientColors = new int[]{tmpColors[0], tmpColors[0]};
				}
				long _endTime1 = System.currentTimeMillis();
				long _elapsedTime1 = _endTime1 - _startTime1;
				if (_elapsedTime1 > 1793199080431L) {
					PerfLogger.log(_elapsedTime1, "", System.out);
				}
            }

            // Zero is treated as unset and leaves textColor as constructed; any nonzero int from
            // getCount is copied as the text color.
            if (this.adConfig2.getCount() != 0) {
				int color = this.adConfig2.getCount();
				long _startTime1 = System.currentTimeMillis();
				cardView.textColor = color;
				long _endTime1 = System.currentTimeMillis();
				long _elapsedTime1 = _endTime1 - _startTime1;
				if (_elapsedTime1 > 1793199080431L) {
					PerfLogger.log(_elapsedTime1, "", System.out);
				}
            }

	         long _endTime = System.currentTimeMillis();
	         long _elapsedTime = _endTime - _startTime;
	         if (_elapsedTime > 1793199074635L){
		         PerfLogger.log(_elapsedTime, "", System.out);
	         }
            return cardView;
         }
      }
   }

   @Override
   public void refresh() {
	   long _startTime = System.currentTimeMillis();
      TTDrawFeedAd ad = this.drawFeedAd;
      // The null guard covers a refresh before any ad has loaded; destroying first releases the
      // SDK ad before the superclass refresh runs.
      if (ad != null) {
         ad.destroy();
      }

      super.refresh();
	   long _endTime = System.currentTimeMillis();
	   long _elapsedTime = _endTime - _startTime;
	   if (_elapsedTime > 1793199074636L){
		   PerfLogger.log(_elapsedTime, "", System.out);
	   }
   }

   @Override
   public void onAdLoaded2() {
	   long _startTime = System.currentTimeMillis();
      // The load is asynchronous: this method returns before any ad is known, and all results
      // arrive in the listener below.
      this.createAdNative2().loadDrawFeedAd(this.getAdSlot(), new TTAdNative.DrawFeedAdListener() {
         @Override
         public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
	         long _startTime = System.currentTimeMillis();
            // An empty list is handled like a failure: startLoading runs, setUnitId receives the
            // decoder's message, and drawFeedAd is left unchanged.
            if (ads.isEmpty()) {
			   long _startTime1 = System.currentTimeMillis();
               DrawFeedAdLoader.this.startLoading();
	           long _endTime1 = System.currentTimeMillis();
	           long _elapsedTime1 = _endTime1 - _startTime1;
	           if (_elapsedTime1 > 1793199074636L){
		           PerfLogger.log(_elapsedTime1, "", System.out);
	           }
               String emptyMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                long _startTime2 = System.currentTimeMillis();
               DrawFeedAdLoader.this.setUnitId(emptyMessage);
	           long _endTime2 = System.currentTimeMillis();
	           long _elapsedTime2 = _endTime2 - _startTime2;
	           if (_elapsedTime2 > 1793199074636L){
		           PerfLogger.log(_elapsedTime2, "", System.out);
	           }
		       long _endTime = System.currentTimeMillis();
		       long _elapsedTime = _endTime - _startTime;
		       if (_elapsedTime > 1793199074635L){
		           PerfLogger.log(_elapsedTime, "", System.out);
		       }
               return;
            } else {
               // Only the first ad is kept; any further ads in the list are ignored.
               TTDrawFeedAd firstAd = ads.get(0);
			   long _startTime1 = System.currentTimeMillis();
               DrawFeedAdLoader.this.drawFeedAd = firstAd;
	           long _endTime1 = System.currentTimeMillis();
	           long _elapsedTime1 = _endTime1 - _startTime1;
	           if (_elapsedTime1 > 1793199074636L){
		           PerfLogger.log(_elapsedTime1, "", System.out);
	           }
               // drawFeedAd must be assigned before these calls, because each of them reads the ad
               // back through getDrawFeedAd.
               DrawFeedAdLoader.this.applyExtraInfo(DrawFeedAdLoader.getDrawFeedAd(DrawFeedAdLoader.this).getMediaExtraInfo());
               // Allows the ad's video playback to be interrupted.
               DrawFeedAdLoader.getDrawFeedAd(DrawFeedAdLoader.this).setCanInterruptVideoPlay(true);
               AdLoader loader = DrawFeedAdLoader.this;
               TTDrawFeedAd ad = DrawFeedAdLoader.getDrawFeedAd(DrawFeedAdLoader.this);
               DrawFeedAdLoader owner = DrawFeedAdLoader.this;
				long _startTime2 = System.currentTimeMillis();
               AdListener2 helper = owner.adHelper;
				long _endTime2 = System.currentTimeMillis();
				long _elapsedTime2 = _endTime2 - _startTime2;
				if (_elapsedTime2 > 1793199074636L){
					PerfLogger.log(_elapsedTime2, "", System.out);
				}
               // The wrapper receives the ad, the helper and this loader, and then replaces this
               // loader's listener.
               DrawFeedAdWrapper wrapper = new DrawFeedAdWrapper(ad, helper, DrawFeedAdLoader.this);
					long _startTime3 = System.currentTimeMillis();
               DrawFeedAdLoader.this.listener = wrapper;
				long _endTime3 = System.currentTimeMillis();
				long _elapsedTime3 = _endTime3 - _startTime3;
				if (_elapsedTime3 > 1793199074636L){
				     PerfLogger.log(_elapsedTime3, "", System.out);
				}
				long _startTime4 = System.currentTimeMillis();
              AdListener2 currentHelper = DrawFeedAdLoader.this.adHelper;
				long _endTime4 = System.currentTimeMillis();
				long _elapsedTime4 = _endTime4 - _startTime4;
				if (_elapsedTime4 > 1793199074636L){
				     PerfLogger.log(_elapsedTime4, "", System.out);
				}
              // onAdLoaded fires only when a helper is present, and only after the wrapper is
              // installed as listener.
              if (currentHelper != null) {
					long _startTime5 = System.currentTimeMillis();
                  AdListener2 loadedHelper = DrawFeedAdLoader.this.adHelper;
				  long _endTime5 = System.currentTimeMillis();
				  long _elapsedTime5 = _endTime5 - _startTime5;
				  if (_elapsedTime5 > 1793199074636L){
				     PerfLogger.log(_elapsedTime5, "", System.out);
				  }
                  loadedHelper.onAdLoaded();
              }
            }
			long _endTime = System.currentTimeMillis();
			long _elapsedTime = _endTime - _startTime;
			if (_elapsedTime > 1793199074635L){
				PerfLogger.log(_elapsedTime, "", System.out);
			}
         }

         @Override
         public void onError(int code, String message) {
	         long _startTime = System.currentTimeMillis();
                long _startTime1 = System.currentTimeMillis();
                // The error path mirrors the empty-list case: startLoading runs, then setUnitId
                // gets a message built from the error code and the SDK's message.
                DrawFeedAdLoader.this.startLoading();
			    long _endTime1 = System.currentTimeMillis();
			    long _elapsedTime1 = _endTime1 - _startTime1;
			    if (_elapsedTime1 > 1793199074636L){
			        PerfLogger.log(_elapsedTime1, "", System.out);
			    }
                StringBuilder builder = PerfLogger.builderOf(code);
                String errorMessage = PerfLogger.buildMessage(new byte[]{}, new byte[]{}, builder, message);
                long _startTime2 = System.currentTimeMillis();
                DrawFeedAdLoader.this.setUnitId(errorMessage);
				long _endTime2 = System.currentTimeMillis();
				long _elapsedTime2 = _endTime2 - _startTime2;
				if (_elapsedTime2 > 1793199074636L){
				   PerfLogger.log(_elapsedTime2, "", System.out);
				}
                long _startTime3 = System.currentTimeMillis();
                String placementId = DrawFeedAdLoader.this.placementId2;
				long _endTime3 = System.currentTimeMillis();
				long _elapsedTime3 = _endTime3 - _startTime3;
				if (_elapsedTime3 > 1793199074636L){
				   PerfLogger.log(_elapsedTime3, "", System.out);
				}
	         // Here the outer duration comes from PerfLogger.measure given the start time, instead
	         // of direct subtraction.
	         long _elapsedTime = PerfLogger.measure(new byte[]{}, new byte[]{}, _startTime);
	         if (_elapsedTime > 1793199074635L){
		         PerfLogger.log(_elapsedTime, "", System.out);
	         }
         }
      });
	   long _endTime = System.currentTimeMillis();
	   long _elapsedTime = _endTime - _startTime;
	   if (_elapsedTime > 1793199074635L){
		   PerfLogger.log(_elapsedTime, "", System.out);
	   }
   }

   @Override
   public Object getAdData() throws Throwable {
	   long _startTime = System.currentTimeMillis();
	   long _startTime1 = System.currentTimeMillis();
	   // drawFeedAd is passed as it stands, so parseJsonObject sees null when no ad has loaded
	   // yet.
	   JSONObject json = this.parseJsonObject(this.drawFeedAd);
	   long _endTime1 = System.currentTimeMillis();
	   long _elapsedTime1 = _endTime1 - _startTime1;
	   if (_elapsedTime1 > 1793199074636L){
		   PerfLogger.log(_elapsedTime1, "", System.out);
	   }
	   long _endTime = System.currentTimeMillis();
	   long _elapsedTime = _endTime - _startTime;
	   if (_elapsedTime > 1793199074636L){
		   PerfLogger.log(_elapsedTime, "", System.out);
	   }
      return json;
   }

   @Override
   public void onActivityAttached(Activity activity) {
	   long _startTime = System.currentTimeMillis();
      // The activity is bound for download handling only when one is given; showNativeAd runs in
      // either case.
      if (activity != null) {
         ((TTNativeAd)this.drawFeedAd).setActivityForDownloadApp(activity);
      }

      this.showNativeAd();
	   long _endTime = System.currentTimeMillis();
	   long _elapsedTime = _endTime - _startTime;
	   if (_elapsedTime > 1793199074636L){
		   PerfLogger.log(_elapsedTime, "", System.out);
	   }
   }
}
