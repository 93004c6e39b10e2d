/*
 * Runnable that clears its AdLoader3's busy flag and then calls the loader's listener onIdle, so
 * the listener already sees the loader as idle.
 */
package unnamed;

import java.util.Objects;

public final class FlagResetTask implements Runnable {
    public final AdLoader3 owner;

    @Override
    public final void run() {
        AdLoader3 loader = owner;
        // Fails with NullPointerException if the task was built with a null loader.
        Objects.requireNonNull(loader);
        long startTime = System.currentTimeMillis();
        loader.busy = false;
        loader.listener.onIdle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199077739L)
            TimingLogger.report(elapsed, "", System.out);
    }

    public FlagResetTask(AdLoader3 loader) {
        this.owner = loader;
    }
}
