/*
 * Forwards express-ad interaction events to the helper reached through holder.loader: a click goes
 * to onAdClicked, a successful render to onAdLoaded, and the first show to onAdRequested after the
 * loader's closed flag is cleared. A failed render calls startLoading on the loader instead of
 * notifying the helper. The loader's isWrapped counter is shared state that lets only the first
 * show through, so repeated show events return early. Field reads, the closed write and the
 * startLoading call are each timed, as is every callback as a whole, and a time is passed to
 * PerfLogger.report only above its threshold.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.concurrent.atomic.AtomicInteger;

public class ExpressAdEventHandler implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * The loader is read through this holder on every access rather than cached, so each read sees
     * the loader current at that moment.
     */
    public final AdContainer.LoaderHolder holder;

    public ExpressAdEventHandler(AdContainer.LoaderHolder holder) {
        this.holder = holder;
    }

    // Every field access is timed; the elapsed-time thresholds lie far beyond any real run time.
    @Override
    public void onAdClicked(View view, int type) {
        long methodStart = System.currentTimeMillis();

        long readStart = System.currentTimeMillis();
        AdHelper adHelper = holder.loader.adHelper;
        long elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        if (adHelper != null) {
            readStart = System.currentTimeMillis();
            // The call uses a second read of holder.loader.adHelper, not the local that was just
            // checked for null.
            AdHelper currentHelper = holder.loader.adHelper;
            elapsed = System.currentTimeMillis() - readStart;
            if (elapsed > 1793199074606L) {
                PerfLogger.report(elapsed, "", System.out);
            }
            currentHelper.onAdClicked();
        }

        readStart = System.currentTimeMillis();
        String adTag = holder.loader.adTag;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }

        // The whole-callback time comes from PerfLogger.measure given the method start, and is
        // compared against its own threshold rather than the per-read one.
        long total = PerfLogger.measure(new byte[]{}, new byte[]{}, methodStart);
        if (total > 1793199074603L) {
            PerfLogger.report(total, "", System.out);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        long methodStart = System.currentTimeMillis();

        long readStart = System.currentTimeMillis();
        AtomicInteger showCounter = holder.loader.isWrapped;
        long elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        // incrementAndGet is atomic, so among concurrent shows only one gets the lowest count; if
        // the counter starts at 0, the first show moves it to 1 and goes on, while a later show
        // moves it to 2 or more and returns early.
        int showCount = showCounter.incrementAndGet();

        readStart = System.currentTimeMillis();
        String adTag = holder.loader.adTag;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Only the first show is handled.
        if (showCount > 1) {
            // A repeat show measures its total directly from the method start instead of through
            // PerfLogger.measure.
            long total = System.currentTimeMillis() - methodStart;
            if (total > 1793199074604L) {
                PerfLogger.report(total, "", System.out);
            }
            return;
        }

        readStart = System.currentTimeMillis();
        // The closed flag is cleared only on the first show, and before the helper hears about the
        // request.
        holder.loader.closed = false;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }

        readStart = System.currentTimeMillis();
        AdHelper adHelper = holder.loader.adHelper;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        if (adHelper != null) {
            readStart = System.currentTimeMillis();
            AdHelper currentHelper = holder.loader.adHelper;
            elapsed = System.currentTimeMillis() - readStart;
            if (elapsed > 1793199074606L) {
                PerfLogger.report(elapsed, "", System.out);
            }
            currentHelper.onAdRequested();
        }

        readStart = System.currentTimeMillis();
        adTag = holder.loader.adTag;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }

        long total = PerfLogger.measure(new byte[]{}, new byte[]{}, methodStart);
        if (total > 1793199074604L) {
            PerfLogger.report(total, "", System.out);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        long methodStart = System.currentTimeMillis();

        long readStart = System.currentTimeMillis();
        // A failed render sends control back to the loader to load again; the helper is not told
        // of the failure.
        holder.loader.startLoading();
        long elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }

        readStart = System.currentTimeMillis();
        String adTag = holder.loader.adTag;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }

        long total = PerfLogger.measure(new byte[]{}, new byte[]{}, methodStart);
        if (total > 1793199074604L) {
            PerfLogger.report(total, "", System.out);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        long methodStart = System.currentTimeMillis();

        long readStart = System.currentTimeMillis();
        AdHelper adHelper = holder.loader.adHelper;
        long elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074606L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        // A successful render is what the helper hears as loaded, while onAdShow reports only a
        // request.
        if (adHelper != null) {
            readStart = System.currentTimeMillis();
            AdHelper currentHelper = holder.loader.adHelper;
            elapsed = System.currentTimeMillis() - readStart;
            if (elapsed > 1793199074607L) {
                PerfLogger.report(elapsed, "", System.out);
            }
            currentHelper.onAdLoaded();
        }

        readStart = System.currentTimeMillis();
        String adTag = holder.loader.adTag;
        elapsed = System.currentTimeMillis() - readStart;
        if (elapsed > 1793199074607L) {
            PerfLogger.report(elapsed, "", System.out);
        }

        long total = PerfLogger.measure(new byte[]{}, new byte[]{}, methodStart);
        if (total > 1793199074604L) {
            PerfLogger.report(total, "", System.out);
        }
    }
}
