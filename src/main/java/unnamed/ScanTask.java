/*
 * When run, checks whether the device's current connection has the BSSID of the scanner's target
 * network, and reports TIMEOUT_OCCURRED to its listener otherwise; a match reports nothing.
 */
package unnamed;

import android.net.wifi.WifiInfo;

/** The end of a connection's wait: the listener hears of a timeout unless the network is connected. */
public final class ScanTask implements Runnable {
    public final WifiScanner scanner;

    public ScanTask(WifiScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        WifiInfo connection = scanner.wifiManager.getConnectionInfo();
        // Any null along the way (connection, scan result or BSSID) counts as not connected.
        boolean connected = connection != null && scanner.scanResult != null
                && scanner.scanResult.BSSID != null && scanner.scanResult.BSSID.equals(connection.getBSSID());
        if (!connected) {
            scanner.listener.onOutcome(ScanOutcome.TIMEOUT_OCCURRED);
        }
    }
}
