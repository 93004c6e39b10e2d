/*
 * Turns the SDK's full screen video callbacks into calls on the loader's AdListener2 helper,
 * reaching the loader through the slot's adContext, which every read casts to AdLoader. Each
 * callback starts a clock, reads placementId2, then reads adHelper and calls the matching helper
 * method only when that field is non-null, and ends by checking the whole callback's elapsed time
 * against a separate constant. Show and video completion also build an AdController2 from the
 * loader's Application; show also consults adConfig2 and calls show() on that controller. Nothing
 * is cached between callbacks, so each callback sees the loader's fields as they are at that
 * moment.
 */
package unnamed;

import android.app.Application;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Forwards full screen video events to the ad loader's helper. Every field
 * read is timed, and a read taking longer than the fixed threshold is
 * reported through {@link ElapsedTimeReporter}.
 */
public class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Every field read goes through this slot's adContext and fetches it again each time, so if
     * the slot's context changes, later reads in the same callback see the new one. The context
     * must be an AdLoader, or each cast throws ClassCastException.
     */
    public final AdContext.AdSlot2 adSlot;

    /**
     * The slot is stored as given, with no null check, so a null slot only fails later, with a
     * NullPointerException on the first adContext read inside a callback.
     */
    public FullScreenAdListener(AdContext.AdSlot2 adSlot) {
        this.adSlot = adSlot;
    }

    /**
     * On show, the helper gets onAdRequested, not a shown event, because onAdClose sends the shown
     * event. The steps run in this order: helper notification, controller creation, an optional
     * config URL lookup, then controller.show().
     */
    @Override
    public void onAdShow() {
        long start = System.currentTimeMillis();
        AdContext context = adSlot.adContext;
        long readStart = System.currentTimeMillis();
        // Each read has its own readStart, so the measured span covers only the cast and the field
        // access, not the earlier steps.
        String placementId = ((AdLoader) context).placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        // The test is a strict greater-than, so a read of exactly 1793199074630 is not reported.
        // For example, a read taking 2 ms gives readTime 2, and 2 > 1793199074630 is false, so
        // report is not called.
        if (readTime > 1793199074630L) {
            ElapsedTimeReporter.report(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdContext context1 = adSlot.adContext;
        long readStart1 = System.currentTimeMillis();
        String slotId = ((AdLoader) context1).adSlotId;
        long readTime1 = System.currentTimeMillis() - readStart1;
        if (readTime1 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime1, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdContext context2 = adSlot.adContext;
        long readStart2 = System.currentTimeMillis();
        String adType = ((AdLoader) context2).adType;
        long readTime2 = System.currentTimeMillis() - readStart2;
        if (readTime2 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime2, "", System.out);
        }
        AdContext context3 = adSlot.adContext;
        long readStart3 = System.currentTimeMillis();
        AdListener2 helper = ((AdLoader) context3).adHelper;
        long readTime3 = System.currentTimeMillis() - readStart3;
        if (readTime3 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime3, "", System.out);
        }
        // A null helper skips only the notification. The controller work below still runs, so a
        // loader with no helper still reaches controller.show().
        if (helper != null) {
            AdContext context4 = adSlot.adContext;
            long readStart4 = System.currentTimeMillis();
            AdListener2 helper1 = ((AdLoader) context4).adHelper;
            long readTime4 = System.currentTimeMillis() - readStart4;
            if (readTime4 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime4, "", System.out);
            }
            // This call uses a second read of adHelper rather than the value that was checked, so
            // the null check above covers it only while the field keeps its value between the two
            // reads.
            helper1.onAdRequested();
        }
        AdContext context5 = adSlot.adContext;
        long readStart5 = System.currentTimeMillis();
        Application application = ((AdLoader) context5).application;
        long readTime5 = System.currentTimeMillis() - readStart5;
        if (readTime5 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime5, "", System.out);
        }
        // The controller is built from the loader's application before adConfig2 is examined, so
        // it is created whether or not a config exists.
        AdController2 controller = AdController2.create(application);
        AdContext context6 = adSlot.adContext;
        long readStart6 = System.currentTimeMillis();
        AdViewState adConfig = ((AdLoader) context6).adConfig2;
        long readTime6 = System.currentTimeMillis() - readStart6;
        if (readTime6 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime6, "", System.out);
        }
        // The URL lookup runs only when adConfig2 is non-null. It reads adConfig2 again before the
        // call, and it always comes before show().
        if (adConfig != null) {
            AdContext context7 = adSlot.adContext;
            long readStart7 = System.currentTimeMillis();
            AdViewState adConfig1 = ((AdLoader) context7).adConfig2;
            long readTime7 = System.currentTimeMillis() - readStart7;
            if (readTime7 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime7, "", System.out);
            }
            adConfig1.getUrl();
        }
        // show() is called after the helper notification, so the helper hears of the ad before the
        // controller's show() runs.
        controller.show();
        long totalTime = System.currentTimeMillis() - start;
        // This threshold is 1793199074628, two below the per-read constant 1793199074630. A span
        // of 1793199074629 would be reported here, but the same value as a single read would not.
        if (totalTime > 1793199074628L) {
            ElapsedTimeReporter.report(totalTime, "", System.out);
        }
    }

    /**
     * A click on the video bar is passed on as onAdClicked. No controller is created, so this path
     * touches only placementId2 and adHelper.
     */
    @Override
    public void onAdVideoBarClick() {
        long start = System.currentTimeMillis();
        AdContext context = adSlot.adContext;
        long readStart = System.currentTimeMillis();
        String placementId = ((AdLoader) context).placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074630L) {
            ElapsedTimeReporter.report(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdContext context1 = adSlot.adContext;
        long readStart1 = System.currentTimeMillis();
        AdListener2 helper = ((AdLoader) context1).adHelper;
        long readTime1 = System.currentTimeMillis() - readStart1;
        if (readTime1 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime1, "", System.out);
        }
        if (helper != null) {
            AdContext context2 = adSlot.adContext;
            long readStart2 = System.currentTimeMillis();
            AdListener2 helper1 = ((AdLoader) context2).adHelper;
            long readTime2 = System.currentTimeMillis() - readStart2;
            if (readTime2 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime2, "", System.out);
            }
            // This call again goes through a second read of adHelper, guarded only by the earlier
            // check on the first read.
            helper1.onAdClicked();
        }
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > 1793199074628L) {
            ElapsedTimeReporter.report(totalTime, "", System.out);
        }
    }

    /**
     * A skip is passed to the helper method of the same name, with the same null-guarded re-read
     * pattern as the click path.
     */
    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        AdContext context = adSlot.adContext;
        long readStart = System.currentTimeMillis();
        String placementId = ((AdLoader) context).placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074630L) {
            ElapsedTimeReporter.report(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdContext context1 = adSlot.adContext;
        long readStart1 = System.currentTimeMillis();
        AdListener2 helper = ((AdLoader) context1).adHelper;
        long readTime1 = System.currentTimeMillis() - readStart1;
        if (readTime1 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime1, "", System.out);
        }
        if (helper != null) {
            AdContext context2 = adSlot.adContext;
            long readStart2 = System.currentTimeMillis();
            AdListener2 helper1 = ((AdLoader) context2).adHelper;
            long readTime2 = System.currentTimeMillis() - readStart2;
            if (readTime2 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime2, "", System.out);
            }
            helper1.onSkippedVideo();
        }
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > 1793199074628L) {
            ElapsedTimeReporter.report(totalTime, "", System.out);
        }
    }

    /**
     * Close sends two helper events under one null check: onAdShown first, then onAdClosed. A null
     * helper suppresses both.
     */
    @Override
    public void onAdClose() {
        long start = System.currentTimeMillis();
        AdContext context = adSlot.adContext;
        long readStart = System.currentTimeMillis();
        String placementId = ((AdLoader) context).placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074630L) {
            ElapsedTimeReporter.report(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdContext context1 = adSlot.adContext;
        long readStart1 = System.currentTimeMillis();
        AdListener2 helper = ((AdLoader) context1).adHelper;
        long readTime1 = System.currentTimeMillis() - readStart1;
        if (readTime1 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime1, "", System.out);
        }
        if (helper != null) {
            AdContext context2 = adSlot.adContext;
            long readStart2 = System.currentTimeMillis();
            AdListener2 helper1 = ((AdLoader) context2).adHelper;
            long readTime2 = System.currentTimeMillis() - readStart2;
            if (readTime2 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime2, "", System.out);
            }
            // The shown event is reported here, at close time, and not in onAdShow, so the helper
            // receives it only once the ad is closed.
            helper1.onAdShown();
            AdContext context3 = adSlot.adContext;
            long readStart3 = System.currentTimeMillis();
            AdListener2 helper2 = ((AdLoader) context3).adHelper;
            long readTime3 = System.currentTimeMillis() - readStart3;
            if (readTime3 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime3, "", System.out);
            }
            // onAdClosed goes through a third read of adHelper. Both calls in this block depend on
            // the single null check of the first read.
            helper2.onAdClosed();
        }
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > 1793199074628L) {
            ElapsedTimeReporter.report(totalTime, "", System.out);
        }
    }

    /**
     * Completion is reported to the helper as a reward through onAdRewarded. After that, a
     * controller is created from the application and its container is fetched.
     */
    @Override
    public void onVideoComplete() {
        long start = System.currentTimeMillis();
        AdContext context = adSlot.adContext;
        long readStart = System.currentTimeMillis();
        String placementId = ((AdLoader) context).placementId2;
        long readTime = System.currentTimeMillis() - readStart;
        if (readTime > 1793199074630L) {
            ElapsedTimeReporter.report(readTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdContext context1 = adSlot.adContext;
        long readStart1 = System.currentTimeMillis();
        AdListener2 helper = ((AdLoader) context1).adHelper;
        long readTime1 = System.currentTimeMillis() - readStart1;
        if (readTime1 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime1, "", System.out);
        }
        if (helper != null) {
            AdContext context2 = adSlot.adContext;
            long readStart2 = System.currentTimeMillis();
            AdListener2 helper1 = ((AdLoader) context2).adHelper;
            long readTime2 = System.currentTimeMillis() - readStart2;
            if (readTime2 > 1793199074630L) {
                ElapsedTimeReporter.report(readTime2, "", System.out);
            }
            // The reward is sent only when adHelper is non-null, but the controller step below
            // runs either way.
            helper1.onAdRewarded();
        }
        AdContext context3 = adSlot.adContext;
        long readStart3 = System.currentTimeMillis();
        Application application = ((AdLoader) context3).application;
        long readTime3 = System.currentTimeMillis() - readStart3;
        if (readTime3 > 1793199074630L) {
            ElapsedTimeReporter.report(readTime3, "", System.out);
        }
        // A new AdController2 is created here instead of reusing the one from onAdShow, because no
        // field holds a controller. The container returned by getContainer is not stored.
        AdController2.create(application).getContainer();
        long totalTime = System.currentTimeMillis() - start;
        // This is the same total-time check as in the other callbacks. It ends the span opened at
        // the start of this method, so the span includes the controller creation just above.
        if (totalTime > 1793199074628L) {
            ElapsedTimeReporter.report(totalTime, "", System.out);
        }
    }
}
