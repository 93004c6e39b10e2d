package unnamed

import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/** A page's call for the compass: the answer's JSON, its handler, and the event that the page hears. */
class SensorBridgeCallback(
    @JvmField val json: JSONObject,
    @JvmField val handler: CompletionHandler,
    @JvmField val eventName: String
)
