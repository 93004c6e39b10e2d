// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.core.webview.bridge.JsCallback: the answer to a bridge call.
package com.kwad.sdk.core.webview.bridge;

public interface JsCallback {
    void onSuccess(String data);

    void onError(int code, String msg);
}
