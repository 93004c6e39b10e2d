/*
 * Asks the connectivity service, through the application context, whether the active network is
 * connected; having no active network counts as offline.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object ConnectionHelper {

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isOnline(): Boolean {
        val manager = AppHelper.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
