/*
 * Keeps one shared OSS client and the STS credentials it was built with, and refreshes them on
 * demand before they expire. A caller suspends in ensureValidToken, which first compares the
 * stored expiration with the SDK's skew-adjusted clock and returns at once if the token is still
 * fresh. Otherwise it requests new credentials through an asynchronous API call bridged into the
 * coroutine. It then either swaps the credential provider on the existing client or builds a new
 * client through initOssClient.
 */
package unnamed

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 阿里云OSS客户端管理器
 */
object OssClientManager {
    private val defaultConfig: ContextHolder = BufferUtils.createDefault()

    /**
     * Stays null until the first successful refresh; the freshness check runs only when this and
     * currentToken are both non-null.
     */
    private var ossClient: OSSClient? = null
    private var endpoint: String = ""
    private var currentToken: StsCredentials? = null

    /**
     * 确保OSS凭据有效
     * Token过期前5分钟视为需要刷新，此时重新获取凭据并更新OSSClient
     * @return 凭据有效或刷新成功返回true，获取凭据失败返回false
     */
    suspend fun ensureValidToken(): Boolean {
        val token = currentToken

        // 检查token是否需要刷新
        if (ossClient != null && token != null) {
            // Both times are whole seconds. For example, an expiration parsed as 10:00:00 triggers
            // a refresh once the clock passes 09:55:00. If parse returns null, expireTime is 0, so
            // currentTime > -300 holds and a refresh happens.
            val needRefresh = try {
                val sdf = SimpleDateFormat(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ).apply {
                    timeZone =
                        TimeZone.getTimeZone(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                }
                val expireTime = sdf.parse(token.expiration)?.time?.div(1000) ?: 0L
                val currentTime = DateUtil.getFixedSkewedTimeMillis() / 1000
                val bufferTime = 5 * 60  // 提前5分钟刷新
                currentTime > expireTime - bufferTime
            } catch (e: Throwable) {
                true  // 解析失败也刷新
            }
            if (!needRefresh) {
                return true
            }
        }

        // 刷新token
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // suspendCoroutine resumes only when the callback runs. If the callback never fires, this
        // call stays suspended; resuming a second time would throw IllegalStateException.
        val credentials: StsCredentials? = suspendCoroutine { cont ->
            ApiRequest.build(ApiRequest.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .send(requester = ApiRequester(JSONObject()), callback = { _, credentials ->
                    cont.resume(credentials)
                })
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // On failure the old client and currentToken are left untouched, so callers can still use
        // them.
        if (credentials == null) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return false
        }

        // 如果OSSClient已存在，更新凭借Provider；否则重新初始化
        val existingClient = ossClient
        // Requiring a recorded token as well means a client without one is rebuilt rather than
        // updated.
        if (existingClient != null && token != null) {
            val newProvider = OSSStsTokenCredentialProvider(
                credentials.accessKeyId,
                credentials.accessKeySecret,
                credentials.securityToken
            )
            // Swaps credentials in place so the same client instance keeps serving callers;
            // credentials.endpoint is only applied when a client is built.
            existingClient.updateCredentialProvider(newProvider)
            currentToken = credentials
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // Reached on the first call, or whenever no token was recorded.
            initOssClient(credentials)
        }
        return true
    }

    /**
     * 初始化OSSClient
     */
    private fun initOssClient(credentials: StsCredentials) {
        // Timeouts are in milliseconds: 15 * 1000 = 15000 ms.
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000// 连接超时时间
            socketTimeout = 15 * 1000    // Socket超时时间
            maxConcurrentRequest = 5     // 最大并发请求数
            maxErrorRetry = 2            // 错误重试次数
        }

        val credentialProvider = OSSStsTokenCredentialProvider(
            credentials.accessKeyId,
            credentials.accessKeySecret,
            credentials.securityToken
        )

        // Uses the endpoint carried by the credentials and the application context, so the client
        // is not tied to any activity.
        ossClient = OSSClient(getApplication(), credentials.endpoint, credentialProvider, conf)
        currentToken = credentials

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
