/*
 * Handles the network result for one cache key and passes it to every holder in CacheHub.items
 * waiting on that key, posting each delivery through CacheHub.handler. Non-null data is stored in
 * MMKV as JSON together with an absolute expiry time before it is dispatched. A null success falls
 * back to CacheHub's cached copy, and a failure forwards the message. Both callbacks end with
 * CacheHub.release for the key, including when an exception was caught.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.app.core.net.callback.Callback
import com.app.core.net.callback.SuccessCallback

class RequestCallback(
    private val cacheKey: String,
    private val tag: String,
    private val timeKey: String,
    private val ttlMillis: Long,
    private val dataKey: String,
    clazz: Class<*>
) : Callback<ItemModels> {

    override fun onSuccess(data: ItemModels?) {
        try {
            // The waiting holders are picked once, before any dispatch is posted, and the runnable
            // gets its own ArrayList copy.
            val holders = CacheHub.items.filter { cacheKey == it.key }
            if (data != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                JSON.toJSONString(data)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MmkvStore.kv.encode(cacheKey, JSON.toJSONString(data))
                // Expiry is an absolute timestamp. For example, a current time of 1,000,000 with
                // ttlMillis 60,000 stores 1,060,000.
                MmkvStore.kv.encode(timeKey, System.currentTimeMillis() + ttlMillis)
                CacheHub.handler.post(CallbackDispatchRunnable(data, ArrayList(holders), cacheKey, dataKey))
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holders.size +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                CacheHub.timeFormat.format(System.currentTimeMillis() + ttlMillis)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // With no data, a previously cached copy is served if one exists. Otherwise each
                // waiting holder receives onFailure.
                val cached = CacheHub.get(cacheKey, ItemModels::class.java)
                CacheHub.handler.post(Runnable {
                    if (cached != null) {
                        holders.forEach { (it.callback as SuccessCallback<Any?>).onSuccess(cached) }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        holders.forEach {
                            it.callback.onFailure(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }
                })
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
        // This sits outside the try so the key is released even after a caught exception.
        CacheHub.release(cacheKey)
    }

    override fun onFailure(code: String?, msg: String?) {
        try {
            val holders = CacheHub.items.filter { cacheKey == it.key }
            // Only msg reaches the holders; code is not forwarded.
            CacheHub.handler.post(FailureDispatchRunnable(ArrayList(holders), msg))
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
        CacheHub.release(cacheKey)
    }
}
