// Stand-in for the ZX device-id SDK (not served): the id listeners, by key.
package com.zx.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final Map<String, Object> listeners = new ConcurrentHashMap<>();
}
