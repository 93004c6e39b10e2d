/*
 * Looks up stored app details by a string key in a concurrent map.
 */
package com.lorradex.compliance;

import android.content.Context;
import com.lorradex.model.LinkTarget;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app details that the SDK has fetched, by ad or package. */
public class ComplianceStore {
    private final Map<String, ComplianceResult> results = new ConcurrentHashMap<>();

    /**
     * The context is not used; a null key gives null without touching the map.
     */
    public ComplianceResult check(Context context, String key) {
        return key == null ? null : results.get(key);
    }

    public ComplianceResult fetch(LinkTarget target, String key) {
        // An explicit key wins; otherwise the target's package name is used, and with neither the
        // result is null.
        return check(null, key != null ? key : target == null ? null : target.getPackageName());
    }
}
