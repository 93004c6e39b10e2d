// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction: the bidding kind of an adapter loader.
package com.bytedance.msdk.adapter.gdt.base;

public abstract class MediationAdLoaderBaseFunction {
    public int getBiddingType() {
        return 0;
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
