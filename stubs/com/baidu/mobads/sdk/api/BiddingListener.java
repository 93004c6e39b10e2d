// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.BiddingListener: told whether the bidding result reached the SDK.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String msg, HashMap params);
}
