/*
 * Passes the preloader a length of 500 and the string returned by StringDecoder, then marks it
 * released and times the work.
 */
package unnamed;

import java.util.Objects;

public final class ReportTask3 implements Runnable {

    public final AdPreloader target;

    public ReportTask3(AdPreloader target) {
        this.target = target;
    }

    @Override
    public final void run() {
        AdPreloader target = this.target;
        // A missing target throws NullPointerException before any timing, message or release step.
        Objects.requireNonNull(target);
        long requestStartTime = System.currentTimeMillis();
        int length = 500;
        String message = StringDecoder.decode(new byte[] { }, new byte[] { });
        target.onMessage(length, message);
        target.released = true;
        requestStartTime = System.currentTimeMillis() - requestStartTime;
        if(requestStartTime > 1793199080139L)
            TimingLogger.dump(requestStartTime, "", System.out);
    }
}
