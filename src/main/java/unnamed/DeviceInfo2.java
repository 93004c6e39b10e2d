package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device can do what a feature needs.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    /** Whether a reward video can be asked for: the device is online. */
    public static boolean isSupported() {
        ConnectivityManager connectivity = (ConnectivityManager) AppHelper.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
