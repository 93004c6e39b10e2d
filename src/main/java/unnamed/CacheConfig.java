/*
 * Carries the settings that a chain of ad loaders is built with, as plain getters and setters
 * without checks. No constructor sets anything, so a field that is never set reads as null, 0 or
 * false. The nested Options records what the tiers of one load report: markLoaded counts fills,
 * and setPriority keeps the smallest tier number reported. Tiers that hold the same Options
 * instance see each other's counts and priority. Nothing here is synchronized, so concurrent
 * callers get no ordering from this class.
 */
package unnamed;

import android.content.Context;

/**
 * What a chain of loaders is built with: its controller, its tier and position, the listener that hears its
 * result, and the options that the tiers of one load share.
 */
public class CacheConfig {

    /**
     * The controller that the chain reports to; null until set.
     */
    private AdController3 callback;
    private int level;
    private String name;
    private String label;
    private VideoListener filter;
    private Context context;
    private AdViewState policy;
    private String prefix;
    private int timeout;
    private String path;
    private int retries;
    /**
     * Set to the one Options object that every tier of the same load shares, so that their reports
     * add up in one place.
     */
    private Options options;
    private boolean enabled;
    private int cacheSize;
    private String suffix;
    private boolean verbose;

    public AdController3 getCallback() {
        return callback;
    }

    public void setCallback(AdController3 callback) {
        this.callback = callback;
    }

    /** The tier of the chain: 0 for the bidding head, the slot of its units for the waterfall tiers. */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** The position's id. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The session of the load. */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public VideoListener getFilter() {
        return filter;
    }

    public void setFilter(VideoListener filter) {
        this.filter = filter;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdViewState getPolicy() {
        return policy;
    }

    public void setPolicy(AdViewState policy) {
        this.policy = policy;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /** How many ads the chain keeps at most. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** The unit of the request. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** How many fills the chain waits for. */
    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    /** The form of ad of the position. */
    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** What the tiers of one load share: how many loaders filled, and the tier that filled first. */
    public static class Options {
        /**
         * The listener holder for the load, kept together with its expiry time.
         */
        private AdListenerHolder store;
        private long expiryMillis;
        private int count;
        private int size;

        public void setStore(AdListenerHolder store) {
            this.store = store;
        }

        public AdListenerHolder getStore() {
            return store;
        }

        public void setExpiryMillis(long expiryMillis) {
            this.expiryMillis = expiryMillis;
        }

        public long getExpiryMillis() {
            return expiryMillis;
        }

        public void markLoaded() {
            // Each call adds one to a count that starts at 0 and only grows.
            count++;
        }

        public int getCount() {
            return count;
        }

        /** A tier filled: the later tiers need not wait for their timeout. */
        public void setPriority(int priority) {
            // Keeps the smallest nonzero value reported. With size 0, setPriority(3) sets 3, then
            // 5 leaves 3 and 1 lowers it to 1. Size 0 means that no tier has reported yet, so a
            // call with 0 puts it back in that state.
            if (size == 0 || priority < size) {
                size = priority;
            }
        }

        public int getSize() {
            // 0 until a tier reports, then the smallest tier number reported so far.
            return size;
        }
    }
}
