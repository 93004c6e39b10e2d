package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Hands the app's events on to the analytics.
 */
public final class Dispatcher {

    private Dispatcher() {
    }

    /** Reports an event with its properties. */
    public static void report(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
