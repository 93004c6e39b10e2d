/*
 * Runs an Alipay authorization. If it succeeds, the returned auth code is sent to the server in an
 * HTTP POST. If it fails, an error result goes to the callback.
 */
package unnamed

import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.pay.alipay.auth.result.AuthResult

class AuthResultRunnable(
    @JvmField val authTask: AuthTask,
    @JvmField val authInfo: String,
    @JvmField val callback: (ErrorResult) -> Unit
) : Runnable {
    override fun run() {
        // 调用授权接口，获取授权结果
        val result = authTask.authV2(authInfo, true)
        val authResult = AuthResult(result, true)

        // 状态码与结果码均匹配即为授权成功
        if (TextUtils.equals(authResult.resultStatus, StringDecoder.decode(byteArrayOf(), byteArrayOf())) && TextUtils.equals(
                authResult.resultCode,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ) {
            val authCode: String = authResult.authCode
            // On success the auth code is posted as a single parameter. ResultCallback2 gets both
            // the caller's callback and the code, so the outcome arrives later through that
            // callback.
            val params: PostParams = HttpHelper.post(HttpHelper.buildUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            params.addParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), authCode)
            params.execute(ResultCallback2(callback, authCode))
        } else {
            // 其他状态值则为授权失败
            val resultStatus = authResult.resultStatus
            // On failure the callback is called once, with a code parsed from resultStatus and the
            // full AuthResult text.
            callback(
                ErrorResult(
                    ResultCodeParser.parse(byteArrayOf(), byteArrayOf(), resultStatus, resultStatus),
                    authResult.toString()
                )
            )
        }
    }
}
