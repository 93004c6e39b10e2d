/*
 * Runs one WiFi scan. startScan registers a receiver for the system's scan-results broadcast, then
 * asks WifiManager to scan; if the system refuses, the listener is called at once with true. The
 * static fields are shared by every instance: the last results and saved networks, the status text
 * and the last scan time. A new instance therefore sees what an earlier one stored. The receiver
 * is kept in a field once registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * One WiFi scan: the receiver waits for the system's results, which go with the saved networks to
 * the callback; the last results are kept for when the system gives none.
 */
public class StringConstants2 {
    public static final String TAG = "WifiScan";
    public static long lastScanTime;
    public static String status = "";
    public static List<ScanResult> scanResults = new ArrayList<>();
    public static List<WifiConfiguration> configuredNetworks = new ArrayList<>();

    public final Context context;
    public final WifiManager wifiManager;
    public final ResultsCallback callback;
    public final ScanListener marker;
    /**
     * Null until startScan runs.
     */
    public BroadcastReceiver receiver;
    public ScanResult scanResult;

    public StringConstants2(Context context, ResultsCallback callback, ScanListener marker) {
        // Using the application context means the registered receiver does not hold on to the
        // activity that created this object.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        this.callback = callback;
        this.marker = marker;
    }

    public static void setStatus(String value) {
        status = value;
    }

    /** Receives the results of a scan: the networks in reach and the saved ones. */
    public interface ResultsCallback {
        void execute(List<ScanResult> scanResults, List<WifiConfiguration> configuredNetworks);
    }

    /** Hears how the scan ended for the network that it looked for. */
    public interface OutcomeMarker extends ScanListener {
    }

    public void startScan() {
        WifiScanReceiver$1 listener = new WifiScanReceiver$1(this);
        receiver = new WifiScanReceiver(listener);
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The flag argument exists only from API 33, so older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // The receiver is registered before the scan is asked for, so a fast broadcast is not
        // missed. When startScan returns false no scan was started, and the listener is called
        // directly with true.
        if (!wifiManager.startScan()) {
            listener.scan(true);
        }
    }
}
