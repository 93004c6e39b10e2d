/*
 * Wraps a KsRewardVideoAd from the com.kwad SDK as a KsBidLoader subclass and relays the SDK's
 * reward-video playback events to the app's AdListener2. When an activity is attached and the ad
 * is usable, onActivityAttached installs one interaction listener, builds a portrait play
 * configuration, registers this loader's cache key with AdCacheManager2 and starts playback. The
 * listener callbacks later remove that key and update flags on the shared adView. The loaded ad is
 * kept in the public rewardVideoAd field, which both the show path and getAdData read. Most
 * methods record a start time and pass the elapsed milliseconds to TimingLogger only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class RewardVideoLoader2 extends KsBidLoader {
    /**
     * Per-instance key under which pendingKeys is stored in AdCacheManager2 just before showing;
     * the play-start and play-error callbacks remove the entry through getCacheKey, so both sides
     * use this same value.
     */
    public String cacheKey2;
    /**
     * Ad object returned by the SDK. onActivityAttached does nothing while it is null or not
     * enabled, and getAdData reads a field out of it by reflection.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Value stored in AdCacheManager2 under cacheKey2; the constructor fills it with exactly one
     * decoded string.
     */
    public ArrayList<String> pendingKeys;

    /**
     * Passes every argument to KsBidLoader, then derives cacheKey2 and seeds pendingKeys; adView
     * must be non-null, or the getId call throws NullPointerException.
     */
    public RewardVideoLoader2(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adView, AdListener2 adHelper, AdViewState adViewState, String str) {
        super(context, adSlot, adView, adHelper, adViewState, str);
        // The key joins a decoded prefix, the view id and this loader's hashCode, so two loaders
        // on the same view id differ only in the hash part, as long as their hashCode values
        // differ.
        this.cacheKey2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adView.getId() + hashCode();
        this.pendingKeys = new ArrayList();
        this.pendingKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor used by the anonymous listener, so its remove calls pass exactly the key
     * that onActivityAttached put; it performs no lookup and only returns the field.
     */
    public static String getCacheKey(RewardVideoLoader2 rewardVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = rewardVideoLoader2.cacheKey2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The difference between two clock reads is logged only when it exceeds the fixed
        // threshold, so the returned key never depends on this check; the same pattern recurs
        // throughout the class.
        if (currentTimeMillis2 > 1793199079255L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
        return str2;
    }

    /**
     * Unconditionally reports this loader as a video ad; the timing lines around the return have
     * no effect on the result.
     */
    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199079255L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
        return true;
    }

    /**
     * Always returns true, so availability is not checked against rewardVideoAd here; the guard in
     * onActivityAttached is what stops a show with no usable ad.
     */
    @Override
    public boolean checkAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199079255L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
        return true;
    }

    @Override
    public void onAdLoaded2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands a new RewardVideoLoader built around this instance to the base class's
        // runIfSdkReady, which decides what runs and when.
        runIfSdkReady(new RewardVideoLoader(this));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199079255L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        ReflectUtil reflectUtilWrap = ReflectUtil.wrap(this.rewardVideoAd);
        // Looks up a field of rewardVideoAd by a decoded name through ReflectUtil and casts its
        // value to the SDK's AdInfo. A value of any other type throws ClassCastException, and any
        // failure propagates because the method declares Throwable.
        AdInfo objValue = (AdInfo) reflectUtilWrap.get(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199079255L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
        return objValue;
    }

    /**
     * Entry point for displaying the ad in the given activity. The listener is set before
     * showRewardVideoAd so that callbacks raised by playback reach it. The cache entry is put
     * before playback so the start and error callbacks have an entry to remove.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three conditions must hold. With a null or disabled ad, or a null activity, only the
        // timing check runs, and nothing is shown or cached.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            // Each call installs a new anonymous listener that maps SDK events to AdListener2.
            // Every callback that notifies the app re-reads adHelper first and skips the
            // notification when it is null.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onAdClicked() {
                    // A click refreshes the adView highlight and reports onAdClicked; with a null
                    // adHelper, the click changes nothing beyond timing.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    // The decoded result is discarded; the callback's visible effect lies in the
                    // listener calls below.
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis4 = System.currentTimeMillis();
                    AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    // adView is touched only inside this branch, so without a listener the view's
                    // highlight stays as it was.
                    if (adListener2 != null) {
                        long currentTimeMillis6 = System.currentTimeMillis();
                        ContentItem contentItem = RewardVideoLoader2.this.adView;
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                        if (currentTimeMillis7 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis7, "", System.out);
                        }
                        // Copies the global highlight state from AdCacheManager2 onto this ad's
                        // view before the click is reported.
                        contentItem.setHighlighted(AdCacheManager2.getInstance().isHighlighted());
                        long currentTimeMillis8 = System.currentTimeMillis();
                        AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis8;
                        if (currentTimeMillis9 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis9, "", System.out);
                        }
                        adListener22.onAdClicked();
                    }
                    long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis3;
                    // The whole-callback check uses a threshold one lower than the per-step
                    // checks; like them, it only logs.
                    if (currentTimeMillis10 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis10, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onExtraRewardVerify(int i2) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (i2 == 1) {
                        long currentTimeMillis6 = System.currentTimeMillis();
                        AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                        if (currentTimeMillis7 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis7, "", System.out);
                        }
                        if (adListener2 != null) {
                            long currentTimeMillis8 = System.currentTimeMillis();
                            AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis8;
                            if (currentTimeMillis9 > 1793199079255L) {
                                TimingLogger.log(currentTimeMillis9, "", System.out);
                            }
                            // A plain AdListener2 that is not a VideoListener gets no event for an
                            // extra reward, even when i2 is 1.
                            if (adListener22 instanceof VideoListener) {
                                long currentTimeMillis10 = System.currentTimeMillis();
                                AdListener2 adListener23 = RewardVideoLoader2.this.adHelper;
                                long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis10;
                                if (currentTimeMillis11 > 1793199079255L) {
                                    TimingLogger.log(currentTimeMillis11, "", System.out);
                                }
                                ((VideoListener) adListener23).onComplete(new Placeholder());
                            }
                        }
                    } else {
                        // Values other than 1 reach here; both decode results are discarded, so
                        // nothing outside this method changes.
                        long currentTimeMillis12 = System.currentTimeMillis();
                        String str3 = RewardVideoLoader2.this.placementId2;
                        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis12;
                        if (currentTimeMillis13 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis13, "", System.out);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis14 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis14, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onPageDismiss() {
                    // Dismissal of the ad page reports two events in a fixed order, onAdShown and
                    // then onAdClosed, after refreshing the adView highlight. With a null
                    // adHelper, neither event nor the highlight update happens.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis4 = System.currentTimeMillis();
                    AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    if (adListener2 != null) {
                        long currentTimeMillis6 = System.currentTimeMillis();
                        ContentItem contentItem = RewardVideoLoader2.this.adView;
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                        if (currentTimeMillis7 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis7, "", System.out);
                        }
                        // Uses the same highlight refresh as onAdClicked, so the view reflects the
                        // current global state at the moment the page closes.
                        contentItem.setHighlighted(AdCacheManager2.getInstance().isHighlighted());
                        long currentTimeMillis8 = System.currentTimeMillis();
                        AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis8;
                        if (currentTimeMillis9 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis9, "", System.out);
                        }
                        // onAdShown is sent here, not at play start (which sends onAdRequested),
                        // so a listener sees shown and closed back to back.
                        adListener22.onAdShown();
                        long currentTimeMillis10 = System.currentTimeMillis();
                        AdListener2 adListener23 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis10;
                        if (currentTimeMillis11 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis11, "", System.out);
                        }
                        adListener23.onAdClosed();
                    }
                    long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis12 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis12, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onRewardStepVerify(int i2, int i3) {
                    // Step rewards are ignored: i2 and i3 are unused, and only the timing check
                    // runs.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis4, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onRewardVerify() {
                    // Reward verification without data is reported to the app as onAdExposed, not
                    // as a reward; the reward event comes from onVideoPlayEnd instead.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis4 = System.currentTimeMillis();
                    AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    if (adListener2 != null) {
                        long currentTimeMillis6 = System.currentTimeMillis();
                        AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                        if (currentTimeMillis7 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis7, "", System.out);
                        }
                        adListener22.onAdExposed();
                    }
                    long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis8 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis8, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoPlayEnd() {
                    // Reaching the end of the video is what produces onAdRewarded in this class;
                    // onVideoSkipToEnd does not call it.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis4 = System.currentTimeMillis();
                    AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    if (adListener2 != null) {
                        long currentTimeMillis6 = System.currentTimeMillis();
                        AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                        if (currentTimeMillis7 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis7, "", System.out);
                        }
                        adListener22.onAdRewarded();
                    }
                    long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis8 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis8, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoPlayError(int i2, int i3) {
                    // A playback error first drops this loader's cache entry, then reports the
                    // failure twice: to handleShow as a text message, and to the listener as an
                    // event.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    AdCacheManager2.getInstance().remove(RewardVideoLoader2.getCacheKey(RewardVideoLoader2.this));
                    long placementStart = System.currentTimeMillis();
                    String str = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    RewardVideoLoader2 rewardVideoLoader2 = RewardVideoLoader2.this;
                    // The message is the builder that TimingLogger returns for i2, with the
                    // decoded separator and then i3 appended.
                    StringBuilder sbAppend = TimingLogger.stringBuilderOf(i2).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sbAppend.append(i3);
                    String message = sbAppend.toString();
                    long showStart = System.currentTimeMillis();
                    // handleShow is inherited and receives the combined codes; it runs before the
                    // listener is notified.
                    rewardVideoLoader2.handleShow(message);
                    long showTime = System.currentTimeMillis() - showStart;
                    if (showTime > 1793199079255L) {
                        TimingLogger.log(showTime, "", System.out);
                    }
                    RewardVideoLoader2 rewardVideoLoader22 = RewardVideoLoader2.this;
                    // The error passed to a VideoListener keeps i2 as its code, but its text
                    // carries only i3 behind a decoded prefix; for example, i2 = 3 and i3 = 7 give
                    // code 3 and text ending in 7.
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + i3;
                    // The argument is the enclosing instance, which is never null, so this check
                    // cannot throw.
                    Objects.requireNonNull(rewardVideoLoader22);
                    long currentTimeMillis4 = System.currentTimeMillis();
                    AdListener2 adListener2 = rewardVideoLoader22.adHelper;
                    // A VideoListener gets onFinish with the AdError2, any other listener gets
                    // only onAdPlayEnd without the error details, and a null adHelper gets
                    // nothing.
                    if (adListener2 != null) {
                        if (adListener2 instanceof VideoListener) {
                            ((VideoListener) adListener2).onFinish(new AdError2(i2, str2));
                        } else {
                            adListener2.onAdPlayEnd();
                        }
                    }
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis6 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis6, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoPlayStart() {
                    // Playback start removes the cache entry put in onActivityAttached and records
                    // on adView whether that removal succeeded. It then records whether a decoded
                    // key is cached for the view's body, and finally reports onAdRequested.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The boolean that remove returns goes straight into setFlagged, so the view's
                    // flag mirrors the outcome of this removal.
                    boolean zRemove = AdCacheManager2.getInstance().remove(RewardVideoLoader2.getCacheKey(RewardVideoLoader2.this));
                    long currentTimeMillis4 = System.currentTimeMillis();
                    ContentItem contentItem = RewardVideoLoader2.this.adView;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    contentItem.setFlagged(zRemove);
                    AdCacheManager2 adCacheManager2 = AdCacheManager2.getInstance();
                    String strDecode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis6 = System.currentTimeMillis();
                    ContentItem contentItem2 = RewardVideoLoader2.this.adView;
                    long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                    if (currentTimeMillis7 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis7, "", System.out);
                    }
                    // isCached takes a decoded key plus adView.getBody2(); its answer is stored
                    // with setFlag, which is separate from the setFlagged call above.
                    boolean zIsCached = adCacheManager2.isCached(strDecode, contentItem2.getBody2());
                    long currentTimeMillis8 = System.currentTimeMillis();
                    ContentItem contentItem3 = RewardVideoLoader2.this.adView;
                    long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis8;
                    if (currentTimeMillis9 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis9, "", System.out);
                    }
                    contentItem3.setFlag(zIsCached);
                    long currentTimeMillis10 = System.currentTimeMillis();
                    AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                    long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis10;
                    if (currentTimeMillis11 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis11, "", System.out);
                    }
                    if (adListener2 != null) {
                        long currentTimeMillis12 = System.currentTimeMillis();
                        AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis12;
                        if (currentTimeMillis13 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis13, "", System.out);
                        }
                        // onAdRequested is reported only after both view flags are set, so a
                        // listener that reads them sees the updated values.
                        adListener22.onAdRequested();
                    }
                    long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis14 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis14, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoSkipToEnd(long j2) {
                    // j2 is unused; a skip is reported only as onSkippedVideo.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis4 = System.currentTimeMillis();
                    AdListener2 adListener2 = RewardVideoLoader2.this.adHelper;
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 > 1793199079255L) {
                        TimingLogger.log(currentTimeMillis5, "", System.out);
                    }
                    if (adListener2 != null) {
                        long currentTimeMillis6 = System.currentTimeMillis();
                        AdListener2 adListener22 = RewardVideoLoader2.this.adHelper;
                        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis6;
                        if (currentTimeMillis7 > 1793199079255L) {
                            TimingLogger.log(currentTimeMillis7, "", System.out);
                        }
                        adListener22.onSkippedVideo();
                    }
                    long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis8 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis8, "", System.out);
                    }
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onRewardVerify(Map<String, Object> map) {
                    // The map overload builds a string from two map values joined by decoded text,
                    // hands it to TimingLogger.appendDecoded and notifies no listener; a null map
                    // throws NullPointerException at the first get.
                    long currentTimeMillis3 = System.currentTimeMillis();
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder);
                    long placementStart = System.currentTimeMillis();
                    String str2 = RewardVideoLoader2.this.placementId2;
                    long placementTime = System.currentTimeMillis() - placementStart;
                    if (placementTime > 1793199079255L) {
                        TimingLogger.log(placementTime, "", System.out);
                    }
                    // elapsedSince receives the start time captured on entry, and its result feeds
                    // the same threshold check as the other callbacks.
                    long currentTimeMillis4 = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, currentTimeMillis3);
                    if (currentTimeMillis4 > 1793199079254L) {
                        TimingLogger.log(currentTimeMillis4, "", System.out);
                    }
                }
            });
            StringDecoder.decode(new byte[]{}, new byte[]{});
            boolean z2 = false;
            // The play configuration always requests portrait, because showLandscape is false;
            // sound is changed only when maxRetries is nonzero.
            KsVideoPlayConfig ksVideoPlayConfigBuild = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // maxRetries is read as a sound mode. 0 keeps the SDK default; 1 makes the ternary
            // true, which is negated to disable sound; any other value, such as 2, makes it false,
            // which enables sound.
            int soundMode = this.maxRetries;
            if (soundMode != 0) {
                ksVideoPlayConfigBuild.setVideoSoundEnable(!(soundMode == 1 ? true : z2));
            }
            // The put happens before showRewardVideoAd, so the removes in onVideoPlayStart and
            // onVideoPlayError look up a key that is already registered; cacheKey2 is the same on
            // every call for this instance.
            AdCacheManager2.getInstance().put(this.cacheKey2, this.pendingKeys);
            // Playback starts last, after the listener, the configuration and the cache entry are
            // in place.
            this.rewardVideoAd.showRewardVideoAd(activity, ksVideoPlayConfigBuild);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1793199079255L) {
            TimingLogger.log(currentTimeMillis3, "", System.out);
        }
    }
}
