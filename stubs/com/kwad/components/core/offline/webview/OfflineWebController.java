// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.offline.webview.OfflineWebController: the offline API's web view and its page listeners.
package com.kwad.components.core.offline.webview;

import com.kwad.sdk.core.webview.KsAdWebView;

public class OfflineWebController {
    private KsAdWebView.UrlLoadingHandler urlListener;
    private KsAdWebView.PageLoadListener pageStartListener;
    private KsAdWebView.PageLoadListener pageFinishedListener;
    private KsAdWebView.PageLoadListener httpErrorListener;

    public static KsAdWebView.UrlLoadingHandler peekUrlListener(OfflineWebController c) {
        return c.urlListener;
    }

    public static KsAdWebView.UrlLoadingHandler getUrlListener(OfflineWebController c) {
        return c.urlListener;
    }

    public static KsAdWebView.PageLoadListener peekPageStartListener(OfflineWebController c) {
        return c.pageStartListener;
    }

    public static KsAdWebView.PageLoadListener getPageStartListener(OfflineWebController c) {
        return c.pageStartListener;
    }

    public static KsAdWebView.PageLoadListener peekPageFinishedListener(OfflineWebController c) {
        return c.pageFinishedListener;
    }

    public static KsAdWebView.PageLoadListener getPageFinishedListener(OfflineWebController c) {
        return c.pageFinishedListener;
    }

    public static KsAdWebView.PageLoadListener peekHttpErrorListener(OfflineWebController c) {
        return c.httpErrorListener;
    }

    public static KsAdWebView.PageLoadListener getHttpErrorListener(OfflineWebController c) {
        return c.httpErrorListener;
    }
}
