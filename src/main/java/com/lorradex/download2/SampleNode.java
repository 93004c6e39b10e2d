/*
 * A node in a doubly linked list of speed samples; each node pairs a byte position with a time.
 */
package com.lorradex.download2;

/** One sample (bytes so far at a time) of the download speed estimate. */
public class SampleNode {
    public SampleNode prev;
    public SampleNode next;
    public long position;
    public long time;

    /**
     * Only prev is set here; the caller links prev.next and fills in position and time.
     */
    public SampleNode(SampleNode prev) {
        this.prev = prev;
    }
}
