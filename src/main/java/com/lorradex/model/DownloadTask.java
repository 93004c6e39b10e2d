/*
 * Joins a DownloadInfo with everything the downloader calls back while it runs. That covers
 * listeners grouped by ListenerType, completion handlers in insertion order, and one optional
 * handler each for retry delay, interception, notifications, disk space, file URIs, forbidden
 * cases, monitoring and chunking. The count and index lookups return 0 or null instead of throwing
 * when a type has no list or an index is out of range. A caller can therefore ask for a count and
 * then walk indices 0 to count minus 1 without its own checks.
 */
package com.lorradex.model;

import com.lorradex.api.RetryDelayTimeCalculator;
import com.lorradex.constants.ListenerType;
import com.lorradex.depend.ChunkStrategyAidl;
import com.lorradex.depend.DiskSpaceHandler;
import com.lorradex.depend.DownloadCompleteHandler;
import com.lorradex.depend.DownloadDepend;
import com.lorradex.depend.DownloadListener;
import com.lorradex.depend.FileUriProviderAidl;
import com.lorradex.depend.ForbiddenHandlerAidl;
import com.lorradex.depend.IDownloadInterceptor;
import com.lorradex.depend.MonitorDependAidl;
import com.lorradex.depend.NotificationClickCallback;
import com.lorradex.depend.NotificationEventListener;
import com.lorradex.model.DownloadInfo;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** One download: its state, its listeners by type, and the handlers that the downloader calls. */
public class DownloadTask {
    private final DownloadInfo downloadInfo;
    /**
     * An EnumMap keyed by listener type. A type with no entry has no list at all rather than an
     * empty one, and the lookups treat that as size 0.
     */
    private final Map<ListenerType, List<DownloadListener>> listeners = new EnumMap<>(ListenerType.class);
    private final List<DownloadCompleteHandler> completeHandlers = new ArrayList<>();
    /**
     * Every optional handler below starts null, so a caller of its getter must handle null.
     */
    private RetryDelayTimeCalculator retryDelayTimeCalculator;
    private DownloadDepend depend;
    private IDownloadInterceptor interceptor;
    private NotificationClickCallback notificationClickCallback;
    private NotificationEventListener notificationEventListener;
    private DiskSpaceHandler diskSpaceHandler;
    private FileUriProviderAidl fileUriProvider;
    private ForbiddenHandlerAidl forbiddenHandler;
    private MonitorDependAidl monitorDepend;
    private ChunkStrategyAidl chunkStrategy;

    public DownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public RetryDelayTimeCalculator getRetryDelayTimeCalculator() {
        return retryDelayTimeCalculator;
    }

    public DownloadDepend getDepend() {
        return depend;
    }

    public IDownloadInterceptor getInterceptor() {
        return interceptor;
    }

    public NotificationClickCallback getNotificationClickCallback() {
        return notificationClickCallback;
    }

    public NotificationEventListener getNotificationEventListener() {
        return notificationEventListener;
    }

    public DiskSpaceHandler getDiskSpaceHandler() {
        return diskSpaceHandler;
    }

    public FileUriProviderAidl getFileUriProvider() {
        return fileUriProvider;
    }

    public ForbiddenHandlerAidl getForbiddenHandler() {
        return forbiddenHandler;
    }

    public MonitorDependAidl getMonitorDepend() {
        return monitorDepend;
    }

    public ChunkStrategyAidl getChunkStrategy() {
        return chunkStrategy;
    }

    /**
     * Returns the live list, not a copy, so a handler added to it is then seen by
     * getDownloadCompleteHandlerByIndex.
     */
    public List<DownloadCompleteHandler> getDownloadCompleteHandlers() {
        return completeHandlers;
    }

    public DownloadCompleteHandler getDownloadCompleteHandlerByIndex(int index) {
        // A negative or too-large index gives null: with two handlers, index 2 or -1 gives null
        // and index 1 gives the second handler.
        return index >= 0 && index < completeHandlers.size() ? completeHandlers.get(index) : null;
    }

    public int getDownloadListenerSize(ListenerType type) {
        List<DownloadListener> list = listeners.get(type);
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the first listener of that type, or null when the type has none.
     */
    public DownloadListener getSingleDownloadListener(ListenerType type) {
        return getDownloadListenerByIndex(type, 0);
    }

    public DownloadListener getDownloadListenerByIndex(ListenerType type, int index) {
        List<DownloadListener> list = listeners.get(type);
        // Gives null when the type has no list or the index falls outside 0 to size minus 1.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
