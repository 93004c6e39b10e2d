/*
 * Passes the ad SDK's splash callbacks on to the controller and to the listener held in its
 * adHelper field. Each read or write of controller state is wrapped in a System.currentTimeMillis
 * measurement, which goes to PerfLogger.logSlow when it is above a threshold. Click, dismiss,
 * present and load events reach the listener only when adHelper is non-null, while exposure only
 * measures time. The controller's hasCapability flag is set in onADLoaded and read in onNoAD to
 * choose between reporting a failure and starting a new load. Its isReady2 flag limits the reward
 * notification in onADTick to the first qualifying tick while the flag is false. Each handler
 * except onADExposure ends by timing its whole body from methodStart.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards splash ad events to the owning controller and its callback.
 * Every field access is timed and reported when it takes too long.
 */
public class SplashAdListenerImpl implements SplashADListener {
    /**
     * The controller every handler reads or writes (logTag, adHelper, hasCapability, isReady2,
     * filled); it is assigned to AdLoader locals as well as SplashAdController ones, so it is used
     * through both types.
     */
    public final SplashAdController outer;

    /**
     * Stores the controller without checks; a null controller makes each handler throw
     * NullPointerException at its first use of outer.
     */
    public SplashAdListenerImpl(SplashAdController outer) {
        this.outer = outer;
    }

