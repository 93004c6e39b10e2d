// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.StandInAdManager: the manager: after init, a request with a code id gets one plain ad through its listener, on the main thread; one without gets an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import standin.AdViews;

final class StandInAdManager implements TTAdManager {
    static final int ERROR_NO_CODE_ID = 40006;
    static final int ERROR_NOT_INIT = 4000;
    Context context;
    TTAdConfig config;

    void init(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(this, context);
    }

    @Override
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (context == null || slot == null || !AdViews.hasId(slot.getCodeId())) {
            return null;
        }
        // Here the token is made from the request alone. The SDK's token is opaque data for the
        // bid server.
        return "csj-bid-" + adType + "-" + slot.getCodeId();
    }

    @Override
    public String getPluginVersion() {
        return "stand-in";
    }

    /** Posts the error when the request can't be served; returns true then. */
    boolean fails(AdSlot slot, TTAdNative.ErrorListener listener) {
        if (context == null) {
            AdViews.post(() -> listener.onError(ERROR_NOT_INIT, "sdk not initialized"));
            return true;
        }
        if (slot == null || !AdViews.hasId(slot.getCodeId())) {
            AdViews.post(() -> listener.onError(ERROR_NO_CODE_ID, "no code id"));
            return true;
        }
        return false;
    }
}
