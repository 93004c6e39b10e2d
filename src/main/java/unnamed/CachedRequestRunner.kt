package unnamed

import com.app.core.network.callback.Callback
import org.json.JSONObject

/**
 * Sends an API request for [cacheKey] unless an identical request was registered
 * within the last 90 seconds. In that case the callback is queued to receive the
 * earlier request's result.
 */
class CachedRequestRunner(
    private val jsonParams: JSONObject,
    private val cacheKey: String,
    declaringContext: Boolean,
    private val requestTime: Long,
    requestedClass: Class<*>,
    private val callback: Callback,
    durationMinutes: Int
) : Runnable {

    override fun run() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val headers = HashMap<String, String>()
        headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = jsonParams.toString()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val url = CacheHub.buildUrl(cacheKey, headers)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestSignature = CacheHub.sign(url)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val currentTime = System.currentTimeMillis()

        // Check if an identical request was made recently.
        val existing = CacheHub.entries
        var duplicateFound = false
        if (existing.isNotEmpty()) {
            try {
                val recent = existing.filter { item ->
                    requestSignature == item.key() &&
                            (currentTime - item.time()) < 90 * 1000
                }
                if (recent.isNotEmpty()) {
                    // Add ourselves to the wait list; the in-flight request will call us back when done.
                    CacheHub.entries.add(
                        CacheHub.CachedItem(requestSignature, currentTime, callback)
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(
                            -102, 87, 76, -111, -27, 92, 87, 55, -37, -79, -126, 112, -18, 21, -94, -42,
                            -70, 82, 69, -39, 76, 91, -57, -67, -96, 21, 83, -101, 106, 31, -126, -99
                        ),
                        byteArrayOf()
                    )
                    duplicateFound = true
                }
            } catch (exception: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        if (!duplicateFound) {
            // Register ourselves so that identical requests in the same interval
            // wait for our result.
            CacheHub.entries.add(
                CacheHub.CachedItem(requestSignature, currentTime, callback)
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val cleanUrl = CacheHub.buildUrl(cacheKey, headers)
            val cleanSignature = CacheHub.sign(cleanUrl)
            val completeSignature = cleanSignature + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val apiRequest = RequestFactory.createRequest(RequestFactory.requestUrl(cacheKey))
            val hostContext = HostContext(
                cleanSignature,
                cacheKey,
                completeSignature,
                requestTime,
                cleanUrl,
                ApiResponse::class.java
            )

            // Attach the current token, or an empty value when none is available.
            apiRequest.addHeader(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TokenProvider.currentToken()?.value() ?: ""
            )
            apiRequest.enqueue(JsonRequestBody(jsonParams), hostContext)
        }
    }
}
