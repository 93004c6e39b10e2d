/*
 * Relays KsAdWebView page-load events (page start, page finished and HTTP error) to separate
 * listeners stored on an OfflineWebController. Each callback first checks its listener through a
 * peek accessor and only then fetches it with the matching get accessor, so an event with no
 * listener registered is dropped.
 */
package com.kwad.components.core.offline.webview;

import com.kwad.sdk.core.webview.KsAdWebView;

public final class WebPageListener implements KsAdWebView.PageLoadListener {
    public final OfflineWebController controller;

    public WebPageListener(OfflineWebController offlineWebController) {
        this.controller = offlineWebController;
    }

    @Override // com.kwad.sdk.core.webview.KsAdWebView.PageLoadListener
    public final void onPageFinished() {
        if (OfflineWebController.peekPageFinishedListener(this.controller) != null) {
            OfflineWebController.getPageFinishedListener(this.controller).onPageFinished();
        }
    }

    @Override // com.kwad.sdk.core.webview.KsAdWebView.PageLoadListener
    public final void onReceivedHttpError(int i, String str, String str2) {
        if (OfflineWebController.peekHttpErrorListener(this.controller) != null) {
            // The status code and both strings are passed on unchanged and in order.
            OfflineWebController.getHttpErrorListener(this.controller).onReceivedHttpError(i, str, str2);
        }
    }

    @Override // com.kwad.sdk.core.webview.KsAdWebView.PageLoadListener
    public final void onPageStart() {
        if (OfflineWebController.peekPageStartListener(this.controller) != null) {
            OfflineWebController.getPageStartListener(this.controller).onPageStart();
        }
    }
}
