/*
 * Subclasses decide for each DataSource whether the loaded data is written to the disk cache.
 */
package unnamed;

/** Which loaded data a request keeps in the disk cache. */
public abstract class CacheStrategy {

    public abstract boolean isDataCacheable(DataSource dataSource);
}
