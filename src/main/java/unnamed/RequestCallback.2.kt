/*
 * Completes a cached network request for one tag. On failure or success it copies the pending
 * CacheHub entries with that tag, posts a runnable to CacheHub.keyframeSeries that runs their
 * callbacks, and then removes the tag from CacheHub. A non-null response is also written to
 * MmkvStore as JSON under tag, with its expiry time under cacheKey. A null response instead loads
 * the earlier cached value and posts it through CachedFallbackRunnable.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.common.base.http.callback.Callback

 class RequestCallback(private val tag: String, private val name: String, private val cacheKey:String, private val expireMillis: Long, private val source : String?, responseType: Class<*>?) :
    Callback<PendingIntentState> {
    public override fun onFailure(errorCode: String?, errorMsg: String?) {
        try {
            // filterTo copies the matching entries into a new list, so the posted runnable keeps
            // them after CacheHub.remove(tag) runs below.
            val items = CacheHub.items.filterTo(ArrayList()) { v -> tag == v.tag }
            CacheHub.keyframeSeries.post(
                FailureDispatchRunnable(
                    items,
                    errorMsg
                )
            )
        } catch (e: Exception) {
            StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf()
            ) + e.message
        }
        // This is outside the try, so the tag is removed even when collecting or posting throws.
        CacheHub.remove(tag)
    }

    public override fun onSuccess(success1: PendingIntentState?) {
        try {
            val items = CacheHub.items.filterTo(ArrayList()) { v -> tag == v.tag }
            if (success1 != null) {
                val weightedLabel = CacheHub.weightedLabel
                val type1 = StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf())
                val toJSONString = JSON.toJSONString(success1)
                val type2 = StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf())
                // Cache the response together with its expiry time
                val toJSONString1 = JSON.toJSONString(success1)
                val kv = MmkvStore.kv
                kv.encode(tag, toJSONString1)
                // This is an absolute expiry: with expireMillis 60000 and a current time of
                // 1,000,000 ms, 1,060,000 is stored under cacheKey.
                val l0 = System.currentTimeMillis() + expireMillis
                val kv1 = MmkvStore.kv
                kv1.encode(cacheKey, l0)
                CacheHub.keyframeSeries.post(
                    SuccessDispatchRunnable(
                        items,
                        success1
                    )
                )
                val msg =
                    StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf()
                    ) + items.size + StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf()
                    ) + name
                StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf())
                CacheHub.dateFormat.format(System.currentTimeMillis() + expireMillis)
                StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf())
                StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf())
            } else {
                // No response: hand the previously cached value to the waiting callbacks
                val fallbackState = CacheHub.getObject(tag, PendingIntentState::class.java)
                CacheHub.keyframeSeries.post(
                    CachedFallbackRunnable(
                        fallbackState,
                        items,
                        tag,
                        source
                    )
                )
            }
        } catch (e: Exception) {
            StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf()
            ) + e.message
        }
        CacheHub.remove(tag)
    }

}
