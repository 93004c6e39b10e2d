/*
 * An immutable pair of slot id and timeout in milliseconds, set once in the constructor.
 */
package com.sdk.model;

/** The slot and timeout of a load. */
public class LoadConfig {
    public final String slotId;
    public final long timeoutMillis;

    public LoadConfig(String slotId, long timeoutMillis) {
        this.slotId = slotId;
        this.timeoutMillis = timeoutMillis;
    }
}
