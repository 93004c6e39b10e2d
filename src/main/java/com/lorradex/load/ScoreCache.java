/*
 * Holds a limit read from the score config at construction. findKey turns the room left under that
 * limit into a threshold key, and load hands the work to a background task on TaskExecutor.
 */
package com.lorradex.load;

import com.lorradex.annotation.CavResult;
import com.lorradex.executor.TaskExecutor;
import com.lorradex.model.CacheOptions;

import java.util.Map;

@CavResult({0, 1, 234, 235})
public class ScoreCache {
    public final int limit;

    public ScoreCache(CacheOptions.ScoreConfig config) {
        this.limit = config.getLimit();
    }

    public static int limitOf(ScoreCache cache) {
        return cache.limit;
    }

    // Example: limit 10, key 4 gives now 6; thresholds {1:-8, 2:-5, 3:-7} pass for 1 and 3 (value
    // + 6 <= 0), so 3 is returned.
    public int findKey(int key, CacheOptions.ScoreConfig config) {
        int now = this.limit - key;
        // A key above the limit returns 0 without reading thresholds.
        if (now < 0) {
            return 0;
        }
        // Starting at -1 means -1 is returned when no threshold passes, and keys of -1 or below
        // are never chosen.
        int value = -1;
        Map<Integer, Integer> thresholds = config.getThresholds();
        if (thresholds == null) {
            return -1;
        }
        for (Map.Entry<Integer, Integer> entry : thresholds.entrySet()) {
            int intValue = ((Integer) entry.getKey()).intValue();
            if (((Integer) entry.getValue()).intValue() + now <= 0 && intValue > value) {
                value = intValue;
            }
        }
        return value;
    }

    public void load(int key, com.lorradex.request.LoadRequest request, CacheOptions.ScoreConfig config, String title, String tag) {
        TaskExecutor.getInstance().execute(new LoadScoreCacheTask(this, key, request, title, tag, config), "load_score_cache");
    }
}
