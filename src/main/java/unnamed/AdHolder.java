/*
 * Holds the state of one GDT banner load for the mediation bridge: the UnifiedBannerView, a
 * responder, and the bridge's callback as an untyped Function. reportError turns a GDT AdError
 * into an AdErrorInfo, packs it into a SparseArray and passes the array to that callback.
 */
package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** A GDT banner load for the mediation's bridge: the banner view, and the bridge's listener that hears the answer. */
public class AdHolder {
    /**
     * Raw Function supplied by the bridge; it is applied to the parameter array that reportError
     * builds.
     */
    public Function listener;
    public UnifiedBannerView view;
    public AdResponder responder;

    /**
     * Does nothing when no listener is set.
     */
    public static void reportError(AdHolder holder, AdError error) {
        if (holder.listener != null) {
            SparseArray<Object> params = new SparseArray<>();
            // The array goes to PerfLogger.dispatch before the error info is added; the listener
            // then receives the filled array.
            PerfLogger.dispatch(60010, params, -99999987, -99999985, Void.class);
            params.put(50006, new AdErrorInfo(error));
            holder.listener.apply(params);
        }
    }
}
