/*
 * Answers every entry in CacheHub.items that shares this key from the result of one network
 * request. On success with a body, it stores the result as JSON under key, stores an expiry of now
 * plus expireDuration under expireKey, and hands the body to the waiting callbacks through
 * CacheHub.handler. With a null body, those callbacks instead get whatever CacheHub.getCached
 * returns for key. After either outcome, the key is removed from CacheHub.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.app.core.net.callback.Callback

/**
 * 缓存回调
 */
internal class CacheCallback(private val key: String, private val tag: String, private val expireKey: String, private val expireDuration: Long, private val cacheKey: String, c: Class<*>) :
    Callback<ListResult> {

    override fun onFailure(errCode: String?, errMsg: String?) {
        val key = key
        try {
            val items = ArrayList<CacheHub.CachedItem>()
            // Every waiting entry with an equal key is collected, so all callers sharing this
            // request get an answer.
            for (item in CacheHub.items) {
                if (key == item.key) items.add(item)
            }
            // Callbacks are posted to the handler rather than called here, so they run later.
            CacheHub.handler.post(FailureDispatchRunnable(items, errMsg))
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
        // Reached even when the try block throws an Exception, so the key does not stay pending.
        CacheHub.remove(key)
    }

    override fun onSuccess(t: ListResult?) {
        val key = key
        val tag = tag
        val expireKey = expireKey
        val expireDuration = expireDuration
        val cacheKey = cacheKey
        val c = ListResult::class.java
        try {
            val items = ArrayList<CacheHub.CachedItem>()
            for (item in CacheHub.items) {
                if (key == item.key) items.add(item)
            }
            if (t != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                JSON.toJSONString(t)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = JSON.toJSONString(t)
                MmkvStore.kv.encode(key, value)
                // The expiry is an absolute time: a save at 1,000 ms with expireDuration 60,000
                // stores 61,000.
                MmkvStore.kv.encode(expireKey, System.currentTimeMillis() + expireDuration)
                CacheHub.handler.post(SuccessDispatchRunnable(items, t))
                val expireFormat = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        items.size + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        CacheHub.dateFormat.format(System.currentTimeMillis() + expireDuration)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // A null body falls back to the stored entry, and CallbackDispatchRunnable reports
                // a failure if that is null too.
                val cached = CacheHub.getCached(key, c)
                val runnable = CallbackDispatchRunnable(cached, items, key, cacheKey)
                CacheHub.handler.post(runnable)
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
        CacheHub.remove(key)
    }
}
