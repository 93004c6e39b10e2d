/*
 * Holds a lazily created singleton that starts the cn.shuzilm Main SDK with an app key and then
 * asks Main for a query id. The query-id request builds a CRC32-prefixed config id and hands the
 * result to QueryIdCallback, along with a start time from SystemClock.elapsedRealtime. init must
 * run first because it sets ctx, which requestQueryId reads; an empty key ends init early and
 * reports failure through the route callback. sendRequest passes a device id to UserAccountApi on
 * ServiceConnector's executor. Most methods time themselves and pass durations above a fixed
 * threshold to PerfLogger.report.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.a1.p.base.utils.sp.SharePrefenceUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

public class DeviceIdManager {
    /**
     * volatile so the unsynchronized first read in getInstance sees a fully constructed instance.
     */
    public static volatile DeviceIdManager instance = null;
    public String deviceId;
    public Context ctx = null;
    public int counter = 0;
    public AtomicBoolean initialed = new AtomicBoolean(false);
    public volatile String queryId = null;
    public List<Runnable> afterQueryIdTask = new CopyOnWriteArrayList<>();
    public List<ResultCallback5> resultTask = new CopyOnWriteArrayList<>();

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the inner
     * re-check ensures that two racing threads create just one object.
     */
    public static DeviceIdManager getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        DeviceIdManager deviceIdManager = instance;
        if (deviceIdManager == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable th) {
                    // The timing report runs before the Throwable is rethrown, so a constructor
                    // failure still reaches the caller.
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1793199080436L) {
                        PerfLogger.report(jCurrentTimeMillis2, "", System.out);
                    }
                    throw th;
                }
            }
        }
        DeviceIdManager deviceIdManager2 = instance;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1793199080436L) {
            PerfLogger.report(jCurrentTimeMillis3, "", System.out);
        }
        return deviceIdManager2;
    }

    /**
     * Depends on init having set ctx. The config id is AppHelper.getConfigId() followed by the
     * device id, prefixed by its CRC32 written through a decrypted format string and lower-cased,
     * then followed by a decrypted suffix.
     */
    public final void requestQueryId() {
        long jCurrentTimeMillis;
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        // A monotonic start point for QueryIdCallback, unaffected by wall-clock changes.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        Context context = this.ctx;
        String channel = AppHelper.getChannel();
        String configId;
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        try {
            configId = AppHelper.getConfigId() + AppHelper.getDeviceId(this.ctx);
            CRC32 crc32 = new CRC32();
            crc32.update(configId.getBytes());
            // An unsigned 32-bit checksum held in a long, from 0 to 4294967295.
            long value = crc32.getValue();
            // checksum prefix, then the raw id, then a suffix
            configId = String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), Long.valueOf(value)).toLowerCase()
                    + configId + StringCipher.decrypt(new byte[]{}, new byte[]{});
        } catch (Exception unused) {
            // Any exception here leaves configId null, and Main.getQueryID is still called with
            // that null.
            configId = null;
        }
        jCurrentTimeMillis = System.currentTimeMillis() - jCurrentTimeMillis3;
        if (jCurrentTimeMillis > 1793199080436L) {
            PerfLogger.report(jCurrentTimeMillis, "", System.out);
        }
        // The query id arrives asynchronously through QueryIdCallback, which keeps a reference to
        // this manager.
        Main.getQueryID(context, channel, configId, 1, new QueryIdCallback(this, jElapsedRealtime));
        jCurrentTimeMillis = System.currentTimeMillis() - jCurrentTimeMillis2;
        if (jCurrentTimeMillis > 1793199080436L) {
            PerfLogger.report(jCurrentTimeMillis, "", System.out);
        }
    }

    public final void sendRequest(String did) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // SendCallback keeps did so the response can be tied to the id that was queried.
        ClassLookup.get(UserAccountApi.class).query(did, new SendCallback(this, did), ServiceConnector.executor);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1793199080436L) {
            PerfLogger.report(jCurrentTimeMillis2, "", System.out);
        }
    }

    public void init(Application application, ConfigHolder4 initResult) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String appkey = initResult.getKey();
        // With a null or empty key, failure is dispatched if a route exists and ctx stays unset,
        // so requestQueryId must not follow.
        if (TextUtils.isEmpty(appkey)) {
            RouteInfo callback = initResult.getRoute();
            if (callback != null) {
                callback.dispatch(false, null);
            }
            // Both branches return; they differ only in whether the measured time is reported.
            long jMeasure = PerfLogger.measure(new byte[]{}, new byte[]{}, jCurrentTimeMillis);
            if (jMeasure > 1793199080436L) {
                PerfLogger.report(jMeasure, "", System.out);
                return;
            }
            return;
        }
        this.ctx = application;
        String stored = new SharePrefenceUtils(application, StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .getString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // A stored non-empty value is applied through AppHelper.withKey before Main.init runs.
        if (!TextUtils.isEmpty(stored)) {
            AppHelper.withKey(stored);
        }
        // Main.init comes before the setConfig calls and the query-id request that rely on it.
        Main.init(application, appkey);
        Main.setConfig(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Main.setConfig(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Main.setConfig(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        requestQueryId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1793199080436L) {
            PerfLogger.report(jCurrentTimeMillis2, "", System.out);
        }
    }
}
