/*
 * Hands an asynchronous result back to a thread waiting on a CountDownLatch. On success it stores
 * the received string under a decoded key in the shared JSON cache, publishes it through the
 * AtomicReference and counts the latch down. On failure it only counts the latch down and leaves
 * the reference untouched. Each path measures its elapsed time and logs it only above a fixed
 * threshold.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class CacheWriteCallback implements ResultCallback5 {

    public final JSONObject cache;
    public final AtomicReference result;
    public final CountDownLatch latch;

    public CacheWriteCallback(DeviceInfoReporter outer, JSONObject cache, AtomicReference result, CountDownLatch latch) {
        this.cache = cache;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onFail(String message) {
        long startTime = System.currentTimeMillis();
        // Releasing the latch without setting result means a waiter reading the reference
        // afterwards finds no value from this callback.
        latch.countDown();
        long lActualTime = System.currentTimeMillis() - startTime;
        if (lActualTime > 1793199080354L) {
            TimingLogger.log(lActualTime, "", System.out);
        }
    }

    @Override
    public void onSuccess(Object data) {
        long startTime = System.currentTimeMillis();
        // The cast sits outside the try, so a non-String payload throws ClassCastException before
        // the latch is released.
        String uuid = (String) data;
        long putStartTime = System.currentTimeMillis();
        try {
            byte[] keyBytes = {};
            byte[] keyData = {};
            String cacheKey = StringDecoder.decode(keyBytes, keyData);
            // A failure from decoding or from JSONObject.put, such as a JSONException, is printed
            // and does not prevent the finally block from running.
            cache.put(cacheKey, uuid);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Publish the value and release the waiter even if caching failed
            result.set(uuid);
            latch.countDown();
            long lActualTime1 = System.currentTimeMillis() - putStartTime;
            if (lActualTime1 > 1793199080354L) {
                TimingLogger.log(lActualTime1, "", System.out);
            }
        }
        long lActualTime2 = System.currentTimeMillis() - startTime;
        if (lActualTime2 > 1793199080354L) {
            TimingLogger.log(lActualTime2, "", System.out);
        }
    }
}
