/*
 * Mutable configuration of one ad position as parsed from the server: bidding units, waterfall
 * units, nested child positions and load settings. Validity needs a non-empty id and a
 * time-to-live that has not run out, measured on the elapsed-realtime clock captured at
 * construction. Usability also needs at least one unit in either list. The nested AdContainerView
 * carries each unit's network id, loader type, price and tier.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration of an ad position as the server sends it: its bidding units ({@link #views}) and its waterfall
 * ({@link #extraViews}, tiered by {@link AdContainerView#slot}), how long a tier waits, whether the position keeps
 * a cache of filled ads, and the positions that load together with it.
 */
public class AdConfig4 {

    /** The position's id. */
    public String id;
    public String fallbackId;
    public String type;
    public String session;
    public String requestKey;
    public ArrayList<AdContainerView> views = new ArrayList<>();
    public ArrayList<AdContainerView> extraViews = new ArrayList<>();
    public List<AdConfig4> children = new ArrayList<>();
    public List<Object> items;
    public Map<String, Object> extras = new HashMap<>();
    /** How long a tier waits for its units, in milliseconds. */
    public int timeout;
    public int mode;
    public int depth;
    public int maxCount = 1;
    public boolean preload;
    public boolean cache;
    public boolean multiSlot;
    /** How long the configuration holds, in milliseconds; 0: for the life of the process. */
    public long ttl;
    /**
     * Captured when the object is built, so ttl counts from construction and not from when the
     * fields were filled; changes to the wall clock do not affect it.
     */
    public long fetchedAt = SystemClock.elapsedRealtime();
    public int attempt;
    public boolean detached;

    public AdConfig4() {
    }

    public AdConfig4(String id) {
        this.id = id;
    }

    public String getPlacementId() {
        return id;
    }

    public String getId() {
        return id;
    }

    public ArrayList<AdContainerView> getAds() {
        return views;
    }

    public ArrayList<AdContainerView> getBackupAds() {
        return extraViews;
    }

    public String getSlotKey() {
        return id;
    }

    /** The position's id as the caches key it. */
    public int getPriority() {
        // A numeric id maps to its value, e.g. "1024" gives 1024 and "-5" gives -5. A non-numeric
        // id falls back to its String.hashCode, and a null id gives 0, since parseInt throws
        // NumberFormatException on null.
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException | NullPointerException e) {
            return id == null ? 0 : id.hashCode();
        }
    }

    public String getWeight() {
        return id;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public String adType() {
        return type;
    }

    public String getSession() {
        return session;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public ArrayList<AdContainerView> getViews() {
        return views;
    }

    public ArrayList<AdContainerView> getExtraViews() {
        return extraViews;
    }

    public List<AdConfig4> getChildren() {
        return children;
    }

    public boolean isGroup() {
        return children != null && !children.isEmpty();
    }

    public List<Object> getItems() {
        return items;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public int getTimeoutMillis() {
        return timeout;
    }

    public int getMode() {
        return mode;
    }

    public int depth() {
        return depth;
    }

    public int maxCount() {
        return maxCount;
    }

    public boolean preload() {
        return preload;
    }

    public boolean hasCache() {
        return cache;
    }

    /** The positions of {@link #children} load together with this one. */
    public boolean isEnabled() {
        // Needs both the multiSlot flag and a non-empty children list, so a multiSlot
        // configuration without children loads alone.
        return multiSlot && isGroup();
    }

    public int getAttempt() {
        return attempt;
    }

    public void markUsed() {
        // Each call adds one to attempt, which getAttempt returns.
        attempt++;
    }

    public void markDetached(boolean detached) {
        this.detached = detached;
    }

    public boolean isExpired() {
        // Example: ttl 60000 and fetchedAt 1000, read at 62000, gives 61000 > 60000, so the
        // configuration has expired. A ttl of 0 or less never expires.
        return ttl > 0 && SystemClock.elapsedRealtime() - fetchedAt > ttl;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id) && !isExpired();
    }

    public boolean isUsable() {
        // Needs a valid id and at least one unit in views or extraViews. isReady returns the same
        // answer.
        return isValid() && (!views.isEmpty() || !extraViews.isEmpty());
    }

    public boolean isReady() {
        return isUsable();
    }

    public boolean requiresPages() {
        // True exactly when both unit lists are empty, whatever the id or expiry; it is the
        // opposite of the unit half of isUsable.
        return views.isEmpty() && extraViews.isEmpty();
    }

    public boolean isRejected() {
        // Only a null or empty id counts, so an expired configuration that has an id is not
        // rejected.
        return TextUtils.isEmpty(id);
    }

    /**
     * One network's unit in the waterfall of a position: the loader kind ({@link #getType()}), the network's code
     * id, the price that ranks it, and its slot in the chain.
     */
    public static class AdContainerView {
        public String id;
        public String key;
        public String title;
        public int type;
        public int state;
        public int slot;
        public double weight;
        public int[] dimensions;
        public boolean started;

        public AdContainerView() {
        }

        /**
         * key starts equal to id, and state equal to type. slot stays 0 and dimensions stay null
         * until set.
         */
        public AdContainerView(String id, int type, double weight) {
            this.id = id;
            this.key = id;
            this.type = type;
            this.state = type;
            this.weight = weight;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        /** The loader kind that the network's factory builds for this unit. */
        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getSlot() {
            return slot;
        }

        /** The unit's price, in yuan per thousand shows. */
        public double getWeight() {
            return weight;
        }

        public int[] getDimensions() {
            return dimensions;
        }

        public void start() {
            // Only sets started; it loads nothing by itself.
            started = true;
        }

        public String getSourceKey() {
            // Returns the same value as getKey.
            return key;
        }
    }
}
