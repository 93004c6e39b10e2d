/*
 * Only nests Listener, an empty interface with no methods to implement.
 */
package com.ui.tabs;

/** A view that hands its events to a listener. */
public interface ListenerHost {
    interface Listener {
    }
}
