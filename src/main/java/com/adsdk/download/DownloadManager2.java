/*
 * Download manager that wires the download subsystems together when constructed and then serves as
 * the entry point for starting, updating and querying downloads. The constructor configures
 * AppInfo, the Downloader, Bootstrap and DownloadHub with their handlers, monitor and tracker
 * before creating the cache store. Start, status and auto-download requests are wrapped in
 * runnables and posted to TaskRunner, so they return before the work runs. Info queries,
 * submitTask and cache lookups run on the caller's thread.
 */
package com.adsdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.adsdk.api.DownloadController;
import com.adsdk.api.DownloadEventConfig;
import com.adsdk.api.DownloadModel;
import com.adsdk.api.DownloadStatusChangeListener;
import com.adsdk.downloader.Downloader;
import com.adsdk.downloader.DownloaderConfig;
import com.adsdk.executor.TaskRunner;
import com.adsdk.handler.CacheSyncHandler;
import com.adsdk.handler.ContextHandler;
import com.adsdk.handler.EventHandler;
import com.adsdk.handler.SettingsHandler;
import com.adsdk.hub.DownloadHub;
import com.adsdk.info.AppInfo;
import com.adsdk.info.DownloadMonitor;
import com.adsdk.listener.IDownloadButtonClickListener;
import com.adsdk.listener.OnItemClickListener;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(data = {0, 1, 57, 38})
public class DownloadManager2 {
    // Volatile, so the unlocked first null check in getInstance sees a value written by another
    // thread.
    public static volatile DownloadManager2 instance;

    public final TaskManager taskManager = TaskManager.getInstance();
    public com.adsdk.store.DownloadQueue downloadManager;
    public final com.adsdk.store.CacheStore cacheManager;
    public final com.adsdk.cache.Cache defaultCache = new DefaultCache();
    // Set at construction and refreshed by resetStartTime; the value is in epoch milliseconds.
    public long startTime = System.currentTimeMillis();

    // Stores the given manager as the shared instance and returns the same object.
    public static DownloadManager2 setInstance(DownloadManager2 downloadManager2) {
        instance = downloadManager2;
        return downloadManager2;
    }

    // Static accessor that lets the posted runnable in setAutoDownload reach the private
    // getTaskManager.
    public static TaskManager taskManagerOf(DownloadManager2 item) {
        return item.getTaskManager();
    }

    private TaskManager getTaskManager() {
        return this.taskManager;
    }

    public String getAppKey() {
        return AppInfo.getAppKey();
    }

    // Created through DownloadQueueFactory on the first call and reused afterwards.
    public com.adsdk.store.DownloadQueue getDownloadManager() {
        if (this.downloadManager == null) {
            this.downloadManager = DownloadQueueFactory.create();
        }
        return this.downloadManager;
    }

    public com.adsdk.store.CacheStore getCacheManager() {
        return this.cacheManager;
    }

    public void flush() {
        EventQueue.getInstance().flush();
    }

    public void resetStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    // initialize runs first, so the cache store is created only after all subsystems are
    // configured.
    DownloadManager2(Context context) {
        initialize(context);
        this.cacheManager = CacheStoreFactory.create();
    }

    // The class lock only guards the decision to post. The field is read again at return, so the
    // caller gets whatever it holds at that moment, which stays null until an instance has been
    // stored.
    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    // Creation is handed to the task runner.
                    TaskRunner.post(new DownloadManager2$1(context));
                }
            }
        }
        return instance;
    }

    private void initialize(Context context) {
        // AppInfo.init comes first because the steps after it read AppInfo.getContext().
        AppInfo.init(context);
        Downloader.getInstance(AppInfo.getContext());
        com.adsdk.setup.Bootstrap.getInstance().start();
        DownloadHub.getInstance().init(AppInfo.getContext(), "misc_config", new EventHandler(), new ContextHandler(context), new InitCallback());
        CacheSyncHandler cacheSyncHandler = new CacheSyncHandler();
        DownloadHub.getInstance().setCacheSyncListener(cacheSyncHandler);
        // The same handler object is registered as the cache-sync listener on both the hub and the
        // downloader.
        Downloader.getInstance(context).registerDownloadCacheSyncListener(cacheSyncHandler);
        DownloadHub.getInstance().setMonitor(new DownloadMonitor());
        DownloaderConfig.setHandler(new SettingsHandler());
        DownloadHub.getInstance().setTracker(com.adsdk.tracker.DownloadTracker.getInstance());
    }

    public com.adsdk.cache.Cache getDefaultCache() {
        return this.defaultCache;
    }

    // A null registry and an unknown key both fall back to the default cache. For example, a key
    // the registry does not contain returns defaultCache.
    public com.adsdk.cache.Cache getCacheFor(String key) {
        com.adsdk.listener.ListenerRegistry registry = RegistryHolder.getInstance().getRegistry();
        if (registry == null || !registry.contains(key)) {
            return this.defaultCache;
        }
        return registry.get(key);
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void startDownload(final Context context, final int type, final DownloadStatusChangeListener listener, final DownloadModel model) {
        TaskRunner.post(new DownloadManager2$4(this, context, type, listener, model));
    }

    // A null or empty url returns null without touching the hub.
    public DownloadInfo queryDownloadInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return DownloadHub.getInstance().getDownloadInfo(AppInfo.getContext(), url);
    }

    public void startDownloadWithListeners(String url, final long id, final int type, final DownloadEventConfig eventConfig, final DownloadController controller, final OnItemClickListener itemClickListener, final IDownloadButtonClickListener buttonClickListener) {
        TaskRunner.post(new DownloadManager2$5(this, url, id, type, eventConfig, controller, itemClickListener, buttonClickListener));
    }

    public void startDownloadTask(String url, final long id, final int type, final DownloadEventConfig eventConfig, final DownloadController controller) {
        TaskRunner.post(new DownloadManager2$6(this, url, id, type, eventConfig, controller));
    }

    public void startDownloadWithButtonListener(String url, long id, int type, DownloadEventConfig eventConfig, DownloadController controller, IDownloadButtonClickListener buttonClickListener) {
        TaskRunner.post(new DownloadManager2$7(this, url, id, type, eventConfig, controller, buttonClickListener));
    }

    public void updateStatus(String url, final int status) {
        TaskRunner.post(new DownloadManager2$2(this, url, status));
    }

    // Posted like the start methods, so the task manager sees the change only when TaskRunner runs
    // it.
    public void setAutoDownload(final String url, final boolean enabled) {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                DownloadManager2.taskManagerOf(DownloadManager2.this).setAutoDownload(url, enabled);
            }
        });
    }

    // Unlike the posted methods, this submits on the caller's thread.
    public void submitTask(com.lorradex.model.DownloadTask task) {
        getTaskManager().submit(task);
    }

    // With path "" and fallbackToQuery true, the hub is queried by url alone. With path "" and
    // false, or with any non-empty path, the Downloader is asked with both url and path.
    public DownloadInfo getDownloadInfoByUrl(String url, String path, boolean fallbackToQuery) {
        if (TextUtils.isEmpty(path) && fallbackToQuery) {
            return queryDownloadInfo(url);
        }
        return Downloader.getInstance(AppInfo.getContext()).getDownloadInfo(url, path);
    }
}
