/*
 * Callback that, once a Wi-Fi scan finishes, optionally stops listening and then collects scan
 * results and configured networks for the stored callback. Each list falls back to the last static
 * copy in StringConstants2 when the WifiManager call fails or returns null, and a fresh list
 * replaces that copy. After the callback returns, the marker is told
 * DID_NOT_FIND_NETWORK_BY_SCANNING. The marker must be a StringConstants2.OutcomeMarker, or the
 * cast throws.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import java.util.List;

public class WifiScanReceiver$1 implements ScanCallback {
  public final StringConstants2 val$constants;

  public void scan(boolean registered) {
    StringConstants2.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Unregistering happens only when the caller asks for it. Android throws
    // IllegalArgumentException for a receiver that is not currently registered, and ignoring it
    // makes a repeated call harmless.
    if (registered) {
      if (this.val$constants.receiver != null) {
        try {
          this.val$constants.context.unregisterReceiver(this.val$constants.receiver);
        } catch (IllegalArgumentException ignored) {
          ;
        }
      }
    }

    List<ScanResult> scanResults = null;

    try {
      scanResults = this.val$constants.wifiManager.getScanResults();
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (scanResults == null) {
      scanResults = StringConstants2.scanResults;
    } else {
      StringConstants2.scanResults = scanResults;
    }

    List<WifiConfiguration> configurations = null;

    try {
      configurations = this.val$constants.wifiManager.getConfiguredNetworks();
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (configurations == null) {
      configurations = StringConstants2.configuredNetworks;
    } else {
      StringConstants2.configuredNetworks = configurations;
    }

    if (this.val$constants.callback != null) {
      this.val$constants.callback.execute(scanResults, configurations);
    }

    ScanResult scanResult = this.val$constants.scanResult;
    ((StringConstants2.OutcomeMarker) this.val$constants.marker).onOutcome(ScanOutcome.DID_NOT_FIND_NETWORK_BY_SCANNING);
  }

  public WifiScanReceiver$1(StringConstants2 constants) {
    this.val$constants = constants;
  }
}
