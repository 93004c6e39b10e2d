/*
 * Keeps the loader alongside the main and extra listeners that MultiAdListener holds, and adds no
 * behaviour of its own.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

/** What a shown native ad tells: to the loader's listener and the others. */
public class AdRefreshTask extends MultiAdListener {

    public final AdLoader loader;

    public AdRefreshTask(AdLoader loader, AdListener2 listener, List<AdListener2> others) {
        super(listener, others);
        this.loader = loader;
    }
}
