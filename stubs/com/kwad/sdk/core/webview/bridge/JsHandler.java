// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.core.webview.bridge.JsHandler: one named call of the web bridge.
package com.kwad.sdk.core.webview.bridge;

public interface JsHandler {
    String getKey();

    void handleCall(String data, JsCallback callback);

    void onDestroy();
}
