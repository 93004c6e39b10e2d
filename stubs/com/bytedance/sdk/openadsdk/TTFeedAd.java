// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTFeedAd: the feed ad: a self-rendered ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
