/*
 * Keeps a set of ad loaders together with a tag, a lock and a counter for subclasses to build on.
 * The tag is built once from a decoded prefix plus the first loader's label, and loaders are
 * removed by matching their tag and slot id.
 */
package unnamed;

import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements TimerHandle {

    public String tag;

    public Set<AdLoader> loaders = new HashSet<>();


    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public int count;

    public void initTag(AdLoader loader, String name) {
        long start = System.currentTimeMillis();
        // Only a null or empty tag is filled, so later calls keep the label of the first loader
        // passed in.
        if (TextUtils.isEmpty(tag)) {
            final byte[] data = {};
            final byte[] key = {};
            tag = StringDecoder.decode(data, key) + loader.getLabel();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080202L) {
            PerfLogger.logTiming(elapsed, "", System.out);
        }
    }

    public final void removeLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            // Matches by tag and slot id, not by identity, and the break means at most one entry
            // is removed.
            if (next.getTag().equals(loader.getTag()) && next.getSlotId().equals(loader.getSlotId())) {
                iterator.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080202L) {
            PerfLogger.logTiming(elapsed, "", System.out);
        }
    }
}
