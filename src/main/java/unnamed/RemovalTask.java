/*
 * Holds a chain and a loader so that the removal can be posted and run later, on whichever thread
 * executes it.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Takes a loader out of its chain on the main thread. */
public final class RemovalTask implements Runnable {

    public final AdLoaderChain chain;
    public final AdLoader loader;

    public RemovalTask(AdLoaderChain chain, AdLoader loader) {
        this.chain = chain;
        this.loader = loader;
    }

    @Override
    public void run() {
        chain.removeLoader(loader);
    }
}
