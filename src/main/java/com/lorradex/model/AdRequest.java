/*
 * An id plus the wall-clock time in milliseconds at which the object was built.
 */
package com.lorradex.model;

/** One ad request and when it started. */
public class AdRequest {
    public final String id;
    public final long startTime = System.currentTimeMillis();

    public AdRequest(String id) {
        this.id = id;
    }
}
