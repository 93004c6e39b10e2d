/*
 * Keeps download state in memory as a DownloadCache, in three SparseArrays keyed by int ids:
 * DownloadInfo records, flat lists of DownloadChunk progress, and maps of grouped DownloadTask
 * objects. Most reads and writes are synchronized on the instance. The mark and update helpers
 * fetch an info through the synchronized getDownloadInfo and then change its fields after that
 * lock is released. Each status change follows one pattern: look up the id, return null when
 * nothing is stored, otherwise mutate the stored object in place and return it.
 */
package com.lorradex.download;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.constants.DownloadStatus;
import com.lorradex.downloader.DownloadCache;
import com.lorradex.entity.DownloadChunk;
import com.lorradex.model.DownloadInfo;
import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.DownloadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ExtraMeta({0, 1, 83, 125})
public class DownloadManager2 implements DownloadCache {

    // Maps a download id to its single DownloadInfo; each id holds at most one entry, and a later
    // save replaces the earlier one.
    public final SparseArray<DownloadInfo> downloadInfos = new SparseArray<>();
    // Holds chunk lists keyed by each chunk's own getId value, not by any separate download key.
    public final SparseArray<List<DownloadChunk>> taskListsByDownloadId = new SparseArray<>();

    // Maps a group id to a task map keyed by Long; the map object passed to putTaskGroup is stored
    // as given.
    public final SparseArray<Map<Long, DownloadTask>> taskListsByGroup = new SparseArray<>();
    @Override
    public boolean isCacheReady() {
        return false;
    }



    @Override
    public synchronized List<DownloadTask> getTaskGroup(int id) {
        // A missing map and an empty map both give null, so callers never receive an empty list
        // from this method.
        Map<Long, DownloadTask> taskGroupMap = taskListsByGroup.get(id);
        if ((taskGroupMap == null) || taskGroupMap.isEmpty()) {
            return null;
        }

        // Copies the values into a new ArrayList, so changing the returned list leaves the stored
        // map untouched.
        return new ArrayList<>(taskGroupMap.values());
    }

