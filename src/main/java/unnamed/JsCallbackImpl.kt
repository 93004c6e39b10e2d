package unnamed

import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/** The page's answer being built (json) and the handler that takes it back. */
class JsCallbackImpl(@JvmField val handler: CompletionHandler, @JvmField val json: JSONObject) : MusicFileReader.JsCallback
