/*
 * Base task with a name and a priority that defaults to 5, ordered so a priority queue hands out
 * higher priorities first.
 */
package com.lorradex.os;

/** A task that carries a name for the thread that runs it. */
public abstract class NamedRunnable implements Runnable, Comparable<NamedRunnable> {
    private final String name;
    private int priority = 5;

    public NamedRunnable(String name) {
        this.name = name;
    }

    public NamedRunnable(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(NamedRunnable other) {
        // Compares other against this, reversing the natural order: priority 8 sorts before 5, so
        // it leaves a priority queue first.
        return Integer.compare(other.priority, priority);
    }
}
