/*
 * Forwards a click to callback as a SparseArray filled by PerfLogger.dispatch; nothing happens
 * when callback is null.
 */
package unnamed;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT self-rendered video ad as the mediation's bridge sees it: its video events go to the bridge's callback. */
public class NativeVideoAd {
    public Function callback;

    public void handleClick() {
        if (callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            PerfLogger.dispatch(60004, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }
}
