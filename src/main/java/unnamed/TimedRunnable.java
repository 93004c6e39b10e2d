/*
 * Runs clearCallbacks on a FileChooserClient and times it, reporting the call's duration and the
 * whole run's duration to standard output through TimingLogger whenever either exceeds a fixed
 * threshold.
 */
package unnamed;

public class TimedRunnable implements Runnable {
    public final FileChooserClient refreshable;

    public TimedRunnable(FileChooserClient refreshable) {
        this.refreshable = refreshable;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();

        FileChooserClient refreshable = this.refreshable;
        long innerStart = System.currentTimeMillis();
        refreshable.clearCallbacks();
        long que = System.currentTimeMillis() - innerStart;
        if (que > 1793199080329L) {
            TimingLogger.report(que, "ms)", System.out);
        }

        // Measured from start, so this total also includes the first check and any report it
        // printed.
        long que1 = System.currentTimeMillis() - start;
        if (que1 > 1793199080329L) {
            TimingLogger.report(que1, "ms)", System.out);
        }
    }
}
