/*
 * Builds daemon threads named from a fixed prefix, the pool name and a running count.
 */
package com.lorradex.os;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named after the pool, numbered. */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The counter is per factory and starts at 1, so a pool named /work gets thread names
        // ending _1, _2 and so on.
        Thread thread = new Thread(r, "tt_pangle" + name + "_" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
