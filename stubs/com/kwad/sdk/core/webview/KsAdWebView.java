// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.core.webview.KsAdWebView: the SDK web view and its page listeners.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.webkit.WebView;

public class KsAdWebView extends WebView {
    public KsAdWebView(Context context) {
        super(context);
    }

    public interface UrlLoadingHandler {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface PageLoadListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int code, String description, String url);
    }
}
