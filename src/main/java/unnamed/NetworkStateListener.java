/*
 * Registers for networks that have internet capability and reports each gain or loss to
 * CacheManager. The system calls onAvailable and onLost off the main thread, so post moves each
 * report onto CacheManager's main handler.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Tells the config cache whether the device is online (CacheManager.onNetworkStateChanged): registered with the
 * system at start.
 */
public class NetworkStateListener extends ConnectivityManager.NetworkCallback {

    public static void register(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager there is no registration, so no reports ever arrive.
        if (manager != null) {
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            manager.registerNetworkCallback(request, new NetworkStateListener());
        }
    }

    @Override
    public void onAvailable(Network network) {
        // Reports true whenever any matching network becomes available.
        post(true);
    }

    @Override
    public void onLost(Network network) {
        // Reports false for each matching network that is lost.
        post(false);
    }

    private static void post(boolean available) {
        CacheManager manager = CacheManager.getInstance();
        manager.mainHandler.post(() -> manager.onNetworkStateChanged(available));
    }
}
