/*
 * Hands KsAdWebView URL-loading decisions to the URL listener held by an OfflineWebController.
 */
package com.kwad.components.core.offline.webview;

import android.webkit.WebView;

import com.kwad.sdk.core.webview.KsAdWebView;

public final class UrlOverrideListener implements KsAdWebView.UrlLoadingHandler {
    public final OfflineWebController controller;

    public UrlOverrideListener(OfflineWebController offlineWebController) {
        this.controller = offlineWebController;
    }

    @Override // com.kwad.sdk.core.webview.KsAdWebView.UrlLoadingHandler
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The presence check uses peekUrlListener while the call goes through getUrlListener. With
        // no listener registered the result is false; otherwise the listener's boolean is returned
        // as is.
        if (OfflineWebController.peekUrlListener(this.controller) != null) {
            return OfflineWebController.getUrlListener(this.controller).shouldOverrideUrlLoading(webView, str);
        }
        return false;
    }
}
