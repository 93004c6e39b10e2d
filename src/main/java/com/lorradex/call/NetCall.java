/*
 * A request that can still be cancelled while it runs.
 */
package com.lorradex.call;

/** A network request in flight. */
public interface NetCall {
    void cancel();
}
