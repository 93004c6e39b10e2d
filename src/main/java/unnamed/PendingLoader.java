/*
 * Holds an AdLoader that has been started, together with the container read from its getConfig at
 * construction, plus a zone that callers fill in. The no-argument constructor leaves all three
 * null.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** A loader of a tier that was started and has not answered yet. */
public class PendingLoader {

    public AdLoader loader;
    public AdConfig4.AdContainerView container;
    public PageCacheUtils.ZoneEntry zone;

    public PendingLoader() {
    }

    public PendingLoader(AdLoader loader) {
        this.loader = loader;
        this.container = loader.getConfig();
    }
}
