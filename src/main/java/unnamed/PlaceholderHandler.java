/*
 * Implements Level.Listener with no state; the constructor discards both arguments.
 */
package unnamed;

public class PlaceholderHandler implements Level.Listener {
    public PlaceholderHandler(CacheManager cacheManager, ConfigHolder3 configHolder3) {
    }
}
