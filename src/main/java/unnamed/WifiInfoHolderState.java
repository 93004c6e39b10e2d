/*
 * Holds the state the WiFi list keeps between scans: the connected network and the last built
 * list. It also maps a capabilities string to one of four security codes.
 */
package unnamed;

import java.util.List;

/**
 * The WiFi list's state: the security of a network from its capabilities, the connected network and
 * the last list.
 */
public class WifiInfoHolderState {
    public static final int openSecurity = 0;
    public static final int wepSecurity = 1;
    public static final int pskSecurity = 2;
    public static final int eapSecurity = 3;

    public WifiInfo2 currentInfo;
    public List<WifiInfo2> list;

    /**
     * Markers are checked in a fixed order with case-sensitive contains. So "[WPA2-PSK-CCMP][ESS]"
     * gives 2, "[WPA3-SAE]" gives 2, and "[WPA2-EAP-CCMP]" gives 3. A string holding both WEP and
     * PSK gives 1, and null or no marker gives open, 0.
     */
    public int getSecurityType(String capabilities) {
        if (capabilities == null) {
            return openSecurity;
        }
        if (capabilities.contains("WEP")) {
            return wepSecurity;
        }
        if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return pskSecurity;
        }
        if (capabilities.contains("EAP")) {
            return eapSecurity;
        }
        return openSecurity;
    }
}
