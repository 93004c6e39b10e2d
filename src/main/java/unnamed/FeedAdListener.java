/*
 * Forwards interaction callbacks from a KsFeedAd to the AdListener2 reached through the owning
 * FeedAdController's adContainer.adHelper. A click becomes onAdClicked, a show becomes
 * onAdRequested, and a dislike becomes onAdClosed. Each of these three methods reads the slot id
 * and the listener, checks the listener for null, and then calls it. Each field read, and each
 * whole method, is timed, and any duration above a fixed threshold is passed to PerfLogger.report.
 * The two download-dialog callbacks only time themselves.
 */
package unnamed;

import com.kwad.sdk.api.KsFeedAd;

public class FeedAdListener implements KsFeedAd.AdInteractionListener {

    /**
     * The controller that supplies both the slot id and the listener. It is dereferenced again on
     * every callback rather than cached, so a listener placed in adContainer.adHelper later is
     * still reached.
     */
    public final FeedAdController outer;

    public FeedAdListener(FeedAdController feedAdController) {
        this.outer = feedAdController;
    }

    public void onAdClicked() {
        long time = System.currentTimeMillis();
        // Times only the field read below; time, taken just above, measures the whole method and
        // is checked at the end.
        long time1 = System.currentTimeMillis();
        String sAdSlotId = this.outer.adContainer.adSlotId;
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1793199079261L) {
            PerfLogger.report(time2, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long time3 = System.currentTimeMillis();
        AdListener2 adListener = this.outer.adContainer.adHelper;
        long time4 = System.currentTimeMillis() - time3;
        if (time4 > 1793199079261L) {
            PerfLogger.report(time4, "", System.out);
        }
        // With no listener attached, the click is dropped and only the timing still runs.
        if (adListener != null) {
            FeedAdController feedAdController = this.outer;
            long time5 = System.currentTimeMillis();
            // The listener is read a second time, under its own timer, and that second reference
            // is the one actually called.
            AdListener2 adListener2 = feedAdController.adContainer.adHelper;
            long time6 = System.currentTimeMillis() - time5;
            if (time6 > 1793199079261L) {
                PerfLogger.report(time6, "", System.out);
            }
            adListener2.onAdClicked();
        }
        long time7 = System.currentTimeMillis() - time;
        if (time7 > 1793199079260L) {
            PerfLogger.report(time7, "", System.out);
        }
    }

    public void onAdShow() {
        long time = System.currentTimeMillis();
        long time1 = System.currentTimeMillis();
        String sAdSlotId = this.outer.adContainer.adSlotId;
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1793199079261L) {
            PerfLogger.report(time2, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long time3 = System.currentTimeMillis();
        AdListener2 adListener = this.outer.adContainer.adHelper;
        long time4 = System.currentTimeMillis() - time3;
        if (time4 > 1793199079261L) {
            PerfLogger.report(time4, "", System.out);
        }
        if (adListener != null) {
            FeedAdController feedAdController = this.outer;
            long time5 = System.currentTimeMillis();
            AdListener2 adListener2 = feedAdController.adContainer.adHelper;
            long time6 = System.currentTimeMillis() - time5;
            if (time6 > 1793199079261L) {
                PerfLogger.report(time6, "", System.out);
            }
            // A show is passed to the listener as onAdRequested; the listener has no separate show
            // callback here.
            adListener2.onAdRequested();
        }
        long time7 = System.currentTimeMillis() - time;
        if (time7 > 1793199079260L) {
            PerfLogger.report(time7, "", System.out);
        }
    }

    public void onDislikeClicked() {
        long time = System.currentTimeMillis();
        long time1 = System.currentTimeMillis();
        String sAdSlotId = this.outer.adContainer.adSlotId;
        long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1793199079261L) {
            PerfLogger.report(time2, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long time3 = System.currentTimeMillis();
        AdListener2 adListener = this.outer.adContainer.adHelper;
        long time4 = System.currentTimeMillis() - time3;
        if (time4 > 1793199079261L) {
            PerfLogger.report(time4, "", System.out);
        }
        if (adListener != null) {
            FeedAdController feedAdController = this.outer;
            long time5 = System.currentTimeMillis();
            AdListener2 adListener2 = feedAdController.adContainer.adHelper;
            long time6 = System.currentTimeMillis() - time5;
            if (time6 > 1793199079261L) {
                PerfLogger.report(time6, "", System.out);
            }
            // A dislike is passed on as onAdClosed.
            adListener2.onAdClosed();
        }
        long time7 = System.currentTimeMillis() - time;
        if (time7 > 1793199079260L) {
            PerfLogger.report(time7, "", System.out);
        }
    }

    /**
     * The download-tips dialog events are not forwarded; the listener never hears of them, and
     * only the method's own duration is checked.
     */
    public void onDownloadTipsDialogDismiss() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199079260L) {
            PerfLogger.report(time2, "", System.out);
        }
    }

    public void onDownloadTipsDialogShow() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199079260L) {
            PerfLogger.report(time2, "", System.out);
        }
    }
}
