/*
 * FIFO runs the oldest queued task first, and LIFO runs the newest first.
 */
package unnamed;

/** The order in which a loader's queued tasks run. */
public enum ExecutorMode {
    FIFO,
    LIFO
}
