/*
 * Holds settings for an ad request: an ad unit id, keyword, content URL, loader and four flags.
 * Instances are made only through the nested AdConfigBuilder, whose setters store values and
 * return the builder for chaining, and whose build() copies each builder field into a new
 * AdConfig2. Every getter and every setter, and each copy step in build(), wraps its single read
 * or write in System.currentTimeMillis() readings and passes the elapsed milliseconds to
 * PerfLogger.log with an empty label and System.out, but only when they exceed a fixed threshold.
 * A built config shares nothing with its builder except object references such as the loader.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * Ad request settings, created through {@link AdConfigBuilder}.
 */
public class AdConfig2 {
    /**
     * These fields are public and not final, so code holding an AdConfig2 can assign them directly
     * without the builder; the getters return whatever was last assigned.
     */
    public String adUnitId;
    public String keyword;
    public String contentUrl;
    public AdLoader loader;
    /**
     * Flags never set on the builder stay false, and unset strings and the loader stay null,
     * because build() copies the builder's defaults unchanged.
     */
    public boolean personalized;
    public boolean childDirected;
    public boolean testing;
    public boolean verbose;

    /**
     * Reads the field between two clock readings; the difference is logged only when it is above
     * the threshold, and otherwise the getter just returns the flag.
     */
    public boolean isTesting() {
        long start = System.currentTimeMillis();
        boolean flag = testing;
        long elapsed = System.currentTimeMillis() - start;
        // The same threshold constant appears in every timed block of this class, so changing it
        // here leaves all the others as they are.
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return flag;
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String id = adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return id;
    }

    public String getKeyword() {
        long start = System.currentTimeMillis();
        String k = keyword;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return k;
    }

    public boolean isPersonalized() {
        long start = System.currentTimeMillis();
        boolean p = personalized;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return p;
    }

    public boolean isChildDirected() {
        long start = System.currentTimeMillis();
        boolean c = childDirected;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return c;
    }

    public String getContentUrl() {
        long start = System.currentTimeMillis();
        String c = contentUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return c;
    }

    public AdLoader getLoader() {
        long start = System.currentTimeMillis();
        AdLoader l = loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return l;
    }

    /**
     * Private, so outside code can get an instance only from AdConfigBuilder.build(); the nested
     * builder may call it because it sits inside this class.
     */
    private AdConfig2() {
    }

    public boolean isVerbose() {
        long start = System.currentTimeMillis();
        boolean z = verbose;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
        return z;
    }


    /**
     * Collects settings in its own public fields with no validation; adUnitId is stored as passed,
     * null included.
     */
    public static final class AdConfigBuilder {
        public AdLoader loader;
        public String contentUrl;
        public String keyword;
        public boolean testing;
        public boolean childDirected;
        public boolean personalized;
        public boolean verbose;
        public String adUnitId;

        /**
         * Untimed; forAdUnit calls this and adds only the timing around construction.
         */
        public AdConfigBuilder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public static AdConfig2.AdConfigBuilder forAdUnit(String adUnitId) {
            long start = System.currentTimeMillis();
            AdConfig2.AdConfigBuilder b = new AdConfig2.AdConfigBuilder(adUnitId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return b;
        }

        /**
         * Returns this so calls chain, e.g.
         * forAdUnit(id).setVerbose(true).setTesting(true).build() yields a config with verbose and
         * testing true and personalized and childDirected false.
         */
        public AdConfig2.AdConfigBuilder setVerbose(boolean verbose) {
            long start = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }

        /**
         * Each call creates a fresh AdConfig2, so two build() calls give two separate objects, and
         * later builder changes do not reach configs already built.
         */
        public AdConfig2 build() {
            long start = System.currentTimeMillis();
            AdConfig2 config = new AdConfig2();
            // each builder value is copied and timed separately
            long fieldStart = System.currentTimeMillis();
            config.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.keyword = keyword;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.contentUrl = contentUrl;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.loader = loader;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.childDirected = childDirected;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.personalized = personalized;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.testing = testing;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            fieldStart = System.currentTimeMillis();
            config.verbose = verbose;
            elapsed = System.currentTimeMillis() - fieldStart;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            // Measured from the start of build(), so this total also covers the per-field timing
            // and any logging above.
            long total = System.currentTimeMillis() - start;
            if (total > 1793199080167L) PerfLogger.log(total, "", System.out);
            return config;
        }

        public AdConfig2.AdConfigBuilder setKeyword(String keyword) {
            long start = System.currentTimeMillis();
            this.keyword = keyword;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }

        public AdConfig2.AdConfigBuilder setTesting(boolean testing) {
            long start = System.currentTimeMillis();
            this.testing = testing;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }

        public AdConfig2.AdConfigBuilder setChildDirected(boolean childDirected) {
            long start = System.currentTimeMillis();
            this.childDirected = childDirected;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }

        public AdConfig2.AdConfigBuilder setContentUrl(String url) {
            long start = System.currentTimeMillis();
            this.contentUrl = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }

        public AdConfig2.AdConfigBuilder setPersonalized(boolean personalized) {
            long start = System.currentTimeMillis();
            this.personalized = personalized;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }

        /**
         * Stores the reference as given; build() hands that same AdLoader object to the config, so
         * builder and config share it.
         */
        public AdConfig2.AdConfigBuilder setLoader(AdLoader loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080167L) PerfLogger.log(elapsed, "", System.out);
            return this;
        }
    }
}
