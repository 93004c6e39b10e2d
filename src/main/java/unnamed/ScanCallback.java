package unnamed;

/** Hears that the WiFi scan's results are ready (WifiScanReceiver). */
public interface ScanCallback {
}
