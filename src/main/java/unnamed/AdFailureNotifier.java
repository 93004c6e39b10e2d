/*
 * Reports a failed ad load for its host. It logs through host.config when one is set, then calls
 * host.listener.onAdFailed with a decoded message when a listener is set. Because adHost is
 * assigned to an AdLoaderChain variable, AdLoaderQueue must be an AdLoaderChain.
 */
package unnamed;

import java.util.Objects;

// Helper task object for ad load callbacks from AdLoaderChain
public final class AdFailureNotifier implements Runnable {
    public final AdLoaderQueue adHost;

    public AdFailureNotifier(AdLoaderQueue host) {
        this.adHost = host;
    }

    @Override
    public final void run() {
        AdLoaderChain host = adHost;
        // A null host throws NullPointerException before timing starts.
        Objects.requireNonNull(host);
        long __start = System.currentTimeMillis();
        if (host.config != null) {
            host.config.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The config and listener are checked separately, so either one may be absent without
        // skipping the other.
        if (host.listener != null) {
            host.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080086L){
            PerfLogger.report(__duration, "", System.out);
        }
    }
}
