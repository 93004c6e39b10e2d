/*
 * Drives a WebView owned by a WebPageHost. After each page finishes, it injects the host's
 * pageScript, and if the host's brand contains a decoded key, it schedules one delayed
 * ReloadPageRunnable guarded by the host's displayTitle flag. A main-frame HTTP 404 or 500 makes
 * the host's own WebView load the brand address, and lastFailingUrl stops a repeat for the same
 * failing address. Both shouldOverrideUrlLoading overloads funnel into handleUrl, which lets two
 * prefixes load inside the WebView, resolves intent-scheme links, and sends other links to
 * external activities.
 */
package com.h.s1.webclient

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.util.Locale
import unnamed.ReloadPageRunnable
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.WebPageBinding

/**
 * owner supplies the state read and written here: pageScript, brand, displayTitle and binding.
 */
class BridgeWebViewClient(val owner: WebPageHost) : WebViewClient() {
    /**
     * Latest main-frame address that returned an HTTP error; null until the first one.
     */
    private var lastFailingUrl: String? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs on every finished load, including the brand page loaded after an error; the null
        // callback discards the script's result.
        view?.evaluateJavascript(owner.pageScript, null)
        val siteKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A null brand makes this false, so nothing is scheduled.
        if (owner.brand?.contains(siteKey) == true) {
            // 只在首次匹配时延迟执行一次
            if (!owner.displayTitle) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loadedTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Set before posting so later finished loads skip this block for as long as owner
                // keeps the flag.
                owner.displayTitle = true
                // The reload runs about one second later through TaskExecutor, not inside this
                // callback.
                TaskExecutor.postDelayed(ReloadPageRunnable(owner), 1000L)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // 主框架返回 404/500 时，在页面自身的 WebView 中加载品牌页（同一出错地址只加载一次）
        if (request.isForMainFrame && request.url.toString() != lastFailingUrl) {
            val failingUrl = request.url.toString().also { lastFailingUrl = it }
            when (errorResponse.statusCode) {
                404 -> {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val loadedTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + failingUrl
                    val pageView = (owner.binding as WebPageBinding).webView
                    // A null brand becomes an empty string, which is still passed to loadUrl.
                    val reloadUrl = owner.brand ?: ""
                    JSHookAop.loadUrl(pageView, reloadUrl)
                    pageView.loadUrl(reloadUrl)
                }

                500 -> {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val loadedTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + failingUrl
                    val pageView = (owner.binding as WebPageBinding).webView
                    val reloadUrl = owner.brand ?: ""
                    JSHookAop.loadUrl(pageView, reloadUrl)
                    pageView.loadUrl(reloadUrl)
                }
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or URL returns false, so the WebView loads it itself.
        return request?.url?.toString()?.let { url ->
            handleUrl(view, url)
        } ?: false
    }

    fun handleUrl(view: WebView?, url: String): Boolean {
        val jsPrefix1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val jsPrefix2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Returning false lets the WebView load these URLs; lowercasing with Locale.ROOT makes the
        // check case-insensitive on any device locale.
        if (url.lowercase(Locale.ROOT).startsWith(jsPrefix1) || url.lowercase(Locale.ROOT).startsWith(jsPrefix2)) {
            return false
        }

        // 应用内跳转处理
        val intentPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (url.lowercase(Locale.ROOT).startsWith(intentPrefix)) {
            try {
                // 解析 Intent URI
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // With component and selector cleared, only the intent's action, data,
                    // categories and package decide which activity resolves it.
                    component = null
                    selector = null
                }

                // 尝试启动能处理该 Intent 的组件
                val context = view?.context ?: return true
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    return true
                }

                // 处理 fallback URL
                intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())).takeIf { !it.isNullOrEmpty() }?.let { fallbackUrl ->
                    JSHookAop.loadUrl(view, fallbackUrl)
                    view?.loadUrl(fallbackUrl)
                    return true
                }

                // 按包名跳转
                intent.getPackage()?.takeIf { !it.isNullOrEmpty() }?.let { pkg ->
                    context.startActivity(
                        Intent(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pkg)
                        )
                    )
                }
            } catch (e: Exception) {
                // Any parse or launch exception is swallowed, and the URL still counts as handled.
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                e.message
            }
            return true
        }

        // 其他链接交给能处理的外部组件
        try {
            val context = view?.context ?: return true
            // Launched only if some activity resolves it; otherwise the link is dropped silently.
            Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url)).apply {
                addCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                component = null
            }.takeIf { it.resolveActivity(context.packageManager) != null }
                ?.let { context.startActivity(it) }
        } catch (e: Exception) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            e.message
        }

        // Every URL not matched by the two prefixes is consumed, whether or not anything was
        // launched.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
        // A null or empty URL returns false so the WebView loads it; otherwise it takes the same
        // path as the request-based overload.
        return url?.takeIf { it.isNotEmpty() }
            ?.let { handleUrl(view, it) }
            ?: false
    }

}
