/*
 * Runs against a ThumbnailLoader host. When the host has a listener, run calls scheduleLoad(500)
 * on it and then sets host.listener to null. A second run therefore finds no listener and returns
 * early.
 */
package unnamed;

import java.util.Objects;

// Notifies the host's pending listener once and then clears it
public final class SessionCloser implements Runnable {
    public final ThumbnailLoader sessionHost;

    public SessionCloser(ThumbnailLoader host) {
        this.sessionHost = host;
    }

    @Override
    public final void run() {
        ThumbnailLoader host = this.sessionHost;
        // A null host throws NullPointerException before timing starts.
        Objects.requireNonNull(host);
        long __start = System.currentTimeMillis();
        // Guard: Exit early if listener not active
        if (host.listener == null) {
            long __duration = System.currentTimeMillis() - __start;
            if(__duration > 1793199080318L){
                PerfLogger.report(__duration, "", System.out);
            }
            return;
        }
        // The listener is read from the host field; no local copy is taken first.
        host.listener.scheduleLoad(500);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The listener is cleared only after scheduleLoad returns. If scheduleLoad throws, the
        // listener stays set and a later run tries again.
        host.listener = null;
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080318L){
            PerfLogger.report(__duration, "", System.out);
        }
    }
}
