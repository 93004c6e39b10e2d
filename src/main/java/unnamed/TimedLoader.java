/*
 * Handles the result of a config request for one CacheManager host. A non-empty result first sets
 * the flag on that host's page info. Then either the page info is handed to a callback held by the
 * app config, or, when there is none, an inline path runs: it marks the shared CacheManager as
 * requesting, registers and saves the page info, notifies listeners, may run or initialize the
 * plugin loader, and queues a preference write. Most steps are wrapped in wall-clock timers whose
 * elapsed values go to PerfLogger above a threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Bound to one set of request parameters, which are reused unchanged on every onResult call.
 */
public final class TimedLoader implements ConfigManager2.ResultCallback {
    public final CacheManager.RequestParams requestParams;

    public TimedLoader(CacheManager.RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public final void onResult(String str) {
        CacheManager.RequestParams requestParams = this.requestParams;
        // Fails with NullPointerException if the loader was built with null params, before any
        // state is touched.
        Objects.requireNonNull(requestParams);
        long currentTimeMillis = System.currentTimeMillis();
        // The cast assumes getPageInfo returns a ConfigHolder3 for this host; any other type
        // throws ClassCastException.
        if (!TextUtils.isEmpty(str)) {
            ((ConfigHolder3) CacheManager.getPageInfo(requestParams.host)).flag = true;
        }
        // When the config supplies a callback through getCachedDeviceId, the whole inline path is
        // skipped, and a TimingLogger with the same params is passed along.
        if (AppHelper.getConfig().getCachedDeviceId() != null) {
            AppHelper.getConfig().getCachedDeviceId().onResult(CacheManager.getPageInfo(requestParams.host), new TimingLogger(requestParams));
        } else {
            CacheManager cacheManager = requestParams.host;
            DataProvider pageInfo = CacheManager.getPageInfo(cacheManager);
            long currentTimeMillis2 = System.currentTimeMillis();
            Objects.requireNonNull(cacheManager);
            long currentTimeMillis3 = System.currentTimeMillis();
            CacheManager cacheManager2 = CacheManager.getInstance();
            long currentTimeMillis4 = System.currentTimeMillis();
            // These fields are set on the CacheManager.getInstance() singleton, which may be a
            // different object from requestParams.host used below.
            cacheManager2.requesting = true;
            cacheManager2.lastTime = System.currentTimeMillis();
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
            if (currentTimeMillis5 > 1793199080347L) {
                PerfLogger.logElapsed(currentTimeMillis5, "", System.out);
            }
            SettingsProvider.getSettings().register(pageInfo);
            // Saves key, flag, fallback and host from the page info, so the flag set above for a
            // non-empty result is persisted here.
            cacheManager.saveState(((ConfigHolder3) pageInfo).key, ((ConfigHolder3) pageInfo).flag, ((ConfigHolder3) pageInfo).fallback, ((ConfigHolder3) pageInfo).host, true, null);
            cacheManager.markShown();
            UserAccountApi userAccountApi = ServiceLocator.getInstance(UserAccountApi.class);
            // setCacheTime runs only when the account service is registered and the page info has
            // listeners; if either is null, the call is skipped.
            if (!(userAccountApi == null || ((ConfigHolder3) pageInfo).listeners == null)) {
                userAccountApi.setCacheTime(((ConfigHolder3) pageInfo).listeners.value);
            }
            cacheManager.notifyDataListeners(pageInfo);
            // initialized is cleared only after listeners have been notified of the page info.
            cacheManager.initialized = false;
            long currentTimeMillis6 = System.currentTimeMillis();
            if (AppHelper.getConfig() != null) {
                Map map = PluginLoader.registry;
                long currentTimeMillis7 = System.currentTimeMillis();
                boolean hasPlugin = PluginLoader.pluginInstance != null;
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis7;
                if (currentTimeMillis8 > 1793199080275L) {
                    PerfLogger.logElapsed(currentTimeMillis8, "", System.out);
                }
                // The plugin executes only when an instance already exists and the config reports
                // it enabled.
                if (hasPlugin && AppHelper.getConfig().isEnabled()) {
                    PluginLoader instance = PluginLoader.getInstance();
                    Objects.requireNonNull(instance);
                    long currentTimeMillis9 = System.currentTimeMillis();
                    instance.execute();
                    long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis9;
                    if (currentTimeMillis10 > 1793199080275L) {
                        PerfLogger.logElapsed(currentTimeMillis10, "", System.out);
                    }
                }
            }
            // If the host is not available, a plugin loader is created from the config and
            // initialized. Both branches then time from just before the plugin check.
            if (cacheManager.isAvailable()) {
                long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis6;
                if (currentTimeMillis11 > 1793199080347L) {
                    PerfLogger.logElapsed(currentTimeMillis11, "", System.out);
                }
            } else {
                if (AppHelper.getConfig() != null) {
                    PluginLoader.create(AppHelper.getConfig()).initialize();
                }
                long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis6;
                if (currentTimeMillis12 > 1793199080347L) {
                    PerfLogger.logElapsed(currentTimeMillis12, "", System.out);
                }
            }
            long currentTimeMillis13 = System.currentTimeMillis();
            // Queues the write of the host and page info through TaskExecutor.
            TaskExecutor.execute(new PrefWriteTask(cacheManager, pageInfo), true);
            long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis13;
            if (currentTimeMillis14 > 1793199080347L) {
                PerfLogger.logElapsed(currentTimeMillis14, "", System.out);
            }
            // These two timers start just before and just after the null check, so each spans the
            // whole inline path.
            long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis15 > 1793199080347L) {
                PerfLogger.logElapsed(currentTimeMillis15, "", System.out);
            }
            long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis16 > 1793199080347L) {
                PerfLogger.logElapsed(currentTimeMillis16, "", System.out);
            }
        }
        // Page info is read again after either branch, so this read comes after any changes the
        // branches made.
        DataProvider pageInfo2 = CacheManager.getPageInfo(requestParams.host);
        long currentTimeMillis17 = System.currentTimeMillis();
        // When the app is not ready, only the timer is checked. Otherwise the decode calls run for
        // a non-empty result and for non-null page info.
        if (!AppHelper.isReady()) {
            long currentTimeMillis18 = System.currentTimeMillis() - currentTimeMillis17;
            if (currentTimeMillis18 > 1793199080336L) {
                PerfLogger.logElapsed(currentTimeMillis18, "", System.out);
            }
        } else {
            if (!TextUtils.isEmpty(str)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (pageInfo2 != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            long currentTimeMillis19 = System.currentTimeMillis() - currentTimeMillis17;
            if (currentTimeMillis19 > 1793199080336L) {
                PerfLogger.logElapsed(currentTimeMillis19, "", System.out);
            }
        }
        // Times the whole callback from its first timestamp.
        long currentTimeMillis20 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis20 > 1793199080342L) {
            PerfLogger.logElapsed(currentTimeMillis20, "", System.out);
        }
    }
}
