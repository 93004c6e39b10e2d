/*
 * Starts a WifiScanTask on a background thread, passing it the category ids, sort types,
 * repository and callback.
 */
package unnamed

class SearchRequest(val repository: SessionListener, val callback: BridgeContext) {
    fun execute(cateIds: List<Any?>, sortTypes: List<Any?>) {
        val runnable: Runnable =
            WifiScanTask(cateIds, repository, sortTypes, callback)
        ThreadUtils.runOnBackgroundThread(runnable)
    }
}
