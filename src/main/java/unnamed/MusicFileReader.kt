/*
 * Starts reading the file at path in a main-thread coroutine and hands the result to the page
 * through a JsCallbackImpl that wraps the handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/** A page's request for a music file's contents, answered once the file is read. */
object MusicFileReader {
    /** Where the contents go. */
    interface JsCallback

    /**
     * SupervisorJob keeps one failed read from cancelling the scope for later reads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun read(path: String, handler: CompletionHandler) {
        scope.launch { readMusicFile(path, JsCallbackImpl(handler, JSONObject())) }
    }
}
