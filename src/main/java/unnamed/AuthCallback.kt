/*
 * Turns the JSON network response for an AuthTask into the caller's ErrorResult callback. Failures
 * and empty responses report code -2 with a message built from decoded strings, while a non-empty
 * field value is passed on through AuthResultRunnable.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.app.core.net.callback.Callback

class AuthCallback(
    val callback: (ErrorResult) -> Unit,
    val task: AuthTask
) : Callback<JSONObject> {
    override fun onFailure(code: String?, msg: String) {
        val sb = StringBuilder()
        DecodedStrings.appendDecoded(byteArrayOf(), byteArrayOf(), sb, msg)
        sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // code may be null, and StringBuilder.append then writes the text "null".
        sb.append(code)
        callback(ErrorResult(-2, DecodedStrings.buildDecoded(byteArrayOf(), byteArrayOf(), sb)))
    }

    override fun onSuccess(o: JSONObject?) {
        // A null body returns without calling callback at all.
        if (o == null) return
        val value = o.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
        if (value != null && value.isNotEmpty()) {
            ThreadUtils.execute(AuthResultRunnable(task, value, callback))
        } else {
            callback(ErrorResult(-2, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
