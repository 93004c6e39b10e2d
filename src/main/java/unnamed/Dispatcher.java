/*
 * Sends events to SensorsDataAPI tracking, and opens an ARouter route with a JSON object's entries
 * as string extras; isHandled is a volatile flag shared across threads.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Hands the app's events on to the analytics, and opens an in-app target by its route with the
 * extras that a message carries.
 */
public final class Dispatcher {

    /** The server's answer whether the app's events are handled. */
    public static volatile boolean isHandled;

    private Dispatcher() {
    }

    /** Reports an event with its properties. */
    public static void report(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public static Object dispatch(String target, JSONObject extras) {
        ARouter.Postcard postcard = ARouter.getInstance().build(target);
        // Every extra is added as a string through optString, so numbers and booleans arrive as
        // their text form.
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            postcard.withString(key, extras.optString(key));
        }
        return postcard.navigation();
    }
}
