/*
 * Cache policy with every kind of caching on. Raw data is cached only from REMOTE, decoded output
 * from any source except resource-disk or memory cache, and cached data is decoded.
 */
package unnamed;

public class AllCacheStrategy extends CacheStrategy{
    public boolean isCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return ((dataSource != DataSource.RESOURCE_DISK_CACHE) && (dataSource != DataSource.MEMORY_CACHE));

    }

    public boolean isResourceCacheable() {
        return true;
    }

    public boolean isDecodeCachedData() {
        return true;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return (dataSource == DataSource.REMOTE);
    }
}
