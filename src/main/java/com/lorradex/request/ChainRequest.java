/*
 * Immutable holder of one request id, set at construction.
 */
package com.lorradex.request;

/** The request that a chain of checks carries. */
public class ChainRequest {
    public final String id;

    public ChainRequest(String id) {
        this.id = id;
    }
}
