/*
 * Bridges the banner SDK's callbacks to the app's own handlers. Each callback is logged, then
 * turned into a SparseArray that PerfLogger fills under an event code of its own. onADReceive
 * stores an AdResponder on the shared AdHolder. The exposure, close, click and leave-application
 * callbacks read that responder back, and they do nothing while it or its handler is null.
 */
package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdListener2 implements UnifiedBannerADListener {
    /**
     * Shared state between callbacks: onADReceive writes its responder field, and every later
     * callback reads it.
     */
    public final AdHolder adHolder;

    public BannerAdListener2(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onADReceive() {
        DebugLog2.log("onADReceive");
        AdHolder holder = this.adHolder;
        // With no listener set, nothing happens at all, not even creating the responder.
        if (holder.listener != null) {
            UnifiedBannerView view = holder.view;
            // If the view is null, the responder keeps its earlier value, which may be null, and
            // that value still goes out under key 50005.
            if (view != null) {
                holder.responder = new AdResponder(view);
            }
            SparseArray<Object> array = new SparseArray<>();
            // PerfLogger.prepareEvent gets event code 60008 and the array before the responder is
            // added.
            PerfLogger.prepareEvent(60008, array, -99999987, -99999985, null);
            array.put(50005, holder.responder);
            holder.listener.apply(array);
        }
    }

    @Override
    public void onADExposure() {
        DebugLog2.log("onADExposure ");
        AdResponder responder = this.adHolder.responder;
        // The event is discarded silently unless both a responder and its handler exist.
        if (responder != null) {
            if (responder.handler != null) {
                SparseArray array = new SparseArray<>();
                PerfLogger.dispatch(60009, array, -99999987, -99999985, Void.class);
                responder.handler.apply(array);
            }
        }
    }

    @Override
    public void onADClosed() {
        DebugLog2.log("onADClosed ");
        AdResponder responder = this.adHolder.responder;
        if (responder != null) {
            if (responder.handler != null) {
                SparseArray array = new SparseArray<>();
                PerfLogger.dispatch(60006, array, -99999987, -99999985, Void.class);
                responder.handler.apply(array);
            }
        }
    }

    @Override
    public void onADClicked() {
        DebugLog2.log("onADClicked ");
        AdResponder responder = this.adHolder.responder;
        if (responder != null) {
            if (responder.handler != null) {
                SparseArray array = new SparseArray<>();
                PerfLogger.dispatch(60004, array, -99999987, -99999985, Void.class);
                responder.handler.apply(array);
            }
        }
    }

    @Override
    public void onADLeftApplication() {
        DebugLog2.log("onADLeftApplication ");
        AdResponder responder = this.adHolder.responder;
        if (responder != null) {
            if (responder.handler != null) {
                SparseArray array = new SparseArray<>();
                PerfLogger.dispatch(60012, array, -99999987, -99999985, Void.class);
                responder.handler.apply(array);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        DebugLog2.log("" + adError);
        // Failure handling is left to AdHolder.reportError, which is given the holder and the SDK
        // error.
        AdHolder.reportError(this.adHolder, adError);
    }
}
