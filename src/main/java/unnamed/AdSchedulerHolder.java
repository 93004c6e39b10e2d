/*
 * Keeps one process-wide scheduling state that the ad server's reply fills in and the loaders
 * read: the bid step, the sharing and enable flags, the units of each chain depth, the switches,
 * the cache key and the mode. Every field is public, and most are volatile or concurrent
 * collections, so one thread can write the reply while loaders on other threads read it.
 * getInstance and getScheduler return the same eagerly built instance. scheduleNext sets
 * reloadPending and refresh clears it, so a reload stays flagged from one call until the other.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scheduling that the ad server's reply sets for every position: whether bids are shared between positions,
 * the step of a bid's price, and the unit and default timeout of each depth of a chain.
 */
public final class AdSchedulerHolder {

    /**
     * Built when the class loads, so both static getters never return null.
     */
    private static final AdSchedulerHolder instance = new AdSchedulerHolder();
    /**
     * The timeout that getUnit gives a depth missing from units.
     */
    public static final int DEFAULT_TIMEOUT = 10000;

    public BigDecimal factor;
    public volatile boolean sharing;
    public volatile boolean enabled;
    /** The ad configuration is to be fetched again before the next ad. */
    public volatile boolean reloadPending;
    /** How long an ad of a position without an error keeps, when the server sets it; 0: each loader's own. */
    public volatile int expiryMinutes;
    /**
     * Keyed by chain depth; getUnit falls back to DEFAULT_TIMEOUT for any depth that is not
     * present.
     */
    public final Map<Integer, ConfigReply.AdUnitInfo> units = new ConcurrentHashMap<>();
    /**
     * Counts per position, added to by onEntryMissing.
     */
    public final Map<String, Integer> missingEntries = new ConcurrentHashMap<>();
    /** The switches that the server's reply turns on, by name. */
    public final Set<String> switches = ConcurrentHashMap.newKeySet();
    /** The key of the configuration that the server's bids answer to. */
    public volatile String cacheKey;
    /** How GDT's positions bid: 1 through the ad server, with the SDK's buyer id. */
    public volatile int mode;

    private AdSchedulerHolder() {
    }

    public static AdSchedulerHolder getInstance() {
        return instance;
    }

    public static AdSchedulerHolder getScheduler() {
        return instance;
    }

    /** Whether the scheduler's pools take part in a chain's choice. */
    public static boolean isEnabled() {
        return instance.enabled;
    }

    public boolean isSharing() {
        return sharing;
    }

    /** The step that a bid's price moves by, one yuan unless the server says otherwise. */
    public BigDecimal getFactor() {
        // Null means the reply set no step; once the default of 1 is assigned, later reads return
        // it.
        if (factor == null) {
            factor = BigDecimal.valueOf(1L);
        }
        return factor;
    }

    /** The unit of a chain's depth; a depth that the server did not set waits the default time. */
    public ConfigReply.AdUnitInfo getUnit(int depth) {
        ConfigReply.AdUnitInfo unit = units.get(depth);
        if (unit == null) {
            // The fallback is built on each call and never stored in units, so a later reply for
            // this depth still takes effect. For example, getUnit(3) with no entry returns an
            // AdUnitInfo of depth 3 and timeout 10000.
            unit = new ConfigReply.AdUnitInfo(depth, DEFAULT_TIMEOUT);
        }
        return unit;
    }

    public boolean isAutoPlay(String name) {
        return switches.contains(name);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getMode() {
        return mode;
    }

    /** The scheduling was fetched again. */
    public void refresh() {
        reloadPending = false;
    }

    public void scheduleNext() {
        reloadPending = true;
    }

    /** A source of a position had no price zone: counted for the reports. */
    public void onEntryMissing(String position) {
        // A position seen for the first time stores 1, and each later call stores one more: null,
        // then 1, then 2.
        Integer count = missingEntries.get(position);
        missingEntries.put(position, count == null ? 1 : count + 1);
    }
}
