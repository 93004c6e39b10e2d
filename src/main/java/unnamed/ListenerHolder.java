/*
 * Holds one listener and an enabled flag. Detaching returns null if no listener is set, and it
 * leaves the field in place rather than clearing it.
 */
package unnamed;

public class ListenerHolder {

    public AdConfig4 listener;
    public boolean enabled;

    /**
     * Marks the listener as detached and returns it.
     */
    public AdConfig4 detachListener() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.markDetached(true);
        }
        AdConfig4 ref = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080035L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return ref;
    }
}
