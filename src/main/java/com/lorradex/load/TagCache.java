/*
 * Keeps a map from cached keys to tag strings and a synchronized set of pending long ids.
 * removeTags drops each listed key, finishes the request, and reports the same list to the
 * callback.
 */
package com.lorradex.load;

import com.lorradex.request.LoadRequest;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The tags of cached data, and the removals waiting to run. */
public class TagCache {
    public final Set<Long> pendingIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<Object, String> tags = new ConcurrentHashMap<>();

    public static void removeTags(TagCache cache, LoadRequest request, List keys, TagManager.RemoveCallback callback) {
        for (Object key : keys) {
            cache.tags.remove(key);
        }
        // Runs even for an empty list and always before the callback; a null callback just skips
        // the report.
        request.finish();
        if (callback != null) {
            callback.onRemoved(keys);
        }
    }
}
