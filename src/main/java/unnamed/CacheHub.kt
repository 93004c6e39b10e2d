package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.app.core.net.callback.Callback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The server requests in flight, each with the callbacks that wait for its answer (one request serves every caller
 * of the same key), and the answers kept in MMKV under their key.
 */
object CacheHub {

    /** A callback waiting for the answer of the request under [key], registered at [timestamp]. */
    class CachedItem(@JvmField val key: String, @JvmField val timestamp: Long, callback: Callback<*>) {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val callback = callback as Callback<Any?>

        fun key(): String = key

        fun time(): Long = timestamp
    }

    @JvmField
    val items: MutableList<CachedItem> = CopyOnWriteArrayList()

    @JvmField
    val entries = items

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmField
    val timeFormat = dateFormat

    /** The request under [key] is answered: its callbacks stop waiting. */
    @JvmStatic
    fun remove(key: String) {
        items.removeAll { it.key == key }
    }

    @JvmStatic
    fun release(key: String) = remove(key)

    /** The answer kept under [key], or null. */
    @JvmStatic
    fun <T> getCached(key: String, type: Class<T>): T? {
        val json = MmkvStore.kv.decodeString(key)
        if (json.isNullOrEmpty()) return null
        return try {
            JSON.parseObject(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): T? = getCached(key, type)
}
