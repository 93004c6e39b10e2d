/*
 * Process-wide store of ad downloads keyed by URL. bind creates a DownloadInfo the first time a
 * model's URL is seen and records the listener for that URL. updateStatus changes a bound
 * download's status, reports it to the tracker and notifies the listener. Lookups and updates for
 * unbound or null URLs do nothing. init stores only the context, and the cache sync and monitor
 * setters do nothing.
 */
package com.adsdk.hub;

import android.content.Context;
import com.adsdk.api.DownloadModel;
import com.adsdk.api.DownloadStatusChangeListener;
import com.adsdk.download.InitCallback;
import com.adsdk.handler.CacheSyncHandler;
import com.adsdk.handler.ContextHandler;
import com.adsdk.handler.EventHandler;
import com.adsdk.info.DownloadMonitor;
import com.adsdk.tracker.DownloadTracker;
import com.lorradex.model.DownloadInfo;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The downloads of the ads: bound when an ad shows, with their status. */
public final class DownloadHub {
    private static final DownloadHub INSTANCE = new DownloadHub();
    /**
     * One DownloadInfo per URL, created by bind and never removed here.
     */
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    /**
     * One listener per URL; a later bind with a listener replaces the earlier one.
     */
    private final Map<String, DownloadStatusChangeListener> listeners = new ConcurrentHashMap<>();
    private Context context;
    private DownloadTracker tracker;

    public static DownloadHub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configName, EventHandler eventHandler, ContextHandler contextHandler, InitCallback callback) {
        this.context = context;
    }

    public void setCacheSyncListener(CacheSyncHandler listener) {
    }

    public void setMonitor(DownloadMonitor monitor) {
    }

    public void setTracker(DownloadTracker tracker) {
        this.tracker = tracker;
    }

    public DownloadInfo getDownloadInfo(Context context, String url) {
        // A null URL gives null, since ConcurrentHashMap refuses null keys.
        return url == null ? null : infos.get(url);
    }

    /** A download ad shows: its download is known from now on, and its listener hears its status. */
    public void bind(int type, DownloadStatusChangeListener listener, DownloadModel model) {
        // model.url must not be null, since ConcurrentHashMap throws on a null key.
        DownloadInfo info = infos.get(model.url);
        if (info == null) {
            // The id is the URL's hashCode, so the same URL always gets the same id.
            info = new DownloadInfo(model.url.hashCode(), model.url, null, model.packageName);
            infos.put(model.url, info);
        }
        if (listener != null) {
            listeners.put(model.url, listener);
            // The listener hears at once, with the existing info when the URL was bound before.
            listener.onStatusChanged(info);
        }
    }

    public void updateStatus(String url, int status) {
        DownloadInfo info = url == null ? null : infos.get(url);
        // Unbound URLs return here, so neither the tracker nor a listener is told.
        if (info == null) {
            return;
        }
        // The status is stored first, so the tracker and the listener both see the new value.
        info.setStatus(status);
        if (tracker != null) {
            tracker.track(url, status);
        }
        DownloadStatusChangeListener listener = listeners.get(url);
        if (listener != null) {
            listener.onStatusChanged(info);
        }
    }
}
