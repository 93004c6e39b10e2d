/*
 * Wraps a Tencent ad SDK UnifiedBannerView so the ad framework can drive it through the
 * AbstractInterstitialAd base. onAdLoaded2 builds the banner view with an anonymous listener and
 * starts the request. That listener turns the SDK's receive, exposure, failure, click and close
 * callbacks into calls on the shared adHelper listener, and the first successful receive reports
 * the banner's eCPM price and extra info. The other overrides all work through the bannerView
 * field that onAdLoaded2 fills: bid win and loss notices, destroy on refresh, JSON export, and
 * placing the view in a container, so they act on a banner only after onAdLoaded2 has created one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAdapter extends AbstractInterstitialAd {
    /**
     * Null until onAdLoaded2 reaches its activity branch. Most methods here check it for null
     * before use, but the listener callbacks and toJson use it as is.
     */
    public UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD that gets past its check, so later failure callbacks skip the
     * failure reporting. Nothing in this class clears it.
     */
    public boolean loadFailed;
    /**
     * Counts onADReceive calls. Only the call that raises it to 1 reports price and notifies
     * adHelper. The atomic increment means two overlapping callbacks cannot both read 1. Nothing
     * in this class resets it.
     */
    public final AtomicInteger receiveCount = new AtomicInteger(0);
    /**
     * Counts onADExposure calls, with the same first-call-only rule as receiveCount, so adHelper
     * hears about exposure at most once per adapter.
     */
    public final AtomicInteger exposureCount = new AtomicInteger(0);


    /**
     * Passes every argument to the base class unchanged. adType is later given as the second
     * argument when onAdLoaded2 constructs the UnifiedBannerView.
     */
    public BannerAdapter(Context context, AdSlot2 adSlotConfig, AdConfig4.AdContainerView adContainerView, AdListener2 adListenerHelper, AdViewState adConfig, String adType) {
        super(context, adSlotConfig, adContainerView, adListenerHelper, adConfig, adType);
    }

    /**
     * Static accessor the listener callbacks use to reach the enclosing adapter's current
     * bannerView. It returns whatever the field holds, including null.
     */
    public static UnifiedBannerView getBannerView(BannerAdapter adapter) {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView view = adapter.bannerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
        return view;
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        // A UnifiedBannerView needs an Activity, so without one the view is never built and
        // bannerView keeps its previous value. The startLoading then setUnitId pair here matches
        // what onNoAD does for a failed request.
        if (getActivity() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            startLoading();
            setUnitId(errorMessage);
            // The toast only appears when the config's isEnabled flag is set. It combines a fixed
            // prefix, the ad slot and the same message passed to setUnitId.
            if (AppHelper.getConfig().isEnabled()) {
                Toast.makeText(context, BLogger.buildMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})), adSlot, " ", errorMessage), 0).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199078817L) {
                BLogger.logElapsed(elapsed, "", System.out);
            }
        } else {
            // All callbacks reach the outer adapter's fields (tag, adHelper, counters, loadFailed)
            // through the implicit outer reference, so they act on the adapter that started the
            // load.
            UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
                @Override
                public void onADExposure() {
                    long startTime = System.currentTimeMillis();
                    long countStart = System.currentTimeMillis();
                    AtomicInteger counter = exposureCount;
                    long countElapsed = System.currentTimeMillis() - countStart;
                    if (countElapsed > 1793199078817L) {
                        BLogger.logElapsed(countElapsed, "", System.out);
                    }
                    // First exposure: incrementAndGet returns 1 and execution continues to notify
                    // adHelper. Second exposure: it returns 2, and the branch below returns early.
                    int count = counter.incrementAndGet();
                    long tagStart = System.currentTimeMillis();
                    String adTag = tag;
                    long tagElapsed = System.currentTimeMillis() - tagStart;
                    if (tagElapsed > 1793199078817L) {
                        BLogger.logElapsed(tagElapsed, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (count > 1) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199078816L) {
                            BLogger.logElapsed(elapsed, "", System.out);
                        }
                        return;
                    }
                    long helperStart = System.currentTimeMillis();
                    AdListener2 listener = adHelper;
                    long helperElapsed = System.currentTimeMillis() - helperStart;
                    if (helperElapsed > 1793199078817L) {
                        BLogger.logElapsed(helperElapsed, "", System.out);
                    }
                    // adHelper may be null, in which case the exposure is counted but nobody is
                    // notified.
                    if (listener != null) {
                        long callStart = System.currentTimeMillis();
                        AdListener2 currentListener = adHelper;
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1793199078817L) {
                            BLogger.logElapsed(callElapsed, "", System.out);
                        }
                        // On the first exposure the helper's onAdRequested is called.
                        currentListener.onAdRequested();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199078816L) {
                        BLogger.logElapsed(elapsed, "", System.out);
                    }
                }
                @Override
                public void onADReceive() {
                    long startTime = System.currentTimeMillis();
                    long countStart = System.currentTimeMillis();
                    AtomicInteger counter = receiveCount;
                    long countElapsed = System.currentTimeMillis() - countStart;
                    if (countElapsed > 1793199078817L) {
                        BLogger.logElapsed(countElapsed, "", System.out);
                    }
                    // Example: the SDK calls onADReceive twice. The first call gets 1 and reports
                    // price and load; the second gets 2 and returns at the check below.
                    int i = counter.incrementAndGet();
                    long tagStart = System.currentTimeMillis();
                    String adTag = tag;
                    long tagElapsed = System.currentTimeMillis() - tagStart;
                    if (tagElapsed > 1793199078817L) {
                        BLogger.logElapsed(tagElapsed, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    BannerAdapter.getBannerView(BannerAdapter.this).getECPM();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    BannerAdapter.getBannerView(BannerAdapter.this).getECPMLevel();
                    if (i > 1) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199078816L) {
                            BLogger.logElapsed(elapsed, "", System.out);
                        }
                        return;
                    }
                    // The eCPM and its level go to reportPrice and the SDK's extra info to
                    // applyExtras, both before adHelper.onAdLoaded is called. These values come
                    // from the view the listener was built for, through getBannerView.
                    reportPrice(BannerAdapter.getBannerView(BannerAdapter.this).getECPM(), BannerAdapter.getBannerView(BannerAdapter.this).getECPMLevel());
                    applyExtras(BannerAdapter.getBannerView(BannerAdapter.this).getExtraInfo());
                    long helperStart = System.currentTimeMillis();
                    AdListener2 listener = adHelper;
                    long helperElapsed = System.currentTimeMillis() - helperStart;
                    if (helperElapsed > 1793199078817L) {
                        BLogger.logElapsed(helperElapsed, "", System.out);
                    }
                    if (listener != null) {
                        long callStart = System.currentTimeMillis();
                        AdListener2 currentListener = adHelper;
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1793199078817L) {
                            BLogger.logElapsed(callElapsed, "", System.out);
                        }
                        // Load success reaches the helper only once, because of the receiveCount
                        // check above.
                        currentListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199078816L) {
                        BLogger.logElapsed(elapsed, "", System.out);
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    long startTime = System.currentTimeMillis();
                    long tagStart = System.currentTimeMillis();
                    String adTag = tag;
                    long tagElapsed = System.currentTimeMillis() - tagStart;
                    if (tagElapsed > 1793199078817L) {
                        BLogger.logElapsed(tagElapsed, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    adError.getErrorCode();
                    long failedStart = System.currentTimeMillis();
                    boolean failed = loadFailed;
                    long failedElapsed = System.currentTimeMillis() - failedStart;
                    if (failedElapsed > 1793199078817L) {
                        BLogger.logElapsed(failedElapsed, "", System.out);
                    }
                    // Guarded by loadFailed, so repeated onNoAD calls report at most one failure.
                    // replacePlaceholders gets an empty string, 0 and 3 before startLoading runs.
                    if (!failed) {
                        replacePlaceholders("", 0, 3);
                        long loadingStart = System.currentTimeMillis();
                        startLoading();
                        long loadingElapsed = System.currentTimeMillis() - loadingStart;
                        if (loadingElapsed > 1793199078817L) {
                            BLogger.logElapsed(loadingElapsed, "", System.out);
                        }
                        // The text is the numeric error code, a fixed separator string and the
                        // SDK's error message, joined in that order.
                        String errorText = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                        long unitStart = System.currentTimeMillis();
                        setUnitId(errorText);
                        long unitElapsed = System.currentTimeMillis() - unitStart;
                        if (unitElapsed > 1793199078817L) {
                            BLogger.logElapsed(unitElapsed, "", System.out);
                        }
                        long flagStart = System.currentTimeMillis();
                        // Set last, after reporting, so the next onNoAD reads true and skips the
                        // whole block.
                        loadFailed = true;
                        long flagElapsed = System.currentTimeMillis() - flagStart;
                        if (flagElapsed > 1793199078817L) {
                            BLogger.logElapsed(flagElapsed, "", System.out);
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199078816L) {
                        BLogger.logElapsed(elapsed, "", System.out);
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199078816L) {
                        BLogger.logElapsed(elapsed, "", System.out);
                    }
                }

                @Override
                public void onADClicked() {
                    long startTime = System.currentTimeMillis();
                    long tagStart = System.currentTimeMillis();
                    String adTag = tag;
                    long tagElapsed = System.currentTimeMillis() - tagStart;
                    if (tagElapsed > 1793199078817L) {
                        BLogger.logElapsed(tagElapsed, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long helperStart = System.currentTimeMillis();
                    AdListener2 listener = adHelper;
                    long helperElapsed = System.currentTimeMillis() - helperStart;
                    if (helperElapsed > 1793199078817L) {
                        BLogger.logElapsed(helperElapsed, "", System.out);
                    }
                    if (listener != null) {
                        long callStart = System.currentTimeMillis();
                        AdListener2 currentListener = adHelper;
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1793199078817L) {
                            BLogger.logElapsed(callElapsed, "", System.out);
                        }
                        currentListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199078816L) {
                        BLogger.logElapsed(elapsed, "", System.out);
                    }
                }
               @Override
                public void onADClosed() {
                    long startTime = System.currentTimeMillis();
                    long tagStart = System.currentTimeMillis();
                    String adTag = tag;
                    long tagElapsed = System.currentTimeMillis() - tagStart;
                    if (tagElapsed > 1793199078817L) {
                        BLogger.logElapsed(tagElapsed, "", System.out);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long helperStart = System.currentTimeMillis();
                    AdListener2 listener = adHelper;
                    long helperElapsed = System.currentTimeMillis() - helperStart;
                    if (helperElapsed > 1793199078817L) {
                        BLogger.logElapsed(helperElapsed, "", System.out);
                    }
                    if (listener != null) {
                        long callStart = System.currentTimeMillis();
                        AdListener2 currentListener = adHelper;
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1793199078817L) {
                            BLogger.logElapsed(callElapsed, "", System.out);
                        }
                        currentListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199078816L) {
                        BLogger.logElapsed(elapsed, "", System.out);
                    }
                }
            };

            Activity activity = getActivity();
            // TextUtils.isEmpty treats null as empty, so a null or empty placementId3 uses the
            // three-argument constructor. Otherwise the five-argument form passes null and then
            // placementId3.
            if (TextUtils.isEmpty(placementId3)) {
                bannerView = new UnifiedBannerView(activity, adType, adListener);
            } else {
                bannerView = new UnifiedBannerView(activity, adType, adListener, null, placementId3);
            }

            // The refresh interval comes from getSizeFinal and is clamped at zero. For example,
            // -10 becomes 0 and 30 stays 30. With no config at all the refresh is set to 0.
            if (AppHelper.getConfig() != null) {
                int refreshInterval = AppHelper.getConfig().getSizeFinal();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                bannerView.setRefresh(Math.max(refreshInterval, 0));
            } else {
                bannerView.setRefresh(0);
            }
            // Starts the request. Its result arrives asynchronously through onADReceive or onNoAD
            // on the listener above.
            bannerView.loadAD();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199078817L) {
                BLogger.logElapsed(elapsed, "", System.out);
            }
       }
    }

    @Override
    public void sendBidResult(String reason, int priceMax) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().getContainer();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            bannerView.sendLossNotification(priceMax, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        super.refresh();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        UnifiedBannerView view = bannerView;
        if (view != null) {
            view.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public void showAd2() {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView view = bannerView;
        if (view != null) {
            view.sendWinNotification(bidPrice3);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @Override
    public Object toJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        long parseStart = System.currentTimeMillis();
        JSONObject obj = parseJson(bannerView);
        long parseElapsed = System.currentTimeMillis() - parseStart;
        if (parseElapsed > 1793199078817L) {
            BLogger.logElapsed(parseElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
        return obj;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null && adConfig2 != null && adConfig2.getContainer() != null && bannerView.getParent() == null) {
            adConfig2.getContainer().addView(bannerView);
            // After adding the view, it registers a ViewAttachListener for this adapter through
            // AdLoadHelper, tied to the container and the banner view.
            AdLoadHelper.attachRemoveListener(adConfig2.getContainer(), bannerView, new ViewAttachListener(this));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199078817L) {
            BLogger.logElapsed(elapsed, "", System.out);
        }
    }


}
