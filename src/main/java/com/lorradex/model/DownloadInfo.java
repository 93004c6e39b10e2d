/*
 * Mutable record of one download that the downloader reads and updates while the download runs.
 * Id, url and package name are fixed after construction and name can be replaced. Mime type, eTag,
 * status, chunk count and the byte counters change through setters. Nothing here is synchronised,
 * so callers that share an instance across threads must order their own access.
 */
package com.lorradex.model;

/** The state of one download: where from, how far, and its status (see DownloadStatus). */
public class DownloadInfo {
    private int id;
    private String url;
    private String name;
    private String packageName;
    private String mimeType;
    private String eTag;
    private int status;
    private int chunkCount;
    private long curBytes;
    private long totalBytes;
    /**
     * Starts true for a new record and changes only through its setter; firstSuccess starts false.
     */
    private boolean firstDownload = true;
    private boolean firstSuccess;

    public DownloadInfo(int id, String url, String name, String packageName) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.packageName = packageName;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String geteTag() {
        return eTag;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes, boolean checkTotal) {
        // With checkTotal set and a known total, the count is capped at the total: a total of 1000
        // and an input of 1200 stores 1000. A total of 0 or less counts as unknown, so 1200 is
        // stored as passed, just as it is when checkTotal is false.
        this.curBytes = checkTotal && totalBytes > 0 ? Math.min(curBytes, totalBytes) : curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public boolean isFirstDownload() {
        return firstDownload;
    }

    public void setFirstDownload(boolean firstDownload) {
        this.firstDownload = firstDownload;
    }

    public boolean isFirstSuccess() {
        return firstSuccess;
    }

    public void setFirstSuccess(boolean firstSuccess) {
        this.firstSuccess = firstSuccess;
    }
}
