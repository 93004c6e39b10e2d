/*
 * Cache policy with every caching check off. Each method returns false whatever the data source,
 * alternate key or encode strategy.
 */
package unnamed;

public class NoCacheStrategy extends CacheStrategy {
    public boolean isCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
       return  false;
    }

    public boolean isResourceCacheable() {
        return false;
    }

    public boolean isDecodeCachedData() {
        return false;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }
}
