/*
 * Builds a form-encoded POST and runs it on a shared OkHttp client. Every outcome reaches the
 * callback on the main thread: a bad URL or an I/O error gives code "-1", and a non-2xx reply
 * gives its HTTP code and body. A 2xx reply is parsed as a fastjson object, and a parse error is
 * reported as a failure with the HTTP code.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.core.net.callback.Callback
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** A form POST to the server; its JSON answer goes to the callback on the main thread. */
class PostParams(private val url: String) {
    /**
     * Accumulates across addParam calls. Each execute builds a new body from all parameters added
     * so far.
     */
    private val form = FormBody.Builder()

    fun addParam(name: String, value: String?): PostParams {
        // A null value is still sent, as an empty field.
        form.add(name, value ?: "")
        return this
    }

    fun execute(callback: Callback<in JSONObject>) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL. This is
        // reported as a failure instead of escaping to the caller.
        val request = try {
            Request.Builder().url(url).post(form.build()).build()
        } catch (e: IllegalArgumentException) {
            ThreadUtils.runOnMainThread { callback.onFailure("-1", e.toString()) }
            return
        }
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.runOnMainThread { callback.onFailure("-1", e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                // Read on OkHttp's worker thread, because string() does I/O and consumes the body.
                // Only the result is posted to the main thread.
                val body = response.body?.string()
                ThreadUtils.runOnMainThread {
                    if (!response.isSuccessful) {
                        callback.onFailure(code.toString(), body ?: "")
                    } else {
                        // An exception thrown inside onSuccess is also caught here and reported to
                        // onFailure.
                        try {
                            callback.onSuccess(JSON.parseObject(body))
                        } catch (e: Exception) {
                            callback.onFailure(code.toString(), e.toString())
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Shared by every PostParams, so all posts use one connection pool and dispatcher.
         */
        private val client = OkHttpClient()
    }
}
