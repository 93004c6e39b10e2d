/*
 * Storage contract for download records keyed by an int id. It holds DownloadInfo entries, their
 * DownloadChunk lists, and task groups of DownloadTask keyed by long. The mark methods move a
 * download to a state and hand back a DownloadInfo; those that take curBytes also pass along the
 * byte count reached. isCacheReady reports whether the store can be used yet.
 */
package com.lorradex.downloader;

import com.lorradex.entity.DownloadChunk;
import com.lorradex.model.DownloadInfo;
import com.lorradex.model.DownloadTask;
import java.util.List;
import java.util.Map;

/** Where the downloader keeps its downloads, chunks and task groups. */
public interface DownloadCache {
    boolean isCacheReady();

    List<DownloadTask> getTaskGroup(int id);

    DownloadInfo markRetrying(int id);

    void removeTaskGroup(int id);

    boolean removeDownloadInfo(int id);

    DownloadInfo markPrepared(int id);

    DownloadInfo markPending(int id);

    DownloadInfo markCanceled(int id);

    DownloadInfo getDownloadInfo(int id);

    Map<Long, DownloadTask> getTaskMap(int id);

    List<DownloadInfo> getByUrl(String url);

    boolean removeAll(int id);

    void updateChunkState(int groupId, int parentId, int itemId, int count);

    void addChunk(DownloadChunk subProgress);

    void updateChunkBytes(int id, int index, long curBytes);

    void updateChunk(DownloadChunk subProgress);

    void removeTaskList(int id);

    /**
     * Passes the whole chunk list for one id at once, whereas addChunk and updateChunk each take a
     * single chunk.
     */
    void syncChunks(int id, List<DownloadChunk> subProgressList);

    void updateSubChunkBytes(int id, int index, int chunkIndex, long curBytes);

    List<DownloadChunk> getChunks(int id);

    void clearAll();

    DownloadInfo markPaused(int id, long curBytes);

    List<DownloadInfo> getAllInfos();

    DownloadInfo markSucceeded(int id, long curBytes);

    DownloadInfo markFailed(int id, long curBytes);

    DownloadInfo updateChunkCount(int id, int chunkCount);

    boolean saveDownloadInfo(DownloadInfo info);

    DownloadInfo updateTotalBytes(int id, long totalBytes, String eTag, String mimeType);

    DownloadInfo updateCurBytes(int id, long curBytes);

    /**
     * A task group is a map from a long key to a DownloadTask, the same shape that getTaskMap
     * returns.
     */
    boolean putTaskGroup(int id, Map<Long, DownloadTask> taskGroupMap);
}
