/*
 * A task that reports a name.
 */
package com.lorradex.executor;

/** A task for the executor manager. */
public interface ExecutorTask {
    String getName();
}
