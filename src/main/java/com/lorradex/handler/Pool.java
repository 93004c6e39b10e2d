/*
 * A bounded LIFO pool: release pushes to the front and acquire takes from the front, so the last
 * object released is the first handed out. Every method locks the pool.
 */
package com.lorradex.handler;

import java.util.ArrayDeque;
import java.util.Deque;

/** A pool of reusable objects, up to its capacity. */
public class Pool<T> {
    private final int capacity;
    private final Deque<T> items = new ArrayDeque<>();

    Pool(int capacity) {
        this.capacity = capacity;
    }

    public static <T> Pool<T> create(int capacity) {
        return new Pool<>(capacity);
    }

    public synchronized T acquire() {
        // Returns null when the pool is empty.
        return items.pollFirst();
    }

    public synchronized boolean release(T item) {
        // Rejects an item when the pool is full or an equal item is already held, so one object is
        // never handed out twice; with capacity 2, a third distinct release returns false.
        if (items.size() >= capacity || items.contains(item)) {
            return false;
        }
        items.addFirst(item);
        return true;
    }

    public synchronized int size() {
        return items.size();
    }
}
