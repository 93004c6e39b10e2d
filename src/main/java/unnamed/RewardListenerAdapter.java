/*
 * Turns reward events into a SparseArray and passes it to the callback held inside RewardCallback.
 * When that inner callback is null, the event is only logged.
 */
package unnamed;

import android.util.SparseArray;

import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

public class RewardListenerAdapter implements ADRewardListener {

    public final RewardCallback callback;

    public RewardListenerAdapter(RewardCallback callback) {
        this.callback = callback;
    }

    public void onReward(Map<String, Object> map) {
        TimingLogger.log("onReward map = ", map);
        if (callback.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            TimingLogger.putValue(60007, sparseArray, -99999987, -99999985, Void.class);
            // The reward map is stored under key 50010, alongside the entry that putValue wrote
            // just above.
            sparseArray.put(50010, map);
            callback.callback.apply(sparseArray);
        }
    }
}
