/*
 * Keeps two separate maps from CacheKey to RegistryEntry. selectMap returns the live alternate map
 * when the flag is true and the default map otherwise, not a copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry {
  public final Map<CacheKey, RegistryEntry<?>> defaultMap = new HashMap<>();
  public final Map<CacheKey, RegistryEntry<?>> alternateMap = new HashMap<>();

  public final Map<CacheKey, RegistryEntry<?>> selectMap(boolean isAlternate) {
    return isAlternate ? alternateMap : defaultMap;
  }
}
