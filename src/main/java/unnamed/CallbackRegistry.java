/*
 * Holds shared state: an atomically replaceable current key and a map from each key to a list of
 * classes.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CallbackRegistry {
    public final AtomicReference<AdSlotKey> callback = new AtomicReference<>();
    public final ArrayMap<AdSlotKey, List<Class<?>>> listenersByKey = new ArrayMap<>();
}
