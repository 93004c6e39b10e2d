/*
 * Listener for native video media events that turns playback events into parameter maps for the
 * outer ad's callback. Start, pause, resume and completion each pass an event code to
 * PerfLogger.report. The error path fills keys -99999987 and -99999985 by hand and also adds the
 * error under 50006. A click goes to the outer ad's handleClick. Every event that reports does
 * nothing when the outer callback is null. Init, loaded, loading, ready and stop do nothing.
 */
package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class NativeVideoAd$AdStateTracker implements NativeADMediaListener {
    /**
     * The callback is read from here on every event, so a callback set on the outer ad after
     * construction is still used.
     */
    public final NativeVideoAd outer;

    public NativeVideoAd$AdStateTracker(NativeVideoAd outer) {
        this.outer = outer;
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoClicked() {
        DebugLog2.log("onVideoCompleted");
        this.outer.handleClick();
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoCompleted() {
        DebugLog2.log("onVideoCompleted");
        NativeVideoAd outerVar = this.outer;
        if (outerVar.callback != null) {
            SparseArray params = new SparseArray();
            // The event code and key arguments match the other playback events. Only the first
            // number changes between completion, start, pause and resume.
            PerfLogger.report(60005, params, -99999987, -99999985, Void.class);
            outerVar.callback.apply(params);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoError(AdError adError) {
        DebugLog2.log("onVideoError adError = " + adError);
        NativeVideoAd outerVar = this.outer;
        if (outerVar.callback != null) {
            SparseArray params = new SparseArray();
            // These entries are written directly instead of through PerfLogger.report, using the
            // same two keys that report is given elsewhere.
            params.put(-99999987, 60010);
            params.put(-99999985, Void.class);
            // The error is wrapped in AdErrorInfo so the callback receives it inside the same map
            // as the event code.
            params.put(50006, new AdErrorInfo(adError));
            outerVar.callback.apply(params);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoInit() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoLoaded(int i) {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoLoading() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoPause() {
        DebugLog2.log("onVideoPause");
        NativeVideoAd outerVar = this.outer;
        if (outerVar.callback != null) {
            SparseArray params = new SparseArray();
            PerfLogger.report(60019, params, -99999987, -99999985, Void.class);
            outerVar.callback.apply(params);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoReady() {
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoResume() {
        DebugLog2.log("onVideoResume");
        NativeVideoAd outerVar = this.outer;
        if (outerVar.callback != null) {
            SparseArray params = new SparseArray();
            PerfLogger.report(60020, params, -99999987, -99999985, Void.class);
            outerVar.callback.apply(params);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoStart() {
        DebugLog2.log("onVideoStart");
        NativeVideoAd outerVar = this.outer;
        if (outerVar.callback != null) {
            SparseArray params = new SparseArray();
            PerfLogger.report(60018, params, -99999987, -99999985, Void.class);
            outerVar.callback.apply(params);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADMediaListener
    public void onVideoStop() {
    }
}
