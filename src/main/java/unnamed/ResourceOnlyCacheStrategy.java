/*
 * Cache policy that caches resources, and raw data not read from DATA_DISK_CACHE or MEMORY_CACHE.
 * isCacheable and decoding of cached data are always off.
 */
package unnamed;

public class ResourceOnlyCacheStrategy extends CacheStrategy{
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return ((dataSource != DataSource.DATA_DISK_CACHE) && (dataSource != DataSource.MEMORY_CACHE));
    }

    public boolean isResourceCacheable() {
        return true;
    }

    public boolean isCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return false;
    }

    public boolean isDecodeCachedData() {
        return false;
    }
}
