/*
 * Starts a WiFi scan and, when results arrive, hands the scan results and configured networks to a
 * WifiScanTask on a new thread, so the list is built off the calling thread. That task shares this
 * holder's state and answers the caller's callback.
 */
package unnamed;

import android.content.Context;

/**
 * The WiFi list of the pages: a scan, whose results become the list (WifiScanTask) off the main
 * thread, answered to the page's call.
 */
public class WifiInfoHolder {
    public final Context context;
    public final WifiInfoHolderState state = new WifiInfoHolderState();

    public WifiInfoHolder(Context context) {
        // Keeps the application context rather than the passed one, so the holder never retains an
        // activity.
        this.context = context.getApplicationContext();
    }

    public void scan(JsonCallback callback) {
        // The outcome callback ignores every outcome, so only a results delivery leads anywhere,
        // and each delivery starts its own thread.
        new StringConstants2(context,
                (scanResults, configuredNetworks) -> new Thread(new WifiScanTask(scanResults, state, configuredNetworks, callback)).start(),
                (StringConstants2.OutcomeMarker) outcome -> { })
                .startScan();
    }
}
