/*
 * Checks, under Robolectric, that LGSdkWebInterface.getWifiList reports a Wi-Fi scan as a JSON
 * array string passed to its callback. The test grants the location and Wi-Fi-state permissions
 * and seeds the shadow WifiManager with two scan results and one saved network. It then starts the
 * request and broadcasts that scan results are available. It polls the main looper until an answer
 * arrives and checks each entry's SSID, strength label, saved flag and open flag. The After method
 * removes the extra key the test adds to the platform's static service-fetcher map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.a1.p.x3.webbridge.LGSdkWebInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    /**
     * Frequency is fixed at 2412 for every network, so the two scan results differ only in SSID,
     * BSSID, capabilities and level.
     */
    private static ScanResult network(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = 2412;
        return result;
    }

    /**
     * Returns the live static map that SystemServiceRegistry uses to resolve service names, so a
     * put or remove here changes lookups for the whole test process.
     */
    private static Map<String, Object> fetchers() throws Exception {
        return ReflectionHelpers.getStaticField(Class.forName("android.app.SystemServiceRegistry"), "SYSTEM_SERVICE_FETCHERS");
    }

    @Test
    public void aScanBecomesThePagesListWithStrengthSavedAndOpenMarks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        // The scan task's service name is a hidden string, which this build reads as empty: bind it here.
        fetchers().put("", fetchers().get(Context.WIFI_SERVICE));
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        // home is WPA2-protected at -45 and cafe lists only [ESS] at -75; the assertions below
        // expect home to read STRONG and closed, and cafe WEAKER and open.
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -45),
                network("cafe", "66:77:88:99:aa:bb", "[ESS]", -75)));
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "home";
        saved.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifi.addNetwork(saved);
        List<String> answers = new ArrayList<>();

        new LGSdkWebInterface(app, null, null).getWifiList(null, answers::add);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Waits at most 200 rounds of 10 ms, about 2 s, running queued main-looper work each
        // round; if no answer has come by then, answers.get(0) below throws.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JSONArray list = new JSONArray(answers.get(0));
        assertEquals(2, list.length());
        JSONObject home = list.getJSONObject(0);
        assertEquals("home", home.getString("SSID"));
        assertEquals("STRONG", home.getString("scanResult"));
        assertTrue(home.getBoolean("saved"));
        assertFalse(home.getBoolean("open"));
        JSONObject cafe = list.getJSONObject(1);
        assertEquals("WEAKER", cafe.getString("scanResult"));
        assertFalse(cafe.getBoolean("saved"));
        assertTrue(cafe.getBoolean("open"));
    }

    /**
     * Runs even when the test fails, so the extra key never stays in the shared map.
     */
    @After
    public void unbindTheHiddenName() throws Exception {
        fetchers().remove("");
    }
}
