/*
 * isPkgIn2 returns DeviceInfo2.isSupported() directly, adding no check of its own.
 */
package unnamed

object Utils {

    /** Whether a page's interstitial may be asked for: ads need the network. */
    @JvmStatic
    fun isPkgIn2(): Boolean = DeviceInfo2.isSupported()
}
