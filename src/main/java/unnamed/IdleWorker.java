/*
 * Singleton task that reads the running flag of the shared AdPreloadManager and, when it is clear,
 * makes two decode calls. It times the flag read and the whole run, and prints each time to
 * standard output only past a fixed threshold.
 */
package unnamed;

import java.util.Objects;

public final class IdleWorker implements Runnable {
    public static final IdleWorker INSTANCE = new IdleWorker();

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager instance = AdPreloadManager.getInstance();
        // Throws NullPointerException at once if no manager instance exists.
        Objects.requireNonNull(instance);
        long readStart = System.currentTimeMillis();
        boolean loop = instance.running.get();
        long readElapsed = System.currentTimeMillis() - readStart;
        if (readElapsed > 1793199080130L) {
            PerfLogger.printElapsed(readElapsed, "", System.out);
        }
        if (!loop) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1793199080336L) {
            PerfLogger.printElapsed(totalElapsed, "", System.out);
        }
    }
}
