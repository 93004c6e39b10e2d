/*
 * A one-method task that builds an Event and may throw any exception.
 */
package com.lorradex.task;

import com.lorradex.event.Event;

/** Builds an event when it is due. */
public interface EventTask {
    Event build() throws Exception;
}
