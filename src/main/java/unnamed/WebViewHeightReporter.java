/*
 * Fills a JSON payload with a fixed value, the dp form of sourceId and the container's height in
 * dp, then sends it to the WebView as a loadUrl script wrapped around payload.toString(). If the
 * container has no height yet, it installs a WebViewLayoutListener on the container instead and
 * leaves reporting to it. A JSONException from any put is swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.a1.p.x3.webbridge.LGSdkWebInterface$8;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewHeightReporter implements Runnable {
    public final LGSdkWebInterface$8 webInterface;
    public final JSONObject payload;
    /**
     * Treated as a pixel value, since it goes through pxToDp, and also handed to the layout
     * listener.
     */
    public final int sourceId;
    /**
     * Its tag holds the current layout listener, and setTag overwrites whatever tag it had before.
     */
    public final ViewGroup container;
    public final String name;
    public final WebView webView;

    public WebViewHeightReporter(LGSdkWebInterface$8 webInterface, JSONObject payload, int sourceId, ViewGroup container, String name, WebView webView) {
        this.webInterface = webInterface;
        this.payload = payload;
        this.sourceId = sourceId;
        this.container = container;
        this.name = name;
        this.webView = webView;
    }

    @Override
    public final void run() {
        long start = System.currentTimeMillis();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AdLoadHelper.pxToDp(sourceId));
            int height = container.getHeight();
            if (height <= 0) {
                // container not laid out yet: report once it gets a height
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                WebViewLayoutListener listener = new WebViewLayoutListener(webInterface, sourceId, payload, name, webView, container);
                Object tag = container.getTag();
                // Removing the listener kept from an earlier run keeps at most one such listener
                // attached, so repeated runs do not stack reports.
                if (tag instanceof View.OnLayoutChangeListener) {
                    container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                }
                // The tag is set before adding so a later run can find and remove this listener.
                container.setTag(listener);
                container.addOnLayoutChangeListener(listener);
            } else {
                // The height is converted with pxToDp, the same conversion applied to sourceId.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdLoadHelper.pxToDp(height));
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Without a WebView the payload is filled but never sent.
                if (webView != null) {
                    String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The same script string goes first to JSHookAop.loadUrl, then to
                    // WebView.loadUrl.
                    JSHookAop.loadUrl(webView, script);
                    webView.loadUrl(script);
                }
            }
        } catch (JSONException e) {}
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080375L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }
}
