/*
 * Pairs a fixed cache tag with a finished flag that only ever turns true.
 */
package com.lorradex.request;

/** One load of SDK data and the cache tag it is kept under. */
public class LoadRequest {
    private final String cacheTag;
    /**
     * Volatile, so a finish on one thread is seen by isFinished on another.
     */
    private volatile boolean finished;

    public LoadRequest(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
