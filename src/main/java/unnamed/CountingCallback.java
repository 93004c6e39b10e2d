/*
 * Counts finished blacklist lookups and runs a completion action once a shared counter reaches a
 * target. Each outcome writes a boolean under BlacklistKeys.KEY in MmkvStore.kv. A failure or a
 * null response writes false. Otherwise the flag is true if any of four black* fields is
 * non-empty. Several callbacks can share one AtomicInteger, and every call whose increment reaches
 * or passes the target runs onComplete.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.app.core.net.callback.Callback;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingCallback implements Callback<JSONObject> {

    public final AtomicInteger counter;
    public final int target;
    public final Runnable onComplete;

    /**
     * For example, with target 3 and a shared counter starting at 0, the third response makes
     * incrementAndGet return 3 and runs onComplete, and a fourth response would run it again.
     */
    public CountingCallback(AtomicInteger counter, int target, Runnable onComplete) {
        this.counter = counter;
        this.target = target;
        this.onComplete = onComplete;
    }

    @Override
    public void onFailure(String key, String reason) {
        String blacklistKey = BlacklistKeys.KEY;
        // A failed request clears the flag before counting, so an earlier true value does not
        // survive a failure.
        MmkvStore.kv.encode(blacklistKey, false);
        int count = this.counter.incrementAndGet();
        if (count >= this.target) {
            Runnable onComplete = this.onComplete;
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    @Override
    public void onSuccess(JSONObject obj) {
        JSONObject data = (JSONObject) obj;
        try {
            if (data == null) {
                String blacklistKey = BlacklistKeys.KEY;
                MmkvStore.kv.encode(blacklistKey, false);
                int count = this.counter.incrementAndGet();
                if (count >= this.target) {
                    Runnable onComplete = this.onComplete;
                    if (onComplete != null) {
                        onComplete.run();
                        return;
                    }
                    return;
                }
                return;
            }
            String reason = BlacklistKeys.readString(data, "blackReason");
            String source = BlacklistKeys.readString(data, "blackSource");
            String type = BlacklistKeys.readString(data, "blackType");
            String content = BlacklistKeys.readString(data, "blackContent");
            // Any non-empty black* field marks the entry as blacklisted
            boolean isBlacklisted = !TextUtils.isEmpty(reason) || !TextUtils.isEmpty(source) || !TextUtils.isEmpty(type) || !TextUtils.isEmpty(content);
            String blacklistKey2 = BlacklistKeys.KEY;
            MmkvStore.kv.encode(blacklistKey2, isBlacklisted);
        } catch (Exception e) {
        }
        // The count happens after the try, so an exception while reading fields still advances the
        // counter, though the flag may then be left unwritten.
        int count2 = this.counter.incrementAndGet();
        if (count2 >= this.target) {
            Runnable onComplete2 = this.onComplete;
            if (onComplete2 != null) {
                onComplete2.run();
            }
        }
    }
}
