/*
 * On success it reads a boolean from the JSON result, puts it in Dispatcher.isHandled and also
 * saves it to MmkvStore under a key.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.app.core.net.callback.Callback

class BooleanJsonCallback : Callback<JSONObject?> {
    override fun onFailure(code: String, msg: String) {}

    override fun onSuccess(result: JSONObject?) {
        // A null result changes neither the in-memory flag nor the stored value.
        if (result != null) {
            val v = result.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            Dispatcher.isHandled = v
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MmkvStore.kv.encode(key, v)
        }
    }
}
