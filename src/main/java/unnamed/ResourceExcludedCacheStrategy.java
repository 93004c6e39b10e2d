/*
 * Cache policy that never caches raw data or resources. isCacheable still allows any source except
 * RESOURCE_DISK_CACHE and MEMORY_CACHE, and cached data is decoded.
 */
package unnamed;

public class ResourceExcludedCacheStrategy extends CacheStrategy {

    public boolean isCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return ((dataSource != DataSource.RESOURCE_DISK_CACHE) && (dataSource != DataSource.MEMORY_CACHE));
    }

    public boolean isResourceCacheable() {
        return false;
    }

    public boolean isDecodeCachedData() {
        return true;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }
}
