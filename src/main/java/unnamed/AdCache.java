/*
 * Keeps one lazily created record of the ad-integration check: a list of named pass/fail items,
 * plus a flag and a time that callers set themselves. getInstance creates it on first call under
 * the class lock, and every caller then shares and changes the same public list and fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of the check of the app's ad integration, shown once in CheckStandardDialog when an item
 * fails: one item per check.
 */
public final class AdCache {

    public static AdCache instance;

    public final List<AdStateTracker> items = new ArrayList<>();
    public boolean shown;
    public long lastCheckTime;

    private AdCache() {
    }

    public static synchronized AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache();
        }
        return instance;
    }

    /** One check: what was checked and whether it passed. */
    public static final class AdStateTracker {
        public final String name;
        public final boolean valid;

        public AdStateTracker(String name, boolean valid) {
            this.name = name;
            this.valid = valid;
        }

        /**
         * Static accessor for valid, so that it can serve as a method reference when items are
         * filtered.
         */
        public static boolean isValid(AdStateTracker tracker) {
            return tracker.valid;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
