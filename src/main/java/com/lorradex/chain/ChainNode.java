/*
 * Each step receives the shared parameter map and returns whether it handled it.
 */
package com.lorradex.chain;

import java.util.Map;

/** One step of a chain of checks: true when it took the request. */
public interface ChainNode {
    boolean handle(Map<String, Object> params);
}
