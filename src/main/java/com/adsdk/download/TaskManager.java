/*
 * Process-wide record of submitted download tasks and of a per-URL auto-download flag.
 */
package com.adsdk.download;

import com.lorradex.model.DownloadTask;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The download tasks submitted, and which URLs download on their own. */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final Map<String, Boolean> autoDownload = new ConcurrentHashMap<>();
    /**
     * Iterating the list sees a snapshot while new tasks are still being submitted.
     */
    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void setAutoDownload(String url, boolean enabled) {
        // A null URL is ignored; setting a URL again overwrites its flag.
        if (url != null) {
            autoDownload.put(url, enabled);
        }
    }

    public boolean isAutoDownload(String url) {
        // A null URL, an unknown URL or a URL set to false all read as false.
        return url != null && Boolean.TRUE.equals(autoDownload.get(url));
    }

    public void submit(DownloadTask task) {
        tasks.add(task);
    }

    /**
     * Returns the live list, so submissions made later show up in it.
     */
    public List<DownloadTask> getTasks() {
        return tasks;
    }
}
