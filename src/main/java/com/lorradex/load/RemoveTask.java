/*
 * Removes tags from a TagCache only if this task's hashcode is still listed in the cache's pending
 * ids.
 */
package com.lorradex.load;

import com.lorradex.annotation.CavResult;

import java.util.List;

@CavResult({0, 1, 234, 13})
public class RemoveTask implements Runnable {

    public final TagCache tc;
    public final com.lorradex.request.LoadRequest request;
    public final long hashcode;
    public final List keys;
    public final TagManager.RemoveCallback removeCallback;

    public RemoveTask(TagCache tagsCache, long hashcode, com.lorradex.request.LoadRequest request, List list, TagManager.RemoveCallback removeCallback) {
        this.tc = tagsCache;
        this.hashcode = hashcode;
        this.request = request;
        this.keys = list;
        this.removeCallback = removeCallback;
    }

    @Override
    public void run() {
        // The lock is this task instance, so it only orders calls to run on the same task object.
        synchronized (this) {
            // Check then remove: the first run with the id pending removes tags; if the id is
            // absent, nothing happens.
            if (this.tc.pendingIds.contains(this.hashcode)) {
                this.tc.pendingIds.remove(Long.valueOf(this.hashcode));
                TagCache.removeTags(this.tc, this.request, this.keys, this.removeCallback);
            }
        }
    }
}
