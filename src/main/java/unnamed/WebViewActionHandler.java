/*
 * Handles each bridge message when the webview has an observable view. If the bridge is ready it
 * runs the webview's pending work; otherwise it evaluates a script in the observable view. While
 * observableWebView is null, the message is ignored.
 */
package unnamed;

import com.a1.p.major.view.ObservableWebView;
import com.a1.p.x3.webbridge.LGSdkWebView;

public class WebViewActionHandler implements MessageHandler {
    public final LGSdkWebView webView;

    public WebViewActionHandler(LGSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(MessageEntity messageEntity) {
        long t0 = System.currentTimeMillis();
        if (this.webView.observableWebView != null) {
            long t1 = System.currentTimeMillis();
            // The field is read again into a local, and evaluateJs is given that local.
            ObservableWebView webView1 = this.webView.observableWebView;
            if (webView1 != null) {

                // bridgeReady and runPending both belong to the LGSdkWebView itself, not the
                // observable view.
                if (webView.bridgeReady) {
                    webView.runPending();
                }else{
                    WebViewUtils.evaluateJs(webView1, StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            long elapsed1 = System.currentTimeMillis() - t1;
            if (elapsed1 > 1793199080385L) {
                PerfLogger.logIfSlow(elapsed1, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199080384L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }
}
