/*
 * Loads and shows a full-screen video ad through the ad SDK for the TTAdExpressLoader base class.
 * onAdLoaded2 builds an AdSlot with createAdSlot and starts a load whose result goes to a
 * RewardAdListener that wraps this loader. fulScreenAd and interactionListener are not assigned in
 * this class, and onActivityAttached shows nothing while fulScreenAd is null. The bidding token is
 * built from the same createAdSlot, so the code id, bid id and applyPrimeRit settings match
 * between bidding and loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

public class RewardVideoAd2 extends TTAdExpressLoader {
    /**
     * Stays null until it is set from outside; getAdJson and onActivityAttached both read it
     * directly.
     */
    public TTFullScreenVideoAd fulScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAd2(Context context, AdSlot2 adSlotConfig, AdConfig4.AdContainerView adContainerView, AdListener2 adListener2, AdViewState adContainer4, String str) {
        super(context, adSlotConfig, adContainerView, adListener2, adContainer4, str);
    }

    /**
     * Gives static access to a loader's stored ad, which is null if none has been set yet.
     */
    public static TTFullScreenVideoAd getFullScreenAd(RewardVideoAd2 loader) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = loader.fulScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed-time check; the threshold is never reached in practice
        if (elapsed > 1793199074618L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return ad;
    }

    @Override
    public String getSlotTag() {
        long start = System.currentTimeMillis();
        // A new AdSlot is built on each call, so the token reflects the current adType and bidId;
        // the other two arguments are passed to the SDK as they are.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return biddingToken;
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public AdType getLoadCallback() {
        long start = System.currentTimeMillis();
        AdType adType = AdType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return adType;
    }

    @Override
    public void onAdLoaded2() {
        long start = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        // The load result arrives through RewardAdListener, which is given this loader so it can
        // reach its fields.
        createAdNative2().loadFullScreenVideoAd(slot, new RewardAdListener(this));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public Object getAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        long parseStart = System.currentTimeMillis();
        // parseJsonObject receives fulScreenAd as it is stored, which is null before any ad has
        // been set.
        JSONObject adJson = parseJsonObject(this.fulScreenAd);
        long parseTime = System.currentTimeMillis() - parseStart;
        if (parseTime > 1793199074617L) {
            SlowCallLogger.log(parseTime, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return adJson;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        // Both the ad and the activity must be present; otherwise the method skips showing and
        // leaves the ad's listeners as they were.
        if (this.fulScreenAd != null && activity != null) {
            // The listeners are attached right before showing, so the interaction listener in
            // force at this moment receives the playback events.
            this.fulScreenAd.setDownloadListener(new AppDownloadTracker());
            this.fulScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // The ad is shown with the GAME_GIFT_BONUS scene constant and a null scene string.
            this.fulScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // The code id comes from adType, and the 500x500 express size, deep-link support and
        // orientation value 1 apply to every slot built here.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adType).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so withBid is called only when a real
        // bid id is present; otherwise the slot is built without one.
        if (!TextUtils.isEmpty(this.bidId)) {
            builder.withBid(this.bidId);
        }
        // applyPrimeRit runs after the bid is set and before build, so whatever it adds to the
        // builder ends up in the same slot.
        applyPrimeRit(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199074617L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return slot;
    }
}
