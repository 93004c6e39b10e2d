/*
 * Forwards native ad events from the SDK's NativeADEventListener to a NativeAdCallbacks holder.
 * Exposures go to its exposeHandler with a filled parameter array, and clicks go to handleClick.
 * Status changes and errors are not forwarded.
 */
package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventForwarder implements NativeADEventListener {
    public final NativeAdCallbacks callbacks;

    public NativeAdEventForwarder(NativeAdCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onADExposed() {
        DebugLog2.log("onADExposed");
        // Without an exposeHandler the exposure is only logged, and no parameter array is built.
        if (callbacks.exposeHandler != null) {
            SparseArray<Object> param = new SparseArray<>();
            TimingLogger.fillParams(60009, param, -99999987, -99999985, Void.class);
            callbacks.exposeHandler.apply(param);
        }
    }

    @Override
    public void onADClicked() {
        DebugLog2.log("onADClicked");
        callbacks.handleClick();
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADError(AdError adError) {
    }
}
