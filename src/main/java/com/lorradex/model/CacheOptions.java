/*
 * Serves only as a holder for ScoreConfig, an immutable limit plus a map of integer thresholds.
 */
package com.lorradex.model;

import java.util.Map;

/** The cache settings: the score limit and its thresholds. */
public class CacheOptions {
    public static class ScoreConfig {
        private final int limit;
        /**
         * Kept by reference, so later changes to the caller's map show through getThresholds.
         */
        private final Map<Integer, Integer> thresholds;

        public ScoreConfig(int limit, Map<Integer, Integer> thresholds) {
            this.limit = limit;
            this.thresholds = thresholds;
        }

        public int getLimit() {
            return limit;
        }

        public Map<Integer, Integer> getThresholds() {
            return thresholds;
        }
    }
}
