/*
 * Drives page loading for a WebViewActivity: each callback updates the host's flags through static
 * WebViewActivity helpers and calls pageLoading on the host. onPageStarted clears the page-loaded,
 * loading and web-ready flags. When the host has extra text, onPageFinished builds a script from
 * decoded strings, request parameters and that text, then loads it. shouldOverrideUrlLoading
 * either lets WebViewUtils handle the URL or loads it itself with optional device data, headers
 * and extra parameters. Every callback times itself and reports the elapsed time when it passes a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.a1.p.x3.webbridge.WebViewActivity;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

public class PageLoadClient extends WebViewClient {

    /**
     * Activity whose fields extraText, url, sendDeviceInfo, extraParams and postData steer the
     * callbacks; it is set once, in the constructor.
     */
    public final WebViewActivity host;

    public PageLoadClient(WebViewActivity activity) {
        super();
        this.host = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        long startTime = System.currentTimeMillis();
        super.onPageFinished(webView, url);
        // A script is built and loaded only when extraText is non-empty; otherwise the method only
        // calls pageLoading and the timing check.
        if (!TextUtils.isEmpty(host.extraText)) {
            // 拼接页面加载完成后要加载的地址
            StringBuilder jsBuilder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(AppHelper.buildParams().toString()
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Each appendDecoded result is turned back into a StringBuilder by toBuilder so the
            // next piece can be added; the last call at the end keeps its result as a String
            // holding the script's parameter text.
            jsBuilder = TraceUtils.toBuilder(TraceUtils.appendDecoded(new byte[]{}, new byte[]{}, jsBuilder));
            jsBuilder = TraceUtils.toBuilder(TraceUtils.appendDecoded(new byte[]{}, new byte[]{}, jsBuilder))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(host.extraText);
            jsBuilder = TraceUtils.toBuilder(TraceUtils.appendDecoded(new byte[]{}, new byte[]{}, jsBuilder));
            jsBuilder = TraceUtils.toBuilder(TraceUtils.appendDecoded(new byte[]{}, new byte[]{}, jsBuilder));
            String jsParams = TraceUtils.appendDecoded(new byte[]{}, new byte[]{}, jsBuilder);

            String jsCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsParams;
            // Each loadUrl in this class is first passed to JSHookAop.loadUrl with the same
            // arguments and then to the WebView's own loadUrl.
            JSHookAop.loadUrl(webView, jsCode);
            webView.loadUrl(jsCode);
        }

        WebViewActivity.pageLoading(host);
        // TraceUtils.elapsed gives the time since startTime, which is compared with a fixed
        // threshold before reporting.
        long elapsed = TraceUtils.elapsed(new byte[]{}, new byte[]{}, startTime);
        if (elapsed > 1793199080366L) {
            TraceUtils.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        long startTime = System.currentTimeMillis();
        super.onPageStarted(webView, url, favicon);
        // 开始加载
        WebViewActivity.setPageLoaded(host, false);
        // A new load resets all three host flags to false before pageLoading is called.
        WebViewActivity.setLoadingFlag(host, false);
        WebViewActivity.setWebReady(host, false);
        WebViewActivity.pageLoading(host);
        long elapsed = TraceUtils.elapsed(new byte[]{}, new byte[]{}, startTime);
        if (elapsed > 1793199080366L) {
            TraceUtils.report(elapsed, "", System.out);
        }
    }

    /**
     * This older error callback only notifies the host through pageLoading; unlike the
     * request-based overload at the end of the class, it never changes the page-loaded flag.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        long startTime = System.currentTimeMillis();
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // 加载失败处理
        WebViewActivity.pageLoading(host);
        long elapsed = TraceUtils.elapsed(new byte[]{}, new byte[]{}, startTime);
        if (elapsed > 1793199080366L) {
            TraceUtils.report(elapsed, "", System.out);
        }
    }

    // 证书校验出错时取消加载
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
        long startTime = System.currentTimeMillis();
        // The handler is cancelled without inspecting the error, so any certificate error stops
        // the load.
        sslErrorHandler.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080366L) {
            TraceUtils.report(elapsed, "", System.out);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        long startTime = System.currentTimeMillis();
        WebViewActivity.pageLoading(host);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // If WebViewUtils.handleUrl accepts the URL, the method returns true at once and skips the
        // flag resets and the manual load below.
        if (WebViewUtils.handleUrl(host, url)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080366L) {
                TraceUtils.report(elapsed, "", System.out);
            }
            return true;
        }

        // If anything in this try block throws before a load call, the exception is printed and no
        // load happens, because the method still returns true.
        WebViewActivity.setLoadingFlag(host, false);
        WebViewActivity.setPageLoaded(host, false);
        try {
            JSONObject data = new JSONObject();
            HashMap<String, String> map = new HashMap<String, String>();
            // Device data is added only when sendDeviceInfo is set, host.url is non-null and the
            // target URL has the same host as host.url; for example, a link to another domain gets
            // neither device info nor the built parameters.
            if (host.sendDeviceInfo && host.url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(host.url).getHost())) {
                JSONObject devinfo = DeviceJsonFactory.deviceInfo(((Activity) host).getApplicationContext());
                devinfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getKey());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devinfo);
                // The same device JSON and parameters go into data as objects and into map as
                // strings; map is later passed to loadUrl as extra HTTP headers.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devinfo.toString());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.buildParams());
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.buildParams().toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String params = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 合并额外参数
            if (host.extraParams != null && !TextUtils.isEmpty(host.extraParams)) {
                JSONObject extra = new JSONObject(host.extraParams);
                for (Iterator iterator = extra.keys(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    data.put(key, extra.get(key));
                }
            }

            // postData chooses a POST of data through WebViewUtils; otherwise the URL is loaded
            // with map as headers, or plainly when data's text is empty or equals a decoded
            // string.
            if (host.postData) {
                WebViewUtils.postJsonData(webView, url, data);
            } else {
                String jsonParams = data.toString();
                if (TextUtils.isEmpty(jsonParams) || jsonParams.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    JSHookAop.loadUrl(webView, url);
                    webView.loadUrl(url);
                } else {
                    JSHookAop.loadUrl(webView, url, map);
                    webView.loadUrl(url, map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long firstCheckStart = System.currentTimeMillis();
        // requireNonNull throws NullPointerException if host is null; each of the three timed
        // checks reports only past its own threshold.
        Objects.requireNonNull(host);
        long firstCheckElapsed = System.currentTimeMillis() - firstCheckStart;
        if (firstCheckElapsed > 1793199080368L) {
            TraceUtils.report(firstCheckElapsed, "", System.out);
        }

        long secondCheckStart = System.currentTimeMillis();
        Objects.requireNonNull(host);
        long secondCheckElapsed = System.currentTimeMillis() - secondCheckStart;
        if (secondCheckElapsed > 1793199080368L) {
            TraceUtils.report(secondCheckElapsed, "", System.out);
        }
        // The web-ready flag is cleared after the load is issued, whereas loading and page-loaded
        // were cleared before it.
        WebViewActivity.setWebReady(host, false);

        System.currentTimeMillis();
        long thirdCheckStart = System.currentTimeMillis();
        Objects.requireNonNull(host);
        long thirdCheckElapsed = System.currentTimeMillis() - thirdCheckStart;
        if (thirdCheckElapsed > 1793199080368L) {
            TraceUtils.report(thirdCheckElapsed, "", System.out);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080366L) {
            TraceUtils.report(elapsed, "", System.out);
        }
        // The method returns true on both paths, so the WebView never goes on with the original
        // navigation by itself.
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        long startTime = System.currentTimeMillis();
        super.onReceivedError(webView, request, error);
        // 加载失败处理
        WebViewActivity.pageLoading(host);
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Only main-frame errors mark the page as loaded, so a failing subresource such as an
        // image leaves the flag unchanged.
        if (request.isForMainFrame()) {
            WebViewActivity.setPageLoaded(host, true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080366L) {
            TraceUtils.report(elapsed, "", System.out);
        }
    }
}
