/*
 * Delivers a cached lookup to each waiting callback: onSuccess with the value when it is non-null,
 * otherwise onFailure. A null items list means no one is notified.
 */
package unnamed

internal class CallbackDispatchRunnable(
    private val value: Any?,
    private val items: ArrayList<CacheHub.CachedItem>?,
    private val key: String,
    private val cacheKey: String
) : Runnable {

    override fun run() {
        // A null value counts as a cache miss.
        if (null != value) {
            if (items != null) {
                for (item in items) {
                    item.callback.onSuccess(value)
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (null != items) {
                for (item in items) {
                    item.callback.onFailure(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
