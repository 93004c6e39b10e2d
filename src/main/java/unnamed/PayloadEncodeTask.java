/*
 * A Runnable that writes the string form of an AdStateTracker into the MMKV store named by
 * CacheKeys.storeName, under CacheKeys.encodeKey. It swallows any exception so a failed write
 * never escapes the executing thread.
 */
package unnamed;

public final class PayloadEncodeTask implements Runnable {
    public final CacheKeys.AdStateTracker payload;

    public PayloadEncodeTask(CacheKeys.AdStateTracker adStateTracker) {
        this.payload = adStateTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CacheKeys.AdStateTracker adStateTracker = this.payload;
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            // Each run overwrites the value left by the previous run under the same key.
            CacheManager.openMmkv(CacheKeys.storeName).encode(CacheKeys.encodeKey, adStateTracker.toString());
        } catch (Exception unused) {
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1793199080182L) {
            PerfLogger.report(jCurrentTimeMillis2, "", System.out);
        }
    }
}
