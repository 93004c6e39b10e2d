/*
 * Handles the reply to a network request for an AdResult and keeps a local copy of it. On a
 * non-null result it stores the result as JSON in MMKV under key, stores an expiry time under
 * expireKey, and posts a success task to CacheHub.handler. On a null result it reads the cached
 * AdResult and posts a refresh task instead; on failure it posts an error task. Each task gets
 * every CacheHub item whose key matches, and every path ends by removing key from
 * CacheHub.ResourceDescriber.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.app.network.request.callback.Callback

class CacheCallback(
    val key: String,
    val name: String,
    val expireKey: String,
    val ttl: Long,
    val type: String,
    clazz: Class<*>
) : Callback<AdResult> {
    override fun onFailure(code: String?, message: String?) {
        try {
            // The filter builds a new list of the entries that match at this moment, and that list
            // is passed to the posted task.
            val list = CacheHub.items.filter { it.key == key }
            CacheHub.handler.post(CacheErrorTask(list, message))
        } catch (e: Exception) {
           StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + e.message
        }
        // This sits outside the try, so the key is removed even when building or posting the task
        // throws.
        CacheHub.ResourceDescriber.remove(key)
    }

    override fun onSuccess(t: AdResult?) {
        try {
            val list = CacheHub.items.filter { it.key == key }
            if (t != null) {
                StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
                JSON.toJSONString(t)
                StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
                MmkvStore.kv.encode(key, 
                    JSON.toJSONString(t))
                // The expiry is an absolute time in milliseconds. For example, now = 1,000 and ttl
                // = 60,000 gives 61,000.
                val expire = System.currentTimeMillis() + ttl
                MmkvStore.kv.encode(expireKey, expire)
                CacheHub.handler.post(CacheSuccessTask(list, t))
                StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + list.size +
                    StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + name +
                            StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + CacheHub.formatter.format(System.currentTimeMillis() + ttl) +
                            StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf())
            } else {
                // 无返回数据，使用本地缓存
                val cache = CacheHub.ResourceDescriber.get(key, AdResult::class.java)
                // The cached value is passed along as the lookup returned it, together with key
                // and type.
                CacheHub.handler.post(CacheRefreshTask(cache, list, key, type))
            }
        } catch (e: Exception) {
            StringDecoder.ResourceDescriber(byteArrayOf(),byteArrayOf()) + e.message
        }
        // As in onFailure, the removal runs whether or not the try block completed.
        CacheHub.ResourceDescriber.remove(key)
    }
}
