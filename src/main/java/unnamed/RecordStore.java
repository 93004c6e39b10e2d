/*
 * Holds a process-wide map from upper-cased URL to ResourceInfo, read from a JSON array stored in
 * MMKV. loadEntries creates the single instance if needed and replaces its map with a fresh read
 * of the cache. getInstance throws IllegalStateException until loadEntries has run once, and
 * getEntries falls back to an empty map when none is set.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordStore {
    public static final String cacheKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Keyed by the upper-cased url of each record and replaced whole on each load, never merged.
     */
    public Map<String, ResourceInfo> entries;
    public static RecordStore instance;

    public RecordStore() {
        this.entries = new HashMap<String, ResourceInfo>();
    }

    /**
     * Only loadEntries assigns instance, so calling this first throws.
     */
    public static RecordStore getInstance() {
        long start = System.currentTimeMillis();
        RecordStore store = instance;
        if(store == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[0], new byte[0]));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080057L) {
                PerfLogger.printElapsed(elapsed, "", System.out);
            }
            throw exception;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080057L) {
            PerfLogger.printElapsed(elapsed, "", System.out);
        }
        return store;
    }

    /**
     * Calling this again re-reads the cache and swaps in a new map, so references to the old map
     * from getEntries go stale.
     */
    public static void loadEntries() {
        long outerStart = System.currentTimeMillis();
        long start = System.currentTimeMillis();
        if(RecordStore.instance == null) {
            RecordStore.instance = new RecordStore();
        }

        RecordStore store = RecordStore.instance;
        String tag = CacheKeys.tag;
        long loadStart = System.currentTimeMillis();
        Map<String, ResourceInfo> loaded = RecordStore.loadEntriesFromCache();
        long loadTime = System.currentTimeMillis() - loadStart;
        if (loadTime > 1793199080182L) {
            PerfLogger.printElapsed(loadTime, "", System.out);
        }
        store.entries = loaded;
        if(ActionTimer.getFlag()) {
            StringDecoder.decode(new byte[0], new byte[0]);
            RecordStore.instance.entries.toString();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080057L) {
            PerfLogger.printElapsed(elapsed, "", System.out);
        }
        long outerElapsed = System.currentTimeMillis() - outerStart;
        if (outerElapsed > 1793199080057L) {
            PerfLogger.printElapsed(outerElapsed, "", System.out);
        }
    }

    /**
     * Returns the live map, so changes by the caller change the store; the empty fallback is not
     * stored, so writes to it are lost.
     */
    public Map<String, ResourceInfo> getEntries() {
        long start = System.currentTimeMillis();
        Map<String, ResourceInfo> map = this.entries;
        if(map != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080057L) {
                PerfLogger.printElapsed(elapsed, "", System.out);
            }
            return map;
        }

        HashMap<String, ResourceInfo> emptyMap = new HashMap<String, ResourceInfo>();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080057L) {
            PerfLogger.printElapsed(elapsed, "", System.out);
        }
        return emptyMap;
    }

    /**
     * Reads one string from MMKV under CacheKeys.key and turns each object in the JSON array into
     * a ResourceInfo.
     */
    private static Map<String, ResourceInfo> loadEntriesFromCache() {
        HashMap<String, ResourceInfo> result = new HashMap<String, ResourceInfo>();
        try {
            String json = AdLoadHelper.openMmkv(CacheKeys.instance).decodeString(CacheKeys.key);
            ArrayList<ResourceInfo> infos = null;
            // An absent or empty string leaves infos null and yields an empty map.
            if(!TextUtils.isEmpty(json)) {
                infos = new ArrayList<ResourceInfo>();
                JSONArray array = new JSONArray(json);
                for(int i = 0; i < array.length(); ++i) {
                    JSONObject object = array.optJSONObject(i);
                    // optJSONObject returns null for elements that are not objects, so they are
                    // skipped.
                    if(object != null) {
                        ResourceInfo info = new ResourceInfo();
                        info.url = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
                        info.path = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
                        info.key = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
                        info.title = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
                        // level falls back to 2 when the field is missing or cannot be read as an
                        // int.
                        info.level = object.optInt(StringDecoder.decode(new byte[0], new byte[0]), 2);
                        infos.add(info);
                    }
                }
            }

            if(infos != null) {
                for(ResourceInfo info : infos) {
                    String url = info.url;
                    // optString gives an empty string rather than null for a missing key, so
                    // records without a url still land under an empty key.
                    if(url != null) {
                        result.put(url.toUpperCase(), info);
                    }
                }
            }

            return result;
        }
        catch(Exception e) {
            // An unreadable cache yields an empty map
        }

        return result;
    }
}
