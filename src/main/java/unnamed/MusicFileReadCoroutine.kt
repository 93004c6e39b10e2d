package unnamed

import com.hybrid.bridge.webclient.JsBridgeHelper
import org.json.JSONException

// Reads the file off the calling dispatcher and hands the result to the JS handler.
suspend fun readMusicFile(musicFilePath: String, cb: MusicFileReader.JsCallback) {
    val fileContent =
        BufferUtils.runWithDispatcher(DispatcherHolder.io, ReadFileCoroutine(musicFilePath, null))
            ?: ""
    val callback = cb as JsCallbackImpl
    try {
        callback.json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fileContent)
        JsBridgeHelper.sendToJs(StringDecoder.decode(byteArrayOf(), byteArrayOf()), callback.handler, callback.json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
