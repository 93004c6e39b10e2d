/*
 * Forwards a click to exposeHandler as a SparseArray filled by PerfLogger.dispatch; with no
 * handler set, a click does nothing.
 */
package unnamed;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT self-rendered ad as the mediation's bridge sees it: its events go to the bridge's handler. */
public class NativeAdCallbacks {
    public Function exposeHandler;

    public void handleClick() {
        if (exposeHandler != null) {
            SparseArray<Object> param = new SparseArray<>();
            PerfLogger.dispatch(60004, param, -99999987, -99999985, Void.class);
            exposeHandler.apply(param);
        }
    }
}
