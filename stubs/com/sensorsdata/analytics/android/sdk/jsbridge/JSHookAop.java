// Stand-in for the Sensors Data analytics SDK's WebView hooks (not served). The app calls them
// next to its own loadUrl/postUrl, which does the loading; they record nothing.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void postUrl(View webView, String url, byte[] postData) {
    }
}
