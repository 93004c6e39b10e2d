/*
 * Records, in order, the loaders that one load builds; finish appends their count and their slot
 * ids to the head chain's log.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** The waterfall loaders that one load built, told to the head that observes them when the chain is built. */
public class AdLoaderTracker {

    public final List<AdLoader> loaders = new ArrayList<>();

    public void addLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public void finish(ChainObserver observer) {
        // Only an AdLoaderChain is written to. For example, two loaders with slots a and b append
        // "2 a b".
        if (observer instanceof AdLoaderChain) {
            AdLoaderChain head = (AdLoaderChain) observer;
            head.log.append(loaders.size());
            for (AdLoader loader : loaders) {
                head.log.append(' ').append(loader.getSlotId());
            }
        }
    }
}
