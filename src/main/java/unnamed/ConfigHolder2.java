/*
 * Mutable holder for an initialization flag, a set of listeners and a string-keyed map of Sizing
 * entries. It starts uninitialized and empty.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConfigHolder2 {
    public boolean initialized;
    public final Set<Listener> listeners;
    public final Map<String, Sizing> cacheMap;

    public ConfigHolder2() {
        initialized = false;
        listeners = new ArraySet<>();
        cacheMap = new HashMap<>();
    }
}
