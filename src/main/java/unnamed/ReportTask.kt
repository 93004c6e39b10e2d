/*
 * A Runnable that posts params to url once per key within a 90-second window. It derives a key by
 * signing what CacheHub.request returns for the url and body. It then records a
 * CacheHub.CachedItem holding that key and the callback in the shared CacheHub.entries list. Only
 * when no recent entry matches does it build a request through RequestFactory, add a token header
 * and post the params with a ReportCallback. ErrorNotifyTask sends a failure to each given cached
 * callback.
 */
package unnamed

import android.text.TextUtils
import com.app.core.net.callback.Callback
import com.blankj.utilcode.util.ToastUtils
import org.json.JSONObject

class ReportTask(
    @JvmField val params: JSONObject,
    @JvmField val url: String?,
    flag: Boolean,
    @JvmField val timestamp: Long,
    type: Class<*>?,
    @JvmField val callback: Callback<JSONObject?>?,
    mode: Int
) : Runnable {

    override fun run() {
        val reporter = CacheHub

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
        val dataLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The params are put in as a string, and this same map feeds both the key and the later
        // request data.
        val body1 = HashMap<String, Any>()
        body1[dataLabel] = params.toString()

        val cb = callback
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val nk = reporter.request(url, body1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nk
        val key = reporter.sign(nk)
        key + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val now: Long = System.currentTimeMillis()
        var finished = false
        // a key already queued within the last 90 seconds is queued again without a new request
        val allFinished = reporter.entries
        // If the scan throws, finished stays false and the request is still sent.
        try {
            if (!allFinished.isEmpty()) {
                val rk = key
                // With now = 100000, an entry with the same key at 70000 gives 30000 < 90000, so
                // it matches. One at 10000 gives 90000, which is not below the limit, so a new
                // request goes out.
                finished = allFinished.any { rk == it.key && now - it.timestamp < 90000L }
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }

        // The item is added whether or not a match was found, so every caller's callback ends up
        // in entries.
        allFinished.add(CacheHub.CachedItem(key, now, cb))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allFinished.size
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (finished) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val originalUrl = url
        val data = reporter.request(originalUrl, body1)

        val reportKey = reporter.sign(data)
        val count = reportKey + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The request is built from the config id that RequestFactory looks up for this url.
        val request = RequestFactory.create(RequestFactory.getConfigId(url))
        val reportCallback = ReportCallback(reportKey, url, count, timestamp, data, ReportResponse::class.java)
        val tokenHeader = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With no token, the header is still sent, but with an empty value.
        request.addHeader(tokenHeader, TokenProvider.get()?.value ?: "")
        // The JSON body is built from params itself, not from the string map.
        request.post(JsonRequestBody(params), reportCallback)
    }

    /**
     * Holds the signed key, url, signature string, timestamp, request data and expected response
     * type for one posted report.
     */
    class ReportCallback(
        private val key: String,
        private val url: String?,
        private val signature: String,
        private val timestamp: Long,
        private val body: String,
        private val responseType: Class<*>
    ) : Callback<JSONObject?> {

        override fun onSuccess(result: JSONObject?) {
        }

        override fun onFailure(code: String, msg: String) {
        }

        /**
         * Reports message as a failure to every callback in errors. A null list skips that step.
         */
        class ErrorNotifyTask(
            @JvmField val errors: ArrayList<CacheHub.CachedItem>?,
            @JvmField val message: String?
        ) : Runnable {
            override fun run() {
                errors?.forEach { it.callback.onFailure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message) }
                // After the callbacks, the message goes to ToastUtils only if it is non-empty and
                // differs from one decoded value.
                if (TextUtils.isEmpty(message)) return
                if (message == StringDecoder.decode(byteArrayOf(), byteArrayOf())) return
                ToastUtils.蔇瘖爔鳎皈姏郒酇备乙委眏(message)
            }
        }
    }
}
