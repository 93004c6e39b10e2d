// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.listeners.ADRewardListener: told when a reward is granted.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
