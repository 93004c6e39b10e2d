/*
 * Keeps a String-keyed map of AdCacheEntity values that is restored from an MMKV store as JSON
 * when the single instance is built. Persistence work is handed to a background WriteThread. get
 * returns the instance created lazily by the nested Holder class. sync checks the config flag and
 * the cache before calling save. save creates and starts the writer thread on first use, binds a
 * Handler to its looper, and then schedules an immediate run whenever the cache has entries.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SettingsStore {
    public static final String STORE_NAME = ErrorCodes.decode(new byte[0], new byte[0]);
    public static final String TAG;
    /**
     * Filled here only from the stored JSON in the constructor. A missing value, an empty one or a
     * null parse result leaves it empty.
     */
    public final Map<String, AdCacheEntity> cache = new HashMap<>();
    public final MMKV kv = AdLoadHelper.openMmkv(ErrorCodes.decode(new byte[0], new byte[0]));
    public WriteThread writeThread;

    static {
        ErrorCodes.decode(new byte[0], new byte[0]);
        TAG = ErrorCodes.decode(new byte[0], new byte[0]);
    }

    /**
     * Holder is initialised by the JVM on its first access. The instance is therefore built once
     * and lazily, and class initialisation makes that creation thread-safe.
     */
    public static SettingsStore get() {
        long currentTimeMillis = System.currentTimeMillis();
        SettingsStore store = Holder.instance;
        long currentTimeMillis1 = System.currentTimeMillis();
        SettingsStore instance = Holder.instance;
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if (l > 1793199080065L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1793199080066L) {
            PerfLogger.logElapsed(l1, "", System.out);
        }
        return instance;
    }

    public final void save() {
        long currentTimeMillis = System.currentTimeMillis();
        // The writer is created only on the first call. Later calls reuse it and only schedule
        // work.
        if (this.writeThread == null) {
            CacheCleanTask cleanTask = new CacheCleanTask(this);
            WriteThread thread = new WriteThread(cleanTask);

            this.writeThread = thread;
            long currentTimeMillis1 = System.currentTimeMillis();
            Objects.requireNonNull(thread);
            long currentTimeMillis2 = System.currentTimeMillis();
            thread.start();
            // The Handler is created after start and bound to the thread's looper, so work posted
            // through it runs on that thread. It is built only if the thread has none yet.
            if (thread.handler == null) {
                thread.handler = new Handler(thread.getLooper());
            }
            long l = System.currentTimeMillis() - currentTimeMillis2;
            if (l > 1793199080065L) {
                PerfLogger.logElapsed(l, "", System.out);
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1793199080065L) {
                PerfLogger.logElapsed(l1, "", System.out);
            }
        }

        // Nothing is scheduled while the cache is empty. Otherwise the run is scheduled with zero
        // delay.
        if (!this.cache.isEmpty()) {
            ErrorCodes.decode(new byte[0], new byte[0]);
            WriteThread.schedule(this.writeThread, 0L);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080066L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }

    public void sync() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two early exits come first: syncing is disabled in the app config, or the cache is
        // empty. Only after both checks pass is save called, and save checks emptiness again
        // before scheduling.
        if (!AppHelper.getConfig().isSyncEnabled()) {
            long l = PerfLogger.elapsedSince(new byte[0], new byte[0], currentTimeMillis);
            if (l > 1793199080066L) {
                PerfLogger.logElapsed(l, "", System.out);
            }
            return;
        }

        if (this.cache.isEmpty()) {
            long l = PerfLogger.elapsedSince(new byte[0], new byte[0], currentTimeMillis);
            if (l > 1793199080066L) {
                PerfLogger.logElapsed(l, "", System.out);
            }
            return;
        }

        save();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080066L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }

    public SettingsStore(ConfigTypeToken typeToken) {
        LogUtils.log(ErrorCodes.decode(new byte[0], new byte[0]), 2);

        // An empty or missing stored string leaves the cache empty. Otherwise Gson parses the JSON
        // with the type from ConfigTypeToken, and a null result is also ignored before the entries
        // are copied in.
        String decodeString = this.kv.decodeString(ErrorCodes.decode(new byte[0], new byte[0]));
        if (TextUtils.isEmpty(decodeString)) {
            return;
        }

        Map map = (Map) Codec.getGson().fromJson(decodeString, new ConfigTypeToken(this).getType());
        if (map == null) {
            return;
        }
        this.cache.putAll(map);
    }

    public static class Holder {
        public static final SettingsStore instance = new SettingsStore(null);
    }
}
