/*
 * A HashMap whose with method returns the same map, so puts can be chained.
 */
package com.lorradex.collection;

import java.util.HashMap;

/** A map that is filled in a chain of calls. */
public class ParamMap<K, V> extends HashMap<K, V> {
    public ParamMap<K, V> with(K key, V value) {
        put(key, value);
        return this;
    }
}
