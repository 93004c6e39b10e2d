/*
 * Static checks used before ads are shown. They tell whether a splash may show, whether the active
 * network is connected, whether the app is ready and whether an interstitial is cached. Several of
 * the functions are aliases of these checks.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the splash of a return may show now: a screen is in front, none is loading, and the last one is old enough. */
object DeviceInfo2 {

    @JvmStatic
    fun canShow(): Boolean {
        // Passes once the current time reaches lastShownTime, so a value set in the future delays
        // the next show until that moment.
        return SplashAdManager.lifecycleCallbacks.current != null && !SplashAdManager.isLoading &&
            System.currentTimeMillis() >= SplashAdManager.lastShownTime
    }

    /** Whether a reward video can be asked for: the device is online. */
    @JvmStatic
    fun isSupported(): Boolean {
        val connectivity = AppHelper.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivity?.activeNetworkInfo?.isConnected == true
    }

    /** Whether the app is there (its Application set). */
    @JvmStatic
    fun isReady(): Boolean = AppHelper.isReady()

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isSupported()

    /** Whether a return's splash may be scheduled: see [canShow]. */
    @JvmStatic
    fun isAdReady(): Boolean = canShow()

    /** Whether a full-screen ad waits in the cache. */
    @JvmStatic
    fun isInterstitialReady(): Boolean = AdManager2.hasCachedAd()

    /** Whether a reward video can be asked for: see [isSupported]. */
    @JvmStatic
    fun isRewardReady(): Boolean = isSupported()
}
