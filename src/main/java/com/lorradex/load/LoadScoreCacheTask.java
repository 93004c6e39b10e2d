/*
 * A Runnable that looks up a score's cache level with ScoreCache.findKey and then finishes the
 * request.
 */
package com.lorradex.load;

import com.lorradex.model.CacheOptions;
import com.lorradex.request.LoadRequest;

/** Finds the cache level of a score off the main thread. */
public class LoadScoreCacheTask implements Runnable {
    public final ScoreCache cache;
    public final int key;
    public final LoadRequest request;
    public final String title;
    public final String tag;
    public final CacheOptions.ScoreConfig config;
    /**
     * volatile so that a thread other than the runner sees the result; -1 means it has not been
     * computed yet.
     */
    public volatile int level = -1;

    public LoadScoreCacheTask(ScoreCache cache, int key, LoadRequest request, String title, String tag, CacheOptions.ScoreConfig config) {
        this.cache = cache;
        this.key = key;
        this.request = request;
        this.title = title;
        this.tag = tag;
        this.config = config;
    }

    @Override
    public void run() {
        level = cache.findKey(key, config);
        // level is written before finish, so anything that acts on the finished request reads the
        // found value.
        request.finish();
    }
}
