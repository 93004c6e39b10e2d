// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.webview.tachikoma.handler.TkJsHandler: a bridge call that registers the page's callback for later pushes.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

public abstract class TkJsHandler implements JsHandler {
    protected JsCallback callback;

    @Override
    public void handleCall(String data, JsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
