// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.XAdNativeResponse: the self-rendered ad that a load hands out.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class XAdNativeResponse extends NativeResponse {
    XAdNativeResponse(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void preloadVideoMaterial() {
    }
}
