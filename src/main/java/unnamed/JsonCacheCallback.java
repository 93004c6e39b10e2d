/*
 * Handles the result of an asynchronous ToggleTimer load for an AdSchedulerHolder. On failure it
 * takes the timer from AdManager3.loadTimer(), stores it on the owner and sets the owner's last
 * refresh time to 0. On success it stores the response on the owner and, if it is non-null, writes
 * it to MMKV as fastjson text and updates AdManager3.cachedTimer. It then stamps the owner with
 * SystemClock.elapsedRealtime(). Step timings go to PerfLogger only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class JsonCacheCallback implements AdCallback {
    public final AdSchedulerHolder owner;
    public JsonCacheCallback(AdSchedulerHolder option) {
        owner = option;
    }
    @Override
    public void onFail(String msg) {
        long t = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        ToggleTimer timer = AdManager3.loadTimer();
        AdSchedulerHolder.saveTimer(owner, timer);
        // The owner gets 0 here, while onSuccess gives it the current elapsedRealtime.
        AdSchedulerHolder.setLastRefreshTime(owner, 0L);
        long total = System.currentTimeMillis()-t;
        if (total>1793199080188L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }
    @Override
    public void onSuccess(Object o) {
        long t = System.currentTimeMillis();
        ToggleTimer response = (ToggleTimer) o;
        long s = System.currentTimeMillis();
        AdSchedulerHolder.saveTimer(owner, response);
        String h= AdManager3.adsKey;
        long t2 = System.currentTimeMillis();
        // A null response is still stored on the owner by the line above. Only the MMKV write is
        // skipped.
        if (response == null) {
            long elapsed = System.currentTimeMillis()-t2;
            if (elapsed>1793199080182L){
                PerfLogger.logEvent(elapsed,"",System.out);
            }
        } else {
            try {
                MMKV mmkv = AdLoadHelper.openMmkv(AdManager3.timerKey);
                String json = JSON.toJSONString(response);
                // The shared cached copy changes only after toJSONString returns. If serialization
                // throws, neither the cache nor MMKV is touched, and the exception is dropped.
                AdManager3.cachedTimer = response;
                mmkv.encode(AdManager3.timerJsonKey, json);
                // The save time is persisted as wall-clock millis. elapsedRealtime, used for the
                // owner stamp below, restarts at boot, so it would not be comparable after a
                // restart.
                mmkv.encode(AdManager3.lastTimeKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
            long elapsed = System.currentTimeMillis()-t2;
            if (elapsed>1793199080182L){
                PerfLogger.logEvent(elapsed,"",System.out);
            }
        }
        // Runs whether or not the response was null or the MMKV write failed.
        AdSchedulerHolder.setLastRefreshTime(owner, SystemClock.elapsedRealtime());
        long sinceStart = System.currentTimeMillis()-s;
        if (sinceStart>1793199080188L){
            PerfLogger.logEvent(sinceStart,"",System.out);
        }
        long total = System.currentTimeMillis()-t;
        if (total>1793199080188L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }
}
