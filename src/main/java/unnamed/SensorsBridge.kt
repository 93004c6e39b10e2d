/*
 * Bridges a script callback to native work. Most paths end by completing context.handler with an
 * empty JSON array. The other paths either hand context to listener.scan, which then owns the
 * reply, or send a Sensors analytics event. Scanning runs only while Assertions.isEnabled() is
 * true.
 */
package unnamed

import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class SensorsBridge(
        val context: JsonCallback,
        val listener: WifiInfoHolder
) : JsCallbackHandler.Listener {

    override fun sendEmpty() {
        context.handler.complete(
                JSON.toJSONString(ArrayList<String>()))
    }

    fun startScan() {
        // When disabled, the caller gets "[]" at once and no scan starts.
        if (!Assertions.isEnabled()) {
            context.handler.complete(JSON.toJSONString(ArrayList<String>()))
            return
        }
        // The scan receives the callback context, so completing it is left to the listener.
        listener.scan(context)
    }

    fun reportEmpty(id: Long, logs: List<String>) {
        context.handler.complete(JSON.toJSONString(ArrayList<String>()))
    }

    override fun onFinished(before: List<String>, after: List<String>) {
        // The toast appears only when before has at least one entry.
        if (before.isNotEmpty()) {
            Toast.makeText(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        }
        // The reply is sent before tracking, so a JSONException below still leaves the callback
        // answered.
        context.handler.complete(JSON.toJSONString(ArrayList<String>()))
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun refresh(ignore: List<String>) {
        if (!Assertions.isEnabled()) {
            context.handler.complete(
                    JSON.toJSONString(ArrayList<String>()))
            return
        }
        // Unlike startScan, this also calls AdLoader2.load with two decoded strings before
        // scanning.
        AdLoader2.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        listener.scan(context)
    }

    /**
     * Sends one event with two properties and never completes the handler.
     */
    fun trackEvent(names: List<String>) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }
}
