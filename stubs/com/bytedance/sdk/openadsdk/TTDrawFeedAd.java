// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTDrawFeedAd: the draw (full-screen feed) ad: a self-rendered ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }
}
