/*
 * Models chunks as a one-level tree. A chunk with no host is a host chunk, and a chunk built with
 * a host adds itself to that host's child list during construction. Only curBytes changes after
 * construction.
 */
package com.lorradex.entity;

import java.util.ArrayList;
import java.util.List;

/** One part of a download split into chunks; a host chunk holds its child chunks. */
public class DownloadChunk {
    private final int id;
    private final int chunkIndex;
    private final DownloadChunk host;
    private final List<DownloadChunk> childChunks = new ArrayList<>();
    private long curBytes;

    public DownloadChunk(int id, int chunkIndex, DownloadChunk host) {
        this.id = id;
        this.chunkIndex = chunkIndex;
        this.host = host;
        // For example, h = new DownloadChunk(1, 0, null) is a host, and new DownloadChunk(1, 1, h)
        // makes h.getChildChunks() size 1.
        if (host != null) {
            host.childChunks.add(this);
        }
    }

    public int getId() {
        return id;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public boolean isHostChunk() {
        return host == null;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show in the chunk.
     */
    public List<DownloadChunk> getChildChunks() {
        return childChunks;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }
}
