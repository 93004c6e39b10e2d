/*
 * A parsed reply held as public fields in nested classes: the reusable materials, the timing
 * indexes, per-network unit entries, cache timeouts, and pairs of unit and timeout.
 */
package unnamed;

import java.util.List;

/** The ad server's reply of settings that hold for every position. */
public class ConfigReply {

    /** The materials that the positions may show again, and how. */
    public State state;
    /** Where the zones of positions take their timings from. */
    public Payload payload;

    public static class Payload {
        /**
         * Both indexes start at 1, so when the object is made through its no-arg constructor, a
         * reply that leaves them out still reads 1.
         */
        public int primaryIndex = 1;
        public int secondaryIndex = 1;
    }

    public static class State {
        public List<MaterialItem> items;
    }

    /** The network units whose materials are tracked, for the kinds of ad in {@link #types}. */
    public static class MaterialItem {
        public String name;
        /**
         * A list of kinds, so one unit entry can cover several ad types at once.
         */
        public List<Integer> types;
        public boolean enabled;
    }

    /** How long a loader of an error code and network keeps its place in the cache, in seconds. */
    public static class ConfigItem {
        /**
         * An Integer, so an absent timeout stays null and can be told apart from 0.
         */
        public Integer timeout;
        public boolean enabled2;
    }

    /** The unit and default timeout of one depth of a chain. */
    public static class AdUnitInfo {
        public int unitId;
        public int defaultTimeout;

        /**
         * Sets both numbers at once, and the class has no no-arg constructor.
         */
        public AdUnitInfo(int unitId, int defaultTimeout) {
            this.unitId = unitId;
            this.defaultTimeout = defaultTimeout;
        }
    }
}
