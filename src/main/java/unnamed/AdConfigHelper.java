/*
 * Request for a position's configuration, built field by field through ConfigBuilder and carrying
 * the callback that hears the result. A static set, shared by all requests and threads, records
 * which load modes had their configurations fetched again in this process. markRefreshed adds a
 * mode, isEnabled checks for it, and configure clears the set.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The request for a position's configuration ({@link AdRequest#submit}): which position, for which load, and the
 * callback that hears the configuration or why there is none.
 */
public class AdConfigHelper {

    /**
     * ConcurrentHashMap.newKeySet lets any thread add, check and clear without outside locking.
     */
    private static final Set<Integer> refreshedModes = ConcurrentHashMap.newKeySet();

    public boolean hidden;
    public String ownerKey;
    public int attempt;
    public String placement;
    public long duration;
    public int tag;
    public int mode;
    /**
     * Defaults to true, so the builder only needs setEnabled(false) to turn it off.
     */
    public boolean enabled = true;
    public MessageCallback callback;
    public List<Object> pages;

    /** A load of this mode starts. */
    public static void configure(int mode) {
        // Only a negative mode clears all recorded modes. configure(-1) empties the set, while
        // configure(0) or configure(2) leaves it as it is.
        if (mode < 0) {
            refreshedModes.clear();
        }
    }

    /** Whether the configurations of this mode were fetched again during this run. */
    public static boolean isEnabled(int mode) {
        return refreshedModes.contains(mode);
    }

    /**
     * Package-private, so only this package can mark a mode; adding the same mode twice changes
     * nothing.
     */
    static void markRefreshed(int mode) {
        refreshedModes.add(mode);
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }

    /** The key that the position's configuration is kept under. */
    public String getCacheKey() {
        // Built from placement alone, so requests that differ only in mode, owner or tag produce
        // the same key.
        return placement;
    }

    public String getKey() {
        return placement;
    }

    public MessageCallback getCallback() {
        return callback;
    }

    public List<Object> getPages() {
        return pages;
    }

    public static class ConfigBuilder {
        /**
         * Each builder wraps one helper and build returns that same instance, so a setter called
         * after build still changes the built request.
         */
        private final AdConfigHelper helper = new AdConfigHelper();

        public ConfigBuilder setHidden(boolean hidden) {
            helper.hidden = hidden;
            return this;
        }

        public ConfigBuilder setOwnerKey(String ownerKey) {
            helper.ownerKey = ownerKey;
            return this;
        }

        public ConfigBuilder setAttempt(int attempt) {
            helper.attempt = attempt;
            return this;
        }

        public ConfigBuilder setPlacement(String placement) {
            helper.placement = placement;
            return this;
        }

        public ConfigBuilder setDuration(long duration) {
            helper.duration = duration;
            return this;
        }

        public ConfigBuilder setTag(int tag) {
            helper.tag = tag;
            return this;
        }

        public ConfigBuilder setMode(int mode) {
            helper.mode = mode;
            return this;
        }

        public ConfigBuilder setState(MessageCallback callback) {
            helper.callback = callback;
            return this;
        }

        /** Whether a saved configuration may answer the request. */
        public ConfigBuilder setEnabled(boolean enabled) {
            helper.enabled = enabled;
            return this;
        }

        public AdConfigHelper build() {
            return helper;
        }
    }
}
