/*
 * Runs one fixed refresh sequence against a WebViewActivity and then times itself. It sets the
 * init and page-loaded flags, fetches the web view, reloads, hides the empty view and updates the
 * back button.
 */
package unnamed;

import com.a1.p.x3.webbridge.WebViewActivity;

public class BackgroundTask implements Runnable {

    public final WebViewActivity session;

    public BackgroundTask(WebViewActivity session) {
        this.session = session;
    }

    @Override
    public void run() {
        long requestStartTime = System.currentTimeMillis();
        WebViewActivity session = this.session;
        // The loading call and decode step run only when the static readiness check passes;
        // everything after this block runs either way.
        if (WebViewActivity.isReady(session)) {
            WebViewActivity.pageLoading(session);
            byte[] bArr = {};
            byte[] bArr2 = {};
            StringDecoder.decode(bArr, bArr2);
        }
        WebViewActivity.setInitFlag(session, true);
        WebViewActivity.setPageLoaded(session, true);
        WebViewActivity.getWebView(session);
        WebViewActivity webViewActivity = this.session;
        webViewActivity.reload();
        webViewActivity.hideEmptyView();
        WebViewActivity.updateBackButtonOf(webViewActivity);
        requestStartTime = System.currentTimeMillis() - requestStartTime;
        // Timing goes to standard output only when the elapsed milliseconds exceed this fixed
        // threshold.
        if(requestStartTime > 1793199080366L)
            TimingLogger.dump(requestStartTime, "", System.out);
    }
}
