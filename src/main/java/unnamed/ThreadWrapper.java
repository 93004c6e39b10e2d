/*
 * Wraps a Thread in a ThreadBase so that it can be passed wherever a ThreadBase is expected and
 * then retrieved.
 */
package unnamed;

public final class ThreadWrapper extends ThreadBase {

    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    public Thread getThread() {
        return this.thread;
    }
}
