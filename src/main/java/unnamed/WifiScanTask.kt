/*
 * Runnable that turns raw Wi-Fi scan results into WifiInfo2 records and hands them to
 * ScanResultCallback through runOnMainThread. Each record marks whether it matches the current
 * connection's SSID and BSSID, whether its security type is the open one, a signal-strength
 * bucket, and whether any saved WifiConfiguration matches it. The connected record is also written
 * to the shared WifiInfoHolderState.
 */
package unnamed

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

class WifiScanTask(
    @JvmField val scanResults: List<ScanResult>,
    @JvmField val wifiInfo: WifiInfoHolderState,
    @JvmField val savedConfigs: List<WifiConfiguration>,
    @JvmField val callback: JsonCallback
) : Runnable {
    override fun run() {
        val wifiManager = BaseApp.getInstance().applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WifiManager
        val context = BaseApp.getInstance()
        val tag = StringConstants2.TAG
        val connectionInfo = (context.applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WifiManager).connectionInfo
        // A decoded substring is stripped from the connected SSID so it compares equal to scan
        // SSIDs; when there is no connection info, a decoded default is used instead.
        val connectSsid = if (connectionInfo != null) {
            connectionInfo.ssid.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        
        val connectBssid = wifiManager.connectionInfo.bssid
        val tempList: MutableList<WifiInfo2> = ArrayList()
        
        for (scanResult in this.scanResults) {
            val info = WifiInfo2()
            info.connected = scanResult.SSID == connectSsid && scanResult.BSSID == connectBssid
            info.ssid = scanResult.SSID
            info.bssid = scanResult.BSSID
            info.capabilities = scanResult.capabilities
            info.open = wifiInfo.getSecurityType(info.capabilities) == WifiInfoHolderState.openSecurity
            info.level = scanResult.level
            // Determine Wi-Fi strength
            info.scanResult = if (info.level > -50 && info.level <= 0) {
                // Levels are in dBm: -45 gives STRONG, -60 STRONGER, -75 WEAKER. Exactly -50, -70
                // or -80, or any positive value, matches no range and falls through to WEAK.
                ScanResultInfo.STRONG
            } else if (info.level > -70 && info.level < -50) {
                ScanResultInfo.STRONGER
            } else if (info.level > -80 && info.level < -70) {
                ScanResultInfo.WEAKER
            } else {
                ScanResultInfo.WEAK
            }
            
            val currentBssid = scanResult.BSSID
            val currentSsid = scanResult.SSID
            val currentSecurity = wifiInfo.getSecurityType(scanResult.capabilities)
            var isSaved = false
            
            // Saved when a stored configuration matches the BSSID or SSID and the security type
            if (this.savedConfigs != null) {
                // A match needs an equal BSSID or SSID plus a security type that matchesSecurity
                // accepts; the first match ends the search.
                for (existingConfig in this.savedConfigs) {
                    if ((currentBssid == existingConfig.BSSID || currentSsid == existingConfig.SSID) && 
                        WifiUtils.matchesSecurity(currentSecurity, WifiConfigHelper.getSecurityType(existingConfig))) {
                        isSaved = true
                        break
                    }
                }
            }
            
            info.saved = isSaved
            info.frequency = scanResult.frequency
            tempList.add(info)
            
            if (info.connected) {
                // If several results count as connected, the last one processed is the one left in
                // currentInfo.
                wifiInfo.currentInfo = info
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wifiInfo.currentInfo
            }
        }
        
        // The callback receives the holder, the full list in scan order, and the caller's
        // JsonCallback.
        BaseH5PageSimple3.runOnMainThread(ScanResultCallback(wifiInfo, tempList, this.callback))
    }
}
