/*
 * Forwards native ad callbacks from the ad SDK to the AdDataHolder it was built with. A click asks
 * the panel to schedule a show, and an exposure resets its state. An error is reported through
 * AdEventReporter along with the holder's source, slot and scene. Each callback is timed with
 * System.currentTimeMillis, and the elapsed milliseconds go to PerfLogger only when they exceed a
 * fixed threshold.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventAdapter implements NativeADEventListener {
    /**
     * Holder shared by all callbacks. The click and exposure handlers cast it to AbstractAdPanel,
     * and onADError reads its source, slot and scene fields.
     */
    public final AdDataHolder owner;

    public NativeAdEventAdapter(AdDataHolder holder) {
        owner = holder;
    }

    @Override
    public void onADClicked() {
        
        long phobosStart = System.currentTimeMillis();
        
        // The constructor accepts any AdDataHolder, but this cast throws ClassCastException unless
        // the holder is an AbstractAdPanel.
        AbstractAdPanel abstractAdPanel = (AbstractAdPanel) this.owner;
        abstractAdPanel.scheduleShow();
        
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078803L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
}

    @Override
    public void onADError(AdError error) {

long phobosStart = System.currentTimeMillis();

        // Builds the report text by joining three parts in order: the numeric error code, the
        // string returned by StringDecoder, and the SDK's error message.
        String errMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
        AdEventReporter adEventReporter = AdEventReporter.getInstance(AppHelper.getApplication());
        // Each of the three holder field reads is timed on its own, with its own PerfLogger check.
        // The check here uses a threshold one larger than the whole-method check.
        long sourceReadStart = System.currentTimeMillis();
        String adSource = this.owner.adSource;
        long sourceReadMs = System.currentTimeMillis() - sourceReadStart;
        if (sourceReadMs > 1793199078804L) {
            PerfLogger.logElapsed(sourceReadMs, "", System.out);
        }
        long slotReadStart = System.currentTimeMillis();
        String adSlotId = this.owner.adSlotId;
        long slotReadMs = System.currentTimeMillis() - slotReadStart;
        if (slotReadMs > 1793199078804L) {
            PerfLogger.logElapsed(slotReadMs, "", System.out);
        }
        long sceneReadStart = System.currentTimeMillis();
        String adScene = this.owner.adScene;
        long sceneReadMs = System.currentTimeMillis() - sceneReadStart;
        if (sceneReadMs > 1793199078804L) {
            PerfLogger.logElapsed(sceneReadMs, "", System.out);
        }
        // Reports event type 1 with the holder's source, slot and scene exactly as read. No null
        // check is made on them first.
        adEventReporter.reportEvent(1, adSource, adSlotId, adScene, errMsg);


long phobosEnd = System.currentTimeMillis();
long phobosPerfMs = phobosEnd - phobosStart;
if (phobosPerfMs > 1793199078803L) {
	PerfLogger.logElapsed(phobosPerfMs, "", System.out);
}
}

    @Override
    public void onADExposed() {

        
        long phobosStart = System.currentTimeMillis();
        

        AbstractAdPanel abstractAdPanel = (AbstractAdPanel) this.owner;
        // An exposure callback resets the panel's state through resetState.
        abstractAdPanel.resetState();
    
        
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078803L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
}

    @Override
    public void onADStatusChanged() {
        // Nothing runs between the two timestamps, so the elapsed time is normally 0 and stays
        // under the threshold.
        long phobosStart = System.currentTimeMillis();
        long phobosEnd = System.currentTimeMillis();
        long phobosPerfMs = phobosEnd - phobosStart;
        if (phobosPerfMs > 1793199078803L) {
            PerfLogger.logElapsed(phobosPerfMs, "", System.out);
        }
    }
}
