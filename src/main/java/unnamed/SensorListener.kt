/*
 * Forwards orientation-sensor azimuth readings to a pending web bridge call, but only while
 * SensorMonitor is enabled. Each reading is written into the callback's JSON object, which
 * completes the bridge handler. It is then posted over EventBus as one of two event types, chosen
 * by the current activity's class name.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.h._pab.NotifyWebPageMessageEvent
import com.h.s1.webclient.WebBridgeConfig
import org.json.JSONException

class SensorListener : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (!SensorMonitor.enabled) {
            return
        }
        // Other sensor types are ignored. For orientation events, values[0] holds the azimuth in
        // degrees.
        if (sensorEvent.sensor.type == Sensor.TYPE_ORIENTATION) {
            val azimuth = sensorEvent.values[0]
            val callback = SensorMonitor.resourceDescriber
            if (callback != null) {
                // Any non-null callback must be a SensorBridgeCallback, or this cast throws.
                val bridgeCallback = callback as SensorBridgeCallback
                val json = bridgeCallback.json
                val handler = bridgeCallback.handler
                val eventName = bridgeCallback.eventName
                val bridgeCode = WebBridgeConfig.code
                // Answer the bridge call and notify the web page of the new reading
                try {
                    // The same JSON object is updated in place on every reading, so the key keeps
                    // only the latest azimuth.
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), azimuth.toDouble())
                    handler.complete(json.toString())
                    val currentActivity = AdSdkManager.getCurrentActivity()
                    // With no current activity, or a non-matching class name, the generic WebEvent
                    // with code 0 is posted.
                    if (currentActivity != null && currentActivity.localClassName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        EventBus.getDefault().post(NotifyWebPageMessageEvent(eventName, json.toString()))
                    } else {
                        EventBus.getDefault().post(WebEvent(0, WebMessagePayload(eventName, json.toString())))
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
