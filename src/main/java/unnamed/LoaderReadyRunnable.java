/*
 * Defers one call: when run, it tells the queue that this loader is ready, on whichever thread
 * runs it.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Starts the next loader of a tier. */
public final class LoaderReadyRunnable implements Runnable {

    public final AdLoaderQueue queue;
    public final AdLoader loader;

    public LoaderReadyRunnable(AdLoaderQueue queue, AdLoader loader) {
        this.queue = queue;
        this.loader = loader;
    }

    @Override
    public void run() {
        queue.onLoaderReady(loader);
    }
}
