// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.mediation.MediationConstant: the reasons a bid lost.
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationConstant {
    enum BiddingLossReason {
        LOW_PRICE(1), TIME_OUT(2), OTHER(10001);

        private final int lossReason;

        BiddingLossReason(int lossReason) {
            this.lossReason = lossReason;
        }

        public int getLossReason() {
            return lossReason;
        }
    }
}
