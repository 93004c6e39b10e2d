/*
 * Callback that takes a ContentItem together with the AdLoader that filled it.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Takes a loader that filled, with the record of its load. */
public interface AdHolder2 {
    void bind(ContentItem item, AdLoader loader);
}
