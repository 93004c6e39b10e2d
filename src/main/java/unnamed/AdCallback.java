/*
 * Bridges the ad SDK's init callback to a ResultDispatcher, forwarding each outcome with the
 * stored request. A failure sends a formatted message carrying the SDK code and text, and a
 * success sends a null message after the slot is marked loaded. Both paths time the dispatch and
 * the whole callback, and report either duration to ElapsedLogger once it passes a fixed
 * threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Locale;

public class AdCallback implements TTAdSdk.Callback {
    public final ResultDispatcher manager;
    public final AdSlot2.ResultCallback request;

    public AdCallback(ResultDispatcher manager, AdSlot2.ResultCallback request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void fail(int code, String msg) {
        long start = System.currentTimeMillis();
        msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), code, msg);
        long callStart = System.currentTimeMillis();
        manager.dispatchResult(false, msg, request);
        long callTime = System.currentTimeMillis() - callStart;
        if (callTime > 1793199083234L) {
            ElapsedLogger.report(callTime, "", System.out);
        }
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > 1793199083233L) {
            ElapsedLogger.report(totalTime, "", System.out);
        }
    }

    @Override
    public void success() {
        // markLoaded runs before dispatchResult, and manager must actually be an AdSlot2 here or
        // the cast throws ClassCastException.
        long start = System.currentTimeMillis();
        ((AdSlot2) manager).markLoaded();
        StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
        long callStart = System.currentTimeMillis();
        manager.dispatchResult(true, null, request);
        long callTime = System.currentTimeMillis() - callStart;
        if (callTime > 1793199083234L) {
            ElapsedLogger.report(callTime, "", System.out);
        }
        long totalTime = System.currentTimeMillis() - start;
        if (totalTime > 1793199083233L) {
            ElapsedLogger.report(totalTime, "", System.out);
        }
    }
}
