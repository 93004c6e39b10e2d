/*
 * Runnable that, when run, hands the holder's listener a failure message built by
 * StringDecoder.decode, then measures its own run time and reports it only past a fixed threshold.
 */
package unnamed;

import java.util.Objects;

public final class AdFailureTask implements Runnable {
    public final InterstitialManager holder;

    public AdFailureTask(InterstitialManager holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        var AdLoaderNode = holder;
        // Throws NullPointerException at once if the task was built with a null holder, before the
        // listener is read.
        Objects.requireNonNull(AdLoaderNode);
        long startTime = System.currentTimeMillis();

        var listener = AdLoaderNode.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080121L) {
            PerfLogger.report(duration, "", System.out);
        }
    }
}
