/*
 * Groups a Wi-Fi manager, a scan listener and a helper with a ScanTask runnable and a mutable
 * scanResult slot.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

public class WifiScanner {
    /**
     * Field initializers run before the constructor body, so ScanTask receives this before the
     * final fields are assigned.
     */
    public final Runnable scanTask = new ScanTask(this);
    public final WifiManager wifiManager;
    public final ScanListener listener;
    public final Marker5 helper;
    public ScanResult scanResult;

    public WifiScanner(WifiManager wifiManager, ScanListener listener, Marker5 helper) {
        this.wifiManager = wifiManager;
        this.listener = listener;
        this.helper = helper;
    }
}