    @Override
    public void onADClicked() {
        // methodStart anchors the whole-method timing at the bottom, while the timers below each
        // measure a single field access.
        long methodStart = System.currentTimeMillis();
        AdLoader loader = outer;
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        // Each access is measured on its own and logged, with an empty label, to standard output
        // only when its elapsed time is above the constant.
        if (elapsed > 1793199078828L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        ByteDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long start1 = System.currentTimeMillis();
        AdListener2 callback = loader1.adHelper;
        long elapsed1 = System.currentTimeMillis() - start1;
        if (elapsed1 > 1793199078828L) {
            PerfLogger.logSlow(elapsed1, "", System.out);
        }
        // adHelper may be unset, so the click is passed on only when it is non-null; the field is
        // then read again, under its own timer, for the call itself.
        if (callback != null) {
            AdLoader loader2 = outer;
            long start2 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199078828L) {
                PerfLogger.logSlow(elapsed2, "", System.out);
            }
            callback2.onAdClicked();
        }
        long total = System.currentTimeMillis() - methodStart;
        // The whole-method limit is one below the per-access limit, so a total exactly equal to
        // the per-access limit is still logged.
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onADDismissed() {
        // Follows onADClicked step for step; only the callback method at the end differs.
        long methodStart = System.currentTimeMillis();
        AdLoader loader = outer;
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199078828L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        ByteDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long start1 = System.currentTimeMillis();
        AdListener2 callback = loader1.adHelper;
        long elapsed1 = System.currentTimeMillis() - start1;
        if (elapsed1 > 1793199078828L) {
            PerfLogger.logSlow(elapsed1, "", System.out);
        }
        if (callback != null) {
            AdLoader loader2 = outer;
            long start2 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199078828L) {
                PerfLogger.logSlow(elapsed2, "", System.out);
            }
            // A dismissal reaches the listener as onAdClosed; there is no separate dismiss
            // callback here.
            callback2.onAdClosed();
        }
        long total = System.currentTimeMillis() - methodStart;
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onADExposure() {
        long methodStart = System.currentTimeMillis();
        AdLoader loader = outer;
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199078828L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        // Exposure passes nothing to adHelper; it only reads logTag under the timer and gives
        // methodStart to PerfLogger.elapsedSince to get the total.
        long total = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, methodStart);
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onADLoaded(long adsplashValidTime) {
        long methodStart = System.currentTimeMillis();
        // Price reporting comes first: the ad returned by SplashAdController.getAd supplies both
        // the eCPM value and its level, through two separate getAd calls.
        SplashAdController controller = outer;
        ((AbstractInterstitialAd) controller)
                .reportPrice(((LiteAbstractAD) SplashAdController.getAd(controller))
                .getECPM(),
                ((LiteAbstractAD) SplashAdController.getAd(outer))
                .getECPMLevel());
        SplashAdController controller1 = outer;
        long start = System.currentTimeMillis();
        // Marks the controller as loaded; onNoAD reads this flag to choose between notifyFailure
        // with handleShow and a fresh load.
        controller1.hasCapability = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199078828L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        // Extra info from the same ad is applied before the listener is told, so onAdLoaded runs
        // only after reportPrice, the flag and applyExtras.
        SplashAdController controller2 = outer;
        ((AbstractInterstitialAd) controller2)
                .applyExtras(((LiteAbstractAD) SplashAdController.getAd(controller2))
                .getExtraInfo());
        AdLoader loader = outer;
        long start1 = System.currentTimeMillis();
        AdListener2 callback = loader.adHelper;
        long elapsed1 = System.currentTimeMillis() - start1;
        if (elapsed1 > 1793199078828L) {
            PerfLogger.logSlow(elapsed1, "", System.out);
        }
        if (callback != null) {
            AdLoader loader1 = outer;
            long start2 = System.currentTimeMillis();
            AdListener2 callback2 = loader1.adHelper;
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199078828L) {
                PerfLogger.logSlow(elapsed2, "", System.out);
            }
            callback2.onAdLoaded();
        }
        long total = System.currentTimeMillis() - methodStart;
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onADPresent() {
        // Same shape as onADClicked and onADDismissed, with the present event passed on as
        // onAdRequested.
        long methodStart = System.currentTimeMillis();
        AdLoader loader = outer;
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199078828L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        ByteDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader loader1 = outer;
        long start1 = System.currentTimeMillis();
        AdListener2 callback = loader1.adHelper;
        long elapsed1 = System.currentTimeMillis() - start1;
        if (elapsed1 > 1793199078828L) {
            PerfLogger.logSlow(elapsed1, "", System.out);
        }
        if (callback != null) {
            AdLoader loader2 = outer;
            long start2 = System.currentTimeMillis();
            AdListener2 callback2 = loader2.adHelper;
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199078828L) {
                PerfLogger.logSlow(elapsed2, "", System.out);
            }
            callback2.onAdRequested();
        }
        long total = System.currentTimeMillis() - methodStart;
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onADTick(long progressMs) {
        long methodStart = System.currentTimeMillis();
        // The reward is considered only once progressMs is 900 or less; for ticks of 2900, 1900
        // and 900, only the last one qualifies.
        if (progressMs <= 900L) {
            AdLoader loader = outer;
            long start = System.currentTimeMillis();
            AdListener2 callback = loader.adHelper;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199078828L) {
                PerfLogger.logSlow(elapsed, "", System.out);
            }
            if (callback != null) {
                SplashAdController controller = outer;
                long start1 = System.currentTimeMillis();
                // isReady2 is read only when a listener exists, so with no adHelper the flag stays
                // false across ticks.
                boolean ready = controller.isReady2;
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1793199078828L) {
                    PerfLogger.logSlow(elapsed1, "", System.out);
                }
                // isReady2 makes the reward one-shot: for ticks of 900 then 0, the first calls
                // onAdRewarded and sets the flag, so the second skips this block.
                if (!ready) {
                    AdLoader loader1 = outer;
                    long start2 = System.currentTimeMillis();
                    String tag = loader1.logTag;
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199078828L) {
                        PerfLogger.logSlow(elapsed2, "", System.out);
                    }
                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader loader2 = outer;
                    long start3 = System.currentTimeMillis();
                    AdListener2 callback2 = loader2.adHelper;
                    long elapsed3 = System.currentTimeMillis() - start3;
                    if (elapsed3 > 1793199078828L) {
                        PerfLogger.logSlow(elapsed3, "", System.out);
                    }
                    callback2.onAdRewarded();
                    SplashAdController controller1 = outer;
                    long start4 = System.currentTimeMillis();
                    // The flag is set after the callback returns, so an exception from
                    // onAdRewarded leaves it false and a later qualifying tick calls it again.
                    controller1.isReady2 = true;
                    long elapsed4 = System.currentTimeMillis() - start4;
                    if (elapsed4 > 1793199078828L) {
                        PerfLogger.logSlow(elapsed4, "", System.out);
                    }
                }
            }
        }
        long total = System.currentTimeMillis() - methodStart;
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        long methodStart = System.currentTimeMillis();
        // A null error falls back to code 500 and an empty message, so both branches below have
        // values to format.
        int errorCode = 500;
        String errorMessage = "";
        if (error != null) {
            errorCode = error.getErrorCode();
            errorMessage = error.getErrorMsg();
        }
        AdLoader loader = outer;
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199078828L) {
            PerfLogger.logSlow(elapsed, "", System.out);
        }
        ByteDecoder.decode(new byte[]{},
                new byte[]{});
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader loader1 = outer;
        long start1 = System.currentTimeMillis();
        // The controller's filled flag is cleared on every no-ad outcome, before the branch on
        // hasCapability.
        loader1.filled = false;
        long elapsed1 = System.currentTimeMillis() - start1;
        if (elapsed1 > 1793199078828L) {
            PerfLogger.logSlow(elapsed1, "", System.out);
        }
        SplashAdController controller = outer;
        long start2 = System.currentTimeMillis();
        boolean loaded = controller.hasCapability;
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1793199078828L) {
            PerfLogger.logSlow(elapsed2, "", System.out);
        }
        // When onADLoaded had already run, the failure is reported through notifyFailure and the
        // formatted message goes to handleShow.
        if (loaded) {
            ((AbstractInterstitialAd) outer)
                    .notifyFailure(errorCode, errorMessage);
            AdLoader loader2 = outer;
            // The message is started by PerfLogger.createErrorBuilder from the error code and
            // completed by formatMessage with the error text.
            StringBuilder builder = PerfLogger.createErrorBuilder(errorCode);
            String message = PerfLogger.formatMessage(new byte[]{}, new byte[]{}, builder, errorMessage);
            long start3 = System.currentTimeMillis();
            loader2.handleShow(message);
            long elapsed3 = System.currentTimeMillis() - start3;
            if (elapsed3 > 1793199078828L) {
                PerfLogger.logSlow(elapsed3, "", System.out);
            }
        } else {
            ((AbstractInterstitialAd) outer)
                    .replacePlaceholders("", 0, 3);
            // With no earlier load, replacePlaceholders("", 0, 3) has just run, and the message
            // built the same way as above goes to setUnitId instead of handleShow.
            AdLoader loader2 = outer;
            StringBuilder builder = PerfLogger.createErrorBuilder(errorCode);
            String message = PerfLogger.formatMessage(new byte[]{}, new byte[]{}, builder, errorMessage);
            long start3 = System.currentTimeMillis();
            loader2.setUnitId(message);
            long elapsed3 = System.currentTimeMillis() - start3;
            if (elapsed3 > 1793199078828L) {
                PerfLogger.logSlow(elapsed3, "", System.out);
            }
            AdLoader loader3 = outer;
            long start4 = System.currentTimeMillis();
            // startLoading follows setUnitId, so the new load begins only after the message has
            // been handed to the loader.
            loader3.startLoading();
            long elapsed4 = System.currentTimeMillis() - start4;
            if (elapsed4 > 1793199078828L) {
                PerfLogger.logSlow(elapsed4, "", System.out);
            }
        }
        // The total covers either branch, including the time spent inside handleShow or
        // startLoading.
        long total = System.currentTimeMillis() - methodStart;
        if (total > 1793199078827L) {
            PerfLogger.logSlow(total, "", System.out);
        }
    }
}
