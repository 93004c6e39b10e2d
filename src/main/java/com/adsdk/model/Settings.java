/*
 * Maps slot types to SlotConfig values in a static concurrent map, and get falls back to a config
 * with no timeout and no features when a type has no entry. SlotConfig answers a feature lookup
 * against its set of names, and Params carries an error code built through its Builder.
 */
package com.adsdk.model;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The settings of each slot type: its timeout and the features it turns on. */
public class Settings {
    private static final Map<Integer, SlotConfig> CONFIGS = new ConcurrentHashMap<>();

    public static SlotConfig get(int type) {
        SlotConfig config = CONFIGS.get(type);
        // The fallback is built fresh on each call: get(7) with no entry for 7 gives a timeout of
        // 0, and isEnabled is false for every feature name.
        return config != null ? config : new SlotConfig(0, Collections.emptySet());
    }

    public static class SlotConfig {
        private final long timeoutMillis;
        private final Set<String> features;

        public SlotConfig(long timeoutMillis, Set<String> features) {
            this.timeoutMillis = timeoutMillis;
            this.features = features;
        }

        public long getTimeoutMillis() {
            return timeoutMillis;
        }

        public boolean isEnabled(String feature, Params params) {
            // Matches names exactly against the set given at construction, so a differently cased
            // name is a different feature.
            return features.contains(feature);
        }
    }

    public static class Params {
        public final int errorCode;

        /**
         * Package-private, so code outside the package makes a Params through Builder; an error
         * code that was never set builds as 0.
         */
        Params(int errorCode) {
            this.errorCode = errorCode;
        }

        public static class Builder {
            private int errorCode;

            public Builder setErrorCode(int errorCode) {
                this.errorCode = errorCode;
                return this;
            }

            public Params build() {
                return new Params(errorCode);
            }
        }
    }
}
