/*
 * Hands the stored result to each waiting callback, and the cast throws unless value is a
 * ListResult.
 */
package unnamed

internal class SuccessDispatchRunnable(private val items: ArrayList<CacheHub.CachedItem>?, private val value: Any?) :
    Runnable {

    override fun run() {
        if (items != null) for (item in items) item.callback.onSuccess(value as ListResult)
    }
}
