/*
 * Holds one thread-safe string-to-string map, shared through a public field.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheHolder {
    public final Map<String, String> extras = new ConcurrentHashMap<>();
}
