/*
 * Runs one blocking JSON POST on the thread that calls run, then posts the parsed result or the
 * failure to the main looper. The callback therefore always runs on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.app.core.network.callback.Callback
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * A JSON request to the music server: the parameters posted to the address, the answer read as the
 * response class and handed to the callback on the main thread.
 */
class SearchRequestTask<T>(
    private val params: JSONObject,
    private val url: String,
    encrypted: Boolean,
    private val timeout: Long,
    private val responseClass: Class<T>,
    private val callback: Callback<T>,
    mask: Int
) : Runnable {

    /** The same request for a callback that takes a failure as its code and message. */
    constructor(
        params: JSONObject, url: String, encrypted: Boolean, timeout: Long, responseClass: Class<T>,
        callback: com.app.core.net.callback.Callback<T>, mask: Int
    ) : this(params, url, encrypted, timeout, responseClass, object : Callback<T> {
        override fun onSuccess(result: T) = callback.onSuccess(result)

        // Failures reach the code-and-message callback as code "-1", with the exception's toString
        // used when it has no message.
        override fun onError(error: Throwable, message: String?) = callback.onFailure("-1", message ?: error.toString())
    }, mask)

    override fun run() {
        val main = Handler(Looper.getMainLooper())
        try {
            // A new client is built for each run; callTimeout, in milliseconds, bounds the whole
            // call, including reading the body.
            val client = OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
            val request = Request.Builder().url(url)
                .post(params.toString().toRequestBody("application/json".toMediaType())).build()
            // execute blocks, and Android refuses network work on the main thread, so run must be
            // given to a worker thread or executor.
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // A non-2xx status fails with its code as the message, for example "404", which
                // onError then receives.
                if (!response.isSuccessful) throw java.io.IOException(response.code.toString())
                val answer = JSON.parseObject(body, responseClass)
                main.post { callback.onSuccess(answer) }
            }
        } catch (e: Exception) {
            // Every exception (network, status or JSON parsing) lands here and reaches onError on
            // the main thread.
            main.post { callback.onError(e, e.message) }
        }
    }
}
