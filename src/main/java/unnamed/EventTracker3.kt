/*
 * Pairs alternating arguments into JSON properties and tracks the event through the analytics
 * SDK's shared instance.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Tracks an app event with its properties, given as key, value, key, value… */
object EventTracker3 {

    @JvmStatic
    fun track(event: String, vararg properties: String) {
        val json = JSONObject()
        var i = 0
        // A trailing unpaired key is dropped; for example, a, 1, b gives {"a":"1"}.
        while (i + 1 < properties.size) {
            json.put(properties[i], properties[i + 1])
            i += 2
        }
        SensorsDataAPI.sharedInstance().track(event, json)
    }
}
