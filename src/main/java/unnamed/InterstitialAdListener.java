/*
 * Reacts to the lifecycle callbacks of one interstitial ad held by an AdHolder, logging each event
 * through AdEventLogger with the ad id and writing a numeric state code into the holder. Load
 * failure, show failure and close also call notifyStateChanged on the holder, while load, show and
 * dismiss only set the state. A successful load with a ready controller defers showing the ad
 * until DataSyncManager.loadData runs its callback, and it removes the holder's timeout task. The
 * holder's closeOnFinish and trackEvents flags decide whether close and dismiss also call into
 * AdHolder and AdLoader5.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.mobile.ads.AdHolder;

import kotlin.jvm.functions.Function0;

public class InterstitialAdListener extends AdListenerBase {
    public final String adId;
    public final Activity hostActivity;
    /**
     * Passed to the load, failure and dismiss log calls, but not to the close log.
     */
    public final long startTime;
    /**
     * Shared holder whose state, flags, controller, view and timeout task the callbacks read or
     * write.
     */
    public final AdHolder loader;

    public InterstitialAdListener(AdHolder loader, String adId, long startTime, Activity hostActivity) {
        this.loader = loader;
        this.adId = adId;
        this.startTime = startTime;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // With closeOnFinish set, closing hands the holder to AdHolder.finishLoad before the close
        // is logged.
        if (this.loader.closeOnFinish) {
            AdHolder.finishLoad(this.loader);
        }

        if (this.loader.trackEvents) {
            AdLoader5.INSTANCE.onClose();
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventLogger logger = AdEventLogger.INSTANCE;
        String id = this.adId;
        AdEvent2 event = AdEvent2.CLOSE;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logger.logEvent(id, event, tag);
        // State 6 is written only after logging, then published through notifyStateChanged.
        this.loader.state = 6;
        this.loader.notifyStateChanged();
    }

    @Override
    public void onAdFailed(String error) {
        super.onAdFailed(error);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventLogger logger = AdEventLogger.INSTANCE;
        String id = this.adId;
        AdEvent2 event = AdEvent2.LOAD_FAIL;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logger.logEventWithError(id, event, error, startTime, tag);
        // Records state 3 and publishes it, after the error and start time are logged.
        this.loader.state = 3;
        this.loader.notifyStateChanged();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventLogger logger = AdEventLogger.INSTANCE;
        String id = this.adId;
        AdEvent2 event = AdEvent2.LOADED;
        AdController3 controller = this.loader.adController;
        String key;
        // A missing controller logs a null key instead of failing.
        if (controller == null) {
            key = null;
        } else {
            key = controller.getKey();
        }

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logger.logEventWithKey(id, event, key, startTime, tag);
        AdController3 readyController = this.loader.adController;
        // Showing is scheduled only when a controller exists and reports ready; otherwise the load
        // is just logged.
        if (readyController != null && readyController.isReady()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DataSyncManager dataSyncManager = DataSyncManager.INSTANCE;
            Activity activity = this.hostActivity;

            // Shows the ready ad once the data has been loaded
            dataSyncManager.loadData(new Function0<Object>() {
                @Override
                public Object invoke() {
                    // Reads loader.adController again when invoked rather than the controller
                    // checked above, so whatever controller the holder has at that moment is
                    // shown.
                    loader.adController.show(activity);
                    return null;
                }

            });
        }

        // Runs whether or not a show was scheduled.
        AppHelper.refreshCache();
        AdHolder adHolder = this.loader;
        // State 1 is set without notifyStateChanged, and the holder's timeout task is then passed
        // to ThreadUtils.removeMainCallbacks.
        adHolder.state = 1;
        ThreadUtils.removeMainCallbacks(adHolder.timeoutTask);
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        super.onAdShowFailed(error);
        PerfLogger.newBuilder(new byte[]{}, new byte[]{}).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.adId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error).toString();
        AdEventLogger logger = AdEventLogger.INSTANCE;
        String id = this.adId;
        AdEvent2 event = AdEvent2.SHOW_FAIL;
        String message;
        // A null error is logged as a null message; otherwise String.valueOf gives the error's
        // text.
        if (error == null) {
            message = null;
        } else {
            message = String.valueOf(error);
        }

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logger.logEventWithError(id, event, message, startTime, tag);
        this.loader.state = 4;
        this.loader.notifyStateChanged();
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // State 5 is recorded without logging or notifying.
        this.loader.state = 5;
    }

    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        // With closeOnFinish set, dismissal calls AdHolder.showAd for the host activity;
        // trackEvents additionally reports a show to AdLoader5.
        if (this.loader.closeOnFinish) {
            AdHolder.showAd(this.loader, this.hostActivity);
        }

        if (this.loader.trackEvents) {
            AdLoader5.INSTANCE.onShow(this.hostActivity);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventLogger logger = AdEventLogger.INSTANCE;
        String id = this.adId;
        // No event constant is used here; the log call receives null together with the holder's
        // view.
        AdEvent2 event = null;
        View adView = this.loader.adView;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        logger.logEventWithView(id, event, adView, startTime, tag);
        this.loader.state = 2;
        // Fades the holder's view to full opacity over 700 ms; adView must be non-null because it
        // is dereferenced here.
        this.loader.adView.animate().alpha(1.0F).setDuration(700L).start();
        EventTracker3.track(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{});
    }
}
