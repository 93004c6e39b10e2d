/*
 * Estimates a transfer rate from (position, time) samples chained newest-first from head through
 * prev. addSample rejects samples that go backwards and either appends a node or overwrites head.
 * getSpeed takes the sample closest in time to startTime and divides the position gained since it
 * by the time elapsed until now. Both public methods lock on the instance.
 */
package com.lorradex.download2;

import com.lorradex.meta.ExtraMeta;

@ExtraMeta(value={0,1,800,57})
public class SpeedEstimator
{
    public SampleNode head;
    public SampleNode tail;
    public int maxNodeCount = 10;
    public int nodeCount;

    public boolean addSample(long position, long time)
    {
        synchronized (this)
        {
            if (this.head != null)
            {
                if ((position < this.head.position) || (time < this.head.time))
                    return false;
                // a sample less than a second after the previous one only updates the head
                if ((this.head.prev != null) && (time - this.head.prev.time < 1000L)) {
                    // The gap is measured from the node before head: with head.prev at 5000 and
                    // head at 5600, a sample at 5900 overwrites head, while one at 6200 is
                    // appended.
                    this.head.position = position;
                    this.head.time = time;
                    return true;
                }
            }
            SampleNode newNode = obtainNode();
            newNode.position = position;
            newNode.time = time;

            if (this.head != null)
            {
                newNode.prev = this.head;
                this.head.next = newNode;
            }
            this.head = newNode;
            return true;
        }
    }

    public long getSpeed(long startTime, long now)
    {
        synchronized (this)
        {
            if (this.head == null) {
                return -1L;
            }
            SampleNode node = findNearest(startTime);
            if (node == null) {
                return -1L;
            }
            long bytes = this.head.position - node.position;
            long interval = now - node.time;
            if ((bytes < 0L) || (interval <= 0L)) {
                return -1L;
            }
            // Integer division: a sample at position 20000 and time 3000, with head at 80000 and
            // now at 6000, gives 60000 / 3000 = 20.
            return bytes / interval;
        }
    }

    private SampleNode obtainNode()
    {
        if ((this.nodeCount >= this.maxNodeCount) && (this.tail != null)) {
            SampleNode node = this.tail;
            this.tail = node.next;
            if (this.tail != null) {
                this.tail.prev = null;
            }
            node.next = null;
            return node;
        }
        this.nodeCount += 1;
        return new SampleNode(null);
    }

    private SampleNode findNearest(long time)
    {
        SampleNode target = null;

        SampleNode node = this.head;
        while ((node != null) && (node.time > time)) {
            target = node;
            node = node.prev;
        }

        // If head is already at or before time, target stays null and getSpeed returns -1; if
        // every node is newer than time, the oldest node is used.
        if ((node == null) || (target == null) || (node == target)) {
            return target;
        }

        long expect = target.time - time;
        // Ties go to the newer node: with samples at 1000 and 3000 and time 2000, both gaps are
        // 1000 and 3000 is picked.
        return time - node.time < expect ? node : target;
    }
}
