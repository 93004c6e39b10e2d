/*
 * When run, it first stores the scanned list in the shared state and then sends that same list
 * object to the page, so both hold one uncopied list.
 */
package unnamed;

import java.util.List;

/** Hands the scanned WiFi list to the page, on the main thread. */
public final class ScanResultCallback implements Runnable {
    public final WifiInfoHolderState state;
    public final List<WifiInfo2> list;
    public final JsonCallback callback;

    public ScanResultCallback(WifiInfoHolderState state, List<WifiInfo2> list, JsonCallback callback) {
        this.state = state;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        state.list = list;
        callback.sendList(list);
    }
}
