/*
 * Maps a WifiConfiguration to one of WifiInfoHolderState's security values. It checks PSK first,
 * then EAP or 802.1X, then a first WEP key, and otherwise returns open.
 */
package unnamed;

import android.net.wifi.WifiConfiguration;

/** The security of a saved WiFi network, as WifiInfoHolderState names it. */
public final class WifiConfigHelper {

    private WifiConfigHelper() {
    }

    public static int getSecurityType(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return WifiInfoHolderState.pskSecurity;
        }
        // The checks stop at the first match, so a configuration allowing both PSK and EAP counts
        // as PSK.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return WifiInfoHolderState.eapSecurity;
        }
        // Only wepKeys[0] is checked; keys in the other slots do not count.
        if (config.wepKeys != null && config.wepKeys[0] != null) {
            return WifiInfoHolderState.wepSecurity;
        }
        return WifiInfoHolderState.openSecurity;
    }
}
