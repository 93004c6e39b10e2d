/*
 * An OkHttp request body that sends a JSONObject as UTF-8 JSON text.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject

/** A request body that carries [json] as its JSON text. */
class JsonRequestBody(@JvmField val json: JSONObject) : RequestBody() {
    override fun contentType(): MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // Serialised anew on every write, so changes made to json after construction are what gets
        // sent.
        sink.writeUtf8(json.toString())
    }
}
