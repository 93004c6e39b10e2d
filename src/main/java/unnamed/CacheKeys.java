/*
 * Holds the names of cache stores and keys, and a two-level store of ad-position configurations: a
 * concurrent map in memory in front of an MMKV store, both keyed by position id, with each
 * AdConfig4 saved as fastjson text. lookup fills the map from disk on a miss. save writes both
 * levels, while put writes memory only. The last catalog and server reply sit in volatile fields,
 * so a write on one thread is seen by readers on other threads.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The names under which the app's caches keep their entries, and the configurations of the ad positions that the
 * server sent, kept in memory and saved for the next start.
 */
public final class CacheKeys {
    public static final String tag = "CacheKeys";
    /** The store and key of the resource records (RecordStore). */
    public static final String instance = "resource_records";
    public static final String key = "records";
    /** The store of the saved position configurations. */
    public static final String configStore = "ad_position_configs";

    public static final Map<String, AdConfig4> CACHE = new ConcurrentHashMap<>();

    /** The catalog of price-zone pages that the server sent last. */
    public static volatile PageCatalog catalog;

    private CacheKeys() {
    }

    /** The configuration of a position: the one in memory, else the one saved by an earlier start. */
    public static AdConfig4 lookup(String position) {
        // A null or empty position gives null before either level is read.
        if (TextUtils.isEmpty(position)) {
            return null;
        }
        AdConfig4 config = CACHE.get(position);
        if (config == null) {
            // Disk is read only on a memory miss; a config found there is put in the map, so later
            // lookups skip disk.
            String json = AdLoadHelper.openMmkv(configStore).decodeString(position);
            if (!TextUtils.isEmpty(json)) {
                config = JSON.parseObject(json, AdConfig4.class);
                // Text that parses to null is not kept, so the next lookup reads disk again.
                if (config != null) {
                    CACHE.put(position, config);
                }
            }
        }
        return config;
    }

    /** The configuration that a network's source reads its extras from. */
    public static AdConfig4 lookup(AdSlot2 source) {
        // A null source gives null.
        return source != null ? lookup(source.getKey()) : null;
    }

    public static AdConfig4 findConfig(String position) {
        AdConfig4 config = lookup(position);
        // An expired config gives null here but stays in the map and on disk, and lookup still
        // returns it.
        return config != null && !config.isExpired() ? config : null;
    }

    /** The key under which the last reply of position configurations is saved. */
    public static final String responseKey = "last_response";

    /** Saves the reply of position configurations, for a request that fails later. */
    public static void cache(AdResponse response) {
        // Saved in the same store as the position configs, under responseKey.
        AdLoadHelper.openMmkv(configStore).encode(responseKey, JSON.toJSONString(response));
    }

    /** The ad server's settings that came last. */
    public static volatile ConfigReply reply;

    public static ConfigReply getConfig() {
        return reply;
    }

    public static ConfigReply currentReply() {
        return reply;
    }

    public static PageCatalog getKey() {
        return catalog;
    }

    public static void put(String position, AdConfig4 config) {
        // A null position or config is ignored. Nothing is written to disk, so the entry is gone
        // after the next start.
        if (position != null && config != null) {
            CACHE.put(position, config);
        }
    }

    /** Keeps the configuration and saves it for the next start. */
    public static void save(String position, AdConfig4 config) {
        // The same null rule as put; the disk copy is replaced whole by the new JSON.
        if (position == null || config == null) {
            return;
        }
        CACHE.put(position, config);
        AdLoadHelper.openMmkv(configStore).encode(position, JSON.toJSONString(config));
    }
}
