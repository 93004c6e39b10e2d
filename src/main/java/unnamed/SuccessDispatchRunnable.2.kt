/*
 * Passes one value, cast to PendingIntentState, to the onSuccess of each cached entry's callback.
 */
package unnamed

class SuccessDispatchRunnable(private val items: ArrayList<CacheHub.CachedItem>?, private val value: Any?) :
    Runnable {
    override fun run() {
        items?.forEach { v -> v.callback.onSuccess(value as PendingIntentState) }
    }

}
