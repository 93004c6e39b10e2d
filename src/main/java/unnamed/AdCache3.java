/*
 * Keeps a persisted counter in an MMKV store and exposes it through the AdRequestHandler methods.
 * The constructor opens the store and loads the saved count. After construction, setCallback is
 * the only method that changes state. Unless the account's last update is more than a day old, it
 * raises writeCount under the write lock, passes the new value to the callback as a string and
 * writes it back to the store under KEY. Every method times itself with System.currentTimeMillis
 * and logs through TimingLogger only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCache3 implements AdRequestHandler {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY = decoded;
    }

    public final MMKV store;
    public int writeCount;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public AdCache3() {
        MMKV storage = KeyValueStore.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.store = storage;
        // Starts from the persisted count, so increments carry on from the saved value; the count
        // is 0 when nothing was saved.
        this.writeCount = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getStatus() {
        long start = System.currentTimeMillis();
        int result = 10030;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1793199080286L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public void setCallback(ResultCallback callback) {
        long start = System.currentTimeMillis();
        UserAccountApi account = ServiceLocator.get(UserAccountApi.class);
        if (account != null) {
            long lastUpdate = account.getLastUpdate();
            long now = System.currentTimeMillis();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. An account last updated more than one day ago
            // makes the call return before taking the lock, so the counter and the store stay
            // unchanged and the callback is not called.
            if (now - lastUpdate > 24L * 60 * 60 * 1000) {
                long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
                if (elapsed > 1793199080286L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
                return;
            }
        }
        lock.writeLock().lock();
        try {
            writeCount = writeCount + 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String countStr = String.valueOf(writeCount);
            ((ForwardingLogger) callback).onResult(countStr);
            store.encode(KEY, writeCount);
        } finally {
            long elapsed = TimingLogger.elapsedFrom(lock, start);
            if (elapsed > 1793199080286L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    @Override
    public void loadAd(AdLoader loader, ResultCallback callback) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1793199080286L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
