package unnamed

import com.app.core.net.callback.SuccessCallback

/**
 * Notifies all registered callbacks.
 *
 * When [result] is present it is delivered to each callback; otherwise each
 * callback is told that the request failed.
 */
class CallbackNotifier(
    private val result: Any?,
    private val listeners: ArrayList<CacheHub.CachedItem>?,
    private val tag: String?,
    private val error: String?
) : Runnable {

    override fun run() {
        if (result != null) {
            if (listeners != null) {
                for (entry in listeners) {
                    (entry.callback as SuccessCallback<Any?>).onSuccess(result)
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (listeners != null) {
                for (entry in listeners) {
                    entry.callback.onFailure(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
