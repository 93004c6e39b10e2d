/*
 * Forwards native ad SDK events to a NativeAdCallbacks controller. An exposure reports an event
 * into a result array and passes that array to the controller's exposure handler, and a click goes
 * to its click handler.
 */
package unnamed;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class AdEventListener3 implements NativeADEventListener {
    public final NativeAdCallbacks controller;

    public AdEventListener3(NativeAdCallbacks controller) {
        this.controller = controller;

    }

    @Override
    public void onADExposed() {
        DebugLog2.log("onADExposed");
        // Without an exposure handler, nothing is built or reported.
        if (controller.exposeHandler != null) {
            SparseArray<Object> result = new SparseArray<>();
            int eventCode = 60009;
            // The array passed to reportEvent is the same one handed to the handler next, so this
            // call must come first.
            TimingLogger.reportEvent(eventCode, result,
                    -99999987,
                    -99999985,
                    Void.class);
            controller.exposeHandler.apply(result);
        }
    }

    @Override
    public void onADClicked() {
        DebugLog2.log("onADClicked");
        controller.handleClick();
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
