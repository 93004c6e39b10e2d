/*
 * Two public AdLoader references with no behaviour of their own.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Where a waterfall stands: the loader that answered last and the one that loads next. */
public class AdCursor {

    public AdLoader current;
    public AdLoader next;
}
