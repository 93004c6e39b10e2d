/*
 * Keeps a list of callbacks waiting on requests in flight, each under a key: the MD5 of the
 * request text that request builds, given by sign as 32 lowercase hex characters. A caller can
 * find a request already running under the same key and wait on it instead of sending another.
 * remove drops every waiter of a key once it is answered. getCached reads an answer saved as JSON
 * in MMKV under that key and parses it to the asked type. The list is copy-on-write, so it can be
 * read while other threads add to it or remove from it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.app.core.net.callback.Callback
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The server requests in flight, each with the callbacks that wait for its answer (one request serves every caller
 * of the same key), and the answers kept in MMKV under their key.
 */
object CacheHub {

    /** A callback waiting for the answer of the request under [key], registered at [timestamp]. */
    class CachedItem(@JvmField val key: String, @JvmField val timestamp: Long, callback: Callback<*>?) {
        /** Unset for a request that no caller waits on (a report's). */
        lateinit var callback: Callback<Any?>

        init {
            @Suppress("UNCHECKED_CAST")
            if (callback != null) this.callback = callback as Callback<Any?>
        }

        fun key(): String = key

        fun time(): Long = timestamp
    }

    @JvmField
    val items: MutableList<CachedItem> = CopyOnWriteArrayList()

    /**
     * Names the same list object as items; timeFormat below is likewise the same formatter as
     * dateFormat.
     */
    @JvmField
    val entries = items

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmField
    val timeFormat = dateFormat

    /** The text of a request: [url] with its [params] as a query. */
    @JvmStatic
    fun request(url: String?, params: Map<String, Any>): String {
        // A null url starts from empty text.
        val text = StringBuilder(url ?: "")
        for ((name, value) in params) {
            // The first parameter gets '?' and later ones '&'; a url that already holds '?' gets
            // '&' for all. For example, "a/b" with x=1, y=2 gives "a/b?x=1&y=2". Values are
            // appended as their toString text, in the map's iteration order.
            text.append(if (text.contains('?')) '&' else '?').append(name).append('=').append(value)
        }
        return text.toString()
    }

    /** The key of a request's text: its MD5, in hex. */
    @JvmStatic
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The request under [key] is answered: its callbacks stop waiting. */
    @JvmStatic
    fun remove(key: String) {
        // Removes every waiter under the key in one copy-on-write step.
        items.removeAll { it.key == key }
    }

    @JvmStatic
    fun release(key: String) = remove(key)

    /** The answer kept under [key], or null. */
    @JvmStatic
    fun <T> getCached(key: String, type: Class<T>): T? {
        val json = MmkvStore.kv.decodeString(key)
        // A missing key and an empty stored text both give null.
        if (json.isNullOrEmpty()) return null
        return try {
            JSON.parseObject(json, type)
        } catch (e: Exception) {
            // A parse failure also gives null, so callers treat unreadable text as a miss.
            null
        }
    }

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): T? = getCached(key, type)
}
