/*
 * JS bridge handler that, when the showSoftInput call arrives, ignores the payload and notifies
 * the callback given at construction.
 */
package com.kwad.components.core.innerEc.live.merchant;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

public final class SoftInputAction implements JsHandler {
    private final SoftInputCallback callback;

    public SoftInputAction(SoftInputCallback softInputCallback) {
        callback = softInputCallback;
    }

    @Override
    public final void handleCall(String data, JsCallback callback) {
        // The parameter shadows the field, so the field is read explicitly; a null callback makes
        // the call a no-op.
        SoftInputCallback cb = this.callback;
        if (cb != null) {
            cb.onRequest();
        }
    }

    @Override
    public final String getKey() {
        return "showSoftInput";
    }

    @Override
    public final void onDestroy() {
    }

    public interface SoftInputCallback {
        void onRequest();
    }
}