    // Returns the live array, not a copy.
    public SparseArray<DownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }

    @Override
    public DownloadInfo markRetrying(int id) {
        // Returns null for an unknown id. Otherwise it sets RETRY and clears the first-download
        // flag on the stored object.
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setStatus(DownloadStatus.RETRY);
            downloadInfo.setFirstDownload(false);
        }
        return downloadInfo;
    }


    public boolean isBusy() {
        return false;
    }

    @Override
    public synchronized void removeTaskGroup(int id) {
        taskListsByGroup.remove(id);
    }

    // Returns the live chunk array, not a copy.
    public SparseArray<List<DownloadChunk>> getTaskLists() {
        return taskListsByDownloadId;
    }

    @Override
    public synchronized boolean removeDownloadInfo(int id) {
        // Returns true whether or not the id was present.
        downloadInfos.remove(id);
        return true;
    }

    public synchronized List<DownloadInfo> getUnCompletedByMime(String mimeType) {
        // An empty or null MIME type and an empty store both give null, while a store with no
        // matches gives an empty list.
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        if (downloadInfos.size() == 0) {
            return null;
        }

        List<DownloadInfo> infos = new ArrayList<>();
        for (int i = 0; i < downloadInfos.size(); i++) {
            int key = downloadInfos.keyAt(i);
            DownloadInfo info = downloadInfos.get(key);
            // Matches MIME types with case-sensitive equals, so "video/mp4" does not match
            // "Video/MP4"; entries with no MIME type are skipped.
            if (info != null && !TextUtils.isEmpty(info.getMimeType()) && info.getMimeType().equals(mimeType) &&
                    DownloadStatus.isUnCompletedStatus(info.getStatus())) {
                infos.add(info);
            }
        }
        return infos;
    }

    @Override
    public DownloadInfo markPrepared(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setStatus(DownloadStatus.PREPARE);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo markPending(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setStatus(DownloadStatus.PENDING);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo markCanceled(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            // Writes the raw status -7 rather than a named DownloadStatus constant.
            downloadInfo.setStatus(-7);
        }
        return downloadInfo;
    }

    @Override
    public synchronized DownloadInfo getDownloadInfo(int id) {
        DownloadInfo downloadInfo = null;
        // Any exception from the lookup is logged and turned into null, so null means either not
        // stored or lookup failed.
        try {
            downloadInfo = downloadInfos.get(id);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return downloadInfo;
    }

    public synchronized List<DownloadInfo> getSucceededByMime(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        if (downloadInfos.size() == 0) {
            return null;
        }

        List<DownloadInfo> infos = new ArrayList<>();
        for (int i = 0; i < downloadInfos.size(); i++) {
            int key = downloadInfos.keyAt(i);
            DownloadInfo info = downloadInfos.get(key);
            // Only entries whose status is exactly SUCCESSED are collected, with the same null and
            // empty-list rules as getUnCompletedByMime.
            if (info != null && !TextUtils.isEmpty(info.getMimeType()) && info.getMimeType().equals(mimeType) &&
                    info.getStatus() == DownloadStatus.SUCCESSED) {
                infos.add(info);
            }
        }
        return infos;
    }

    @Override
    public synchronized Map<Long, DownloadTask> getTaskMap(int id) {
        return taskListsByGroup.get(id);
    }

    @Override
    public synchronized List<DownloadInfo> getByUrl(String url) {
        // Unlike the MIME queries this returns an empty list, never null; a null url matches
        // nothing.
        List<DownloadInfo> downloadInfoList = new ArrayList<>();
        try {
            // If an entry throws during the scan, the exception is logged and the entries gathered
            // so far are returned.
            for (int i = 0, n = downloadInfos.size(); i < n; i++) {
                DownloadInfo info = downloadInfos.valueAt(i);
                if (url != null && url.equals(info.getUrl())) {
                    downloadInfoList.add(info);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return downloadInfoList;
    }

    @Override
    public boolean removeAll(int id) {
        removeDownloadInfo(id);
        removeTaskList(id);
        removeTaskGroup(id);
        return true;
    }

    @Override
    public void updateChunkState(int groupId, int parentId, int itemId, int count) {

    }

    public synchronized List<DownloadInfo> getFailedByMime(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        if (downloadInfos.size() == 0) {
            return null;
        }

        List<DownloadInfo> infos = new ArrayList<>();
        for (int i = 0; i < downloadInfos.size(); i++) {
            int key = downloadInfos.keyAt(i);
            DownloadInfo info = downloadInfos.get(key);
            // DownloadStatus.isFailedStatus decides what counts as failed.
            if (info != null && !TextUtils.isEmpty(info.getMimeType()) && info.getMimeType().equals(mimeType) &&
                    DownloadStatus.isFailedStatus(info.getStatus())) {
                infos.add(info);
            }
        }
        return infos;
    }

    @Override
    public synchronized void addChunk(DownloadChunk subProgress) {
        // The list is created the first time a chunk id is seen. Duplicates are appended rather
        // than replaced.
        int id = subProgress.getId();

        List<DownloadChunk> subProgressList = taskListsByDownloadId.get(id);
        if (subProgressList == null) {
            subProgressList = new ArrayList<>();
            taskListsByDownloadId.put(id, subProgressList);
        }
        subProgressList.add(subProgress);
    }

    @Override
    public synchronized void updateChunkBytes(int id, int index, long curBytes) {
        List<DownloadChunk> subProgressList = getChunks(id);
        if (subProgressList == null) {
            return;
        }

        // Only the first chunk in list order whose chunk index matches is updated, and any later
        // chunk with the same index is left as it was.
        for (DownloadChunk progress : subProgressList) {
            if (progress != null && progress.getChunkIndex() == index) {
                progress.setCurBytes(curBytes);
                return;
            }
        }
    }

    @Override
    public void updateChunk(DownloadChunk subProgress) {

    }

    @Override
    public synchronized void removeTaskList(int id) {
        taskListsByDownloadId.remove(id);
    }

    @Override
    public void syncChunks(int id, List<DownloadChunk> subProgressList) {

    }

    @Override
    public synchronized void updateSubChunkBytes(int id, int index, int chunkIndex, long curBytes) {
        List<DownloadChunk> subProgressList = getChunks(id);
        if (subProgressList == null) {
            return;
        }
        for (DownloadChunk progress : subProgressList) {
            if (progress == null) {
                continue;
            }
            // the outer chunk is matched by chunkIndex, its child by index
            if (progress.getChunkIndex() == chunkIndex && progress.isHostChunk()) {
                if (progress.getChildChunks() != null) {
                    for (DownloadChunk chunkProgress : progress.getChildChunks()) {
                        if (chunkProgress != null && chunkProgress.getChunkIndex() == index) {
                            chunkProgress.setCurBytes(curBytes);
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public synchronized List<DownloadChunk> getChunks(int id) {
        return taskListsByDownloadId.get(id);
    }

    @Override
    public synchronized void clearAll() {
        // Task groups in taskListsByGroup are kept; only infos and chunk lists are emptied.
        downloadInfos.clear();
        taskListsByDownloadId.clear();
    }

    @Override
    public DownloadInfo markPaused(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            // Stores the byte count first, then sets PAUSED, and leaves the first-download flags
            // alone.
            downloadInfo.setCurBytes(curBytes, false);
            downloadInfo.setStatus(DownloadStatus.PAUSED);
        }
        return downloadInfo;
    }

    @Override
    public synchronized List<DownloadInfo> getAllInfos() {
        // Returns null for an empty store; otherwise null values are skipped, so the list can be
        // shorter than the store.
        if (downloadInfos.size() == 0) {
            return null;
        }
        List<DownloadInfo> downloadInfoList = new ArrayList<>(downloadInfos.size());
        for (int i = 0, n = downloadInfos.size(); i < n; i++) {
            DownloadInfo info = downloadInfos.valueAt(i);
            if (info != null) {
                downloadInfoList.add(info);

            }
        }
        return downloadInfoList;
    }

    @Override
    public DownloadInfo markSucceeded(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setCurBytes(curBytes, false);
            downloadInfo.setStatus(DownloadStatus.SUCCESSED);
            // Success clears both the first-download and the first-success flags, while markFailed
            // clears only the first-download flag.
            downloadInfo.setFirstDownload(false);
            downloadInfo.setFirstSuccess(false);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo markFailed(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setCurBytes(curBytes, false);
            downloadInfo.setStatus(DownloadStatus.FAILED);
            downloadInfo.setFirstDownload(false);
        }
        return downloadInfo;
    }

    public void restoreInfo(DownloadInfo info) {
        // Discards the replaced-or-new result of saveDownloadInfo.
        saveDownloadInfo(info);
    }

    @Override
    public synchronized DownloadInfo updateChunkCount(int id, int chunkCount) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setChunkCount(chunkCount);
        }
        return downloadInfo;
    }


    /** Returns whether an entry with the same id was already stored. */
    @Override
    public synchronized boolean saveDownloadInfo(DownloadInfo info) {
        // A null info stores nothing and still returns true.
        if (info == null) {
            return true;
        }
        // The lookup must come before put so the method can report whether it replaced an entry.
        DownloadInfo exist = downloadInfos.get(info.getId());
        downloadInfos.put(info.getId(), info);
        return exist != null;
    }

    @Override
    public DownloadInfo updateTotalBytes(int id, long totalBytes, String eTag, String mimeType) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setTotalBytes(totalBytes);
            downloadInfo.seteTag(eTag);
            // The name is filled from mimeType only when no name is set and mimeType is non-empty,
            // so an existing name is never overwritten.
            if (TextUtils.isEmpty(downloadInfo.getName()) && !TextUtils.isEmpty(mimeType)) {
                downloadInfo.setName(mimeType);
            }
            // Writes the raw status 3 after the sizes are stored.
            downloadInfo.setStatus(3);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo updateCurBytes(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setCurBytes(curBytes, false);
            // The status moves to RUNNING unless it is already SUCCESSED, PAUSED, failed or
            // CANCELED. For example, a late update on a paused download still records the bytes
            // but leaves it PAUSED.
            if (!(downloadInfo.getStatus() == DownloadStatus.SUCCESSED || downloadInfo.getStatus() == DownloadStatus.PAUSED ||
                    DownloadStatus.isFailedStatus(downloadInfo.getStatus()) || downloadInfo.getStatus() == DownloadStatus.CANCELED)) {
                downloadInfo.setStatus(DownloadStatus.RUNNING);
            }
        }
        return downloadInfo;
    }
    public synchronized void setTaskLists(int downloadId, List<DownloadChunk> progressList) {
        // A null list leaves whatever is stored untouched.
        if (progressList == null) {
            return;
        }

        // Clears the list under downloadId first; the chunks are then re-added under their own ids
        // through addChunk.
        removeTaskList(downloadId);

        for (DownloadChunk progress : progressList) {
            if (progress != null) {
                addChunk(progress);

                // Child chunks are appended right after their host, so the stored list is flat
                // with hosts and children mixed, as updateSubChunkBytes expects.
                if (progress.isHostChunk()) {
                    List<DownloadChunk> chunkProgressList = progress.getChildChunks();
                    for (DownloadChunk chunkProgress : chunkProgressList) {
                        addChunk(chunkProgress);
                    }
                }
            }

        }
    }

    @Override
    public synchronized boolean putTaskGroup(int id, Map<Long, DownloadTask> taskGroupMap) {
        // Replaces any earlier map for the id, and the return value is always false.
        taskListsByGroup.put(id, taskGroupMap);
        return false;
    }
}
